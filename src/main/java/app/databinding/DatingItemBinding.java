/*
 * Binds one dating entity to a list row's avatar, name, age, height, location and personal text.
 * setDating registers the entity in observable slot 0 and marks it dirty. Property changes come
 * back through onChangeDating, and executeBindings later reads the dirty bits and rewrites the
 * affected views. Only two kinds of change are told apart: a name-only change refreshes just
 * nameTv, while a new entity, a whole-entity notification or invalidateAll refreshes every view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class DatingItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views exist here, so every slot in the mapped array comes from binding tags.
        sViewsWithIds = null;
    }
    // variables
    private DatingEntity dating;
    /**
     * Bit 0x1 is set for a new or wholly changed entity, 0x2 by property id 117, and 0x4 by
     * invalidateAll; the initial all-ones value is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout root;
    private final CircleImageView avatar;
    private final TextView nameTv;
    private final TextView ageTv;
    private final TextView heightTv;
    private final TextView locationTv;
    private final TextView soliloquyTv;

    public DatingItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the dating entity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.nameTv = (TextView) bindings[2];
        this.nameTv.setTag(null);
        this.ageTv = (TextView) bindings[3];
        this.ageTv.setTag(null);
        this.heightTv = (TextView) bindings[4];
        this.heightTv.setTag(null);
        this.locationTv = (TextView) bindings[5];
        this.locationTv.setTag(null);
        this.soliloquyTv = (TextView) bindings[6];
        this.soliloquyTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 98 belongs to this layout; other ids return false.
        if (98 == variableId) {
            setDating((DatingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDating(DatingEntity Dating) {
        // Moves the change listener from the previous entity to the new one before storing it.
        updateRegistration(0, Dating);
        this.dating = Dating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public DatingEntity getDating() {
        return dating;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDating((DatingEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 117 sets 0x2, which only the mask 0x7 around nameTv tests; id 0 sets 0x1, which
     * every mask includes. Any other id returns false, so a change to another single property does
     * not reach the views by itself.
     */
    private boolean onChangeDating(DatingEntity Dating, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 117 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatingEntity dating = this.dating;
        String datingHeight = null;
        String datingLocation = null;
        String datingAge = null;
        String datingSoliloquy = null;
        String datingAvatarImg = null;
        String ageTvText = null;
        String heightTvText = null;
        String datingName = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means a new entity or a full refresh, so all five fields other than the name are
            // re-read together. Units are then appended from string resources; with no entity, the
            // values stay null and the age and height texts begin with the word null.
            if ((dirtyFlags & 0x5L) != 0) {
                if (dating != null) {
                    // read dating.height
                    datingHeight = dating.getHeight();
                    // read dating.location
                    datingLocation = dating.getLocation();
                    // read dating.age
                    datingAge = dating.getAge();
                    // read dating.soliloquy
                    datingSoliloquy = dating.getSoliloquy();
                    // read dating.avatarImg
                    datingAvatarImg = dating.getAvatarImg();
                }
                // read dating.height + R.string.cm
                heightTvText = datingHeight + heightTv.getResources().getString(R.string.cm);
                // read dating.age + R.string.sui
                ageTvText = datingAge + ageTv.getResources().getString(R.string.sui);
            }
            // The name is read for any dirty bit, so a name-only change (0x2) runs just this
            // getter and skips the five above.
            if (dating != null) {
                // read dating.name
                datingName = dating.getName();
            }
        }
        // Example: after property 117 fires, dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so this block
        // is skipped and only nameTv below is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar goes through an app image adapter with the image URL.
            DataBindingAdapters.loadImageUrl(this.avatar, datingAvatarImg);
            TextViewBindingAdapter.setText(this.ageTv, ageTvText);
            TextViewBindingAdapter.setText(this.heightTv, heightTvText);
            TextViewBindingAdapter.setText(this.locationTv, datingLocation);
            TextViewBindingAdapter.setText(this.soliloquyTv, datingSoliloquy);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameTv, datingName);
        }
    }

    public static DatingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates this binding through its layout lookup,
     * which ends in the constructor.
     */
    public static DatingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DatingItemBinding>inflate(inflater, R.layout.list_item_dating, root, attachToRoot, bindingComponent);
    }
    public static DatingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DatingItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.list_item_dating, null, false), bindingComponent);
    }
    public static DatingItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DatingItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with a RuntimeException before any
        // cast.
        if (!"layout/list_item_dating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatingItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dating
        flag 1 (0x2L): dating.name
        flag 2 (0x4L): null
    flag mapping end*/
}
