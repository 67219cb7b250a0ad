/*
 * Binds one dating entry to a list row. The constructor locates the row's views. After that, each
 * change to the entry or to a watched property sets bits in a dirty mask and asks for a rebind.
 * executeBindings later takes the mask under a lock, reads the entry's fields, derives age and
 * height with a unit, a creation-time text and a status background, and pushes them into the
 * views. Bit 0x1 means the whole entry changed, 0x2 means only the name changed, and 0x4 means
 * refresh everything. The name text reacts to all three bits; the other views react only to 0x1
 * and 0x4.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;

public class ListItemMyPubDatingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag, mapped to their slot in the
     * bindings array. Only the delete button is found this way, so it receives no data and its tag
     * is never cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.del_btn, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.aw.citycommunity.widget.CircleImageView avatarImage;
    private final android.widget.TextView nameText;
    private final android.widget.TextView ageText;
    private final android.widget.TextView heightText;
    private final android.widget.TextView locationText;
    private final android.widget.TextView timeText;
    public final android.widget.Button statusBtn;
    public final android.widget.Button delBtn;
    // variables
    private com.aw.citycommunity.entity.DatingEntity mDating;

    public ListItemMyPubDatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and fills a 9-slot array. Slots 0 to 7 come from binding
        // tags in the layout and slot 8 comes from the id table, so each index cast below must
        // match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarImage = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        // Clears the binding tag once the view has been captured; the delete button is not
        // tag-mapped and is left as it is.
        this.avatarImage.setTag(null);
        this.delBtn = (android.widget.Button) bindings[8];
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.ageText = (android.widget.TextView) bindings[3];
        this.ageText.setTag(null);
        this.heightText = (android.widget.TextView) bindings[4];
        this.heightText.setTag(null);
        this.locationText = (android.widget.TextView) bindings[5];
        this.locationText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBtn = (android.widget.Button) bindings[7];
        this.statusBtn.setTag(null);
        this.timeText = (android.widget.TextView) bindings[6];
        this.timeText.setTag(null);
        // Stores this binding on the root view so the framework can find it again from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4 and schedules the first pass, so every
        // bound view gets filled on that pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. That bit falls inside both masks tested in executeBindings (0x5 and 0x7),
     * so the next pass rewrites every bound view even when the entry is unchanged.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still owed. The read takes the same lock that setters and
     * change callbacks use when they write the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 98 goes to setDating and returns true, and any other id
     * returns false, so the caller learns this layout has no such variable. A value of another
     * type under 98 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 98 :
                setDating((com.aw.citycommunity.entity.DatingEntity) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * Points listener slot 0 at the new entry so its property events reach onFieldChange, then
     * marks bit 0x1 and requests a rebind. The views change only when executeBindings runs, not
     * inside this setter.
     */
    public void setDating(com.aw.citycommunity.entity.DatingEntity Dating) {
        updateRegistration(0, Dating);
        this.mDating = Dating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.DatingEntity getDating() {
        return mDating;
    }

    /**
     * Receives property events from whatever object is registered in slot 0. A true result means a
     * rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDating((com.aw.citycommunity.entity.DatingEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole entry (0x1), and id 117 sets 0x2, which only the name's 0x7 check
     * picks up. For example, a 117 event leaves mask 0x2; 0x2 & 0x5 is 0, so only the name text is
     * rewritten. Any other id returns false and nothing is redrawn.
     */
    private boolean onChangeDating(com.aw.citycommunity.entity.DatingEntity Dating, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 117: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A change that arrives while the views are
        // being written then sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aw.citycommunity.entity.DatingEntity dating = mDating;
        java.lang.String datingHeight = null;
        java.lang.String datingAge = null;
        java.util.Date datingCreateTime = null;
        java.lang.String datingPublishStatus = null;
        java.lang.String datingAvatarImg = null;
        java.lang.String datingLocation = null;
        java.lang.String datingName = null;
        java.lang.String datingHeightWithUnit = null;
        java.lang.String datingAgeWithUnit = null;
        java.lang.String datingCreateTimeText = null;
        android.graphics.drawable.Drawable datingPublishStatusIcon = null;

        // The outer 0x7 covers any bit. The inner 0x5 holds only the whole-entry and refresh-all
        // bits, which are the only ones that affect age, height, time, status and avatar.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {

                        // With a null entry these getters are skipped, so the local values below
                        // start from null.
                        if (dating != null) {
                            // read dating.height
                            datingHeight = dating.getHeight();
                            // read dating.age
                            datingAge = dating.getAge();
                            // read dating.createTime
                            datingCreateTime = dating.getCreateTime();
                            // read dating.publishStatus
                            datingPublishStatus = dating.getPublishStatus();
                            // read dating.avatarImg
                            datingAvatarImg = dating.getAvatarImg();
                            // read dating.location
                            datingLocation = dating.getLocation();
                        }
                        // value followed by its unit
                        datingHeightWithUnit = datingHeight + heightText.getResources().getString(R.string.cm);
                        // The unit strings are looked up through each view's resources at bind
                        // time, not cached in fields.
                        datingAgeWithUnit = datingAge + ageText.getResources().getString(R.string.sui);
                        datingCreateTimeText = app.util2.DateUtil.formatTimeAgo(datingCreateTime);
                        // read icon for dating.publishStatus
                        datingPublishStatusIcon = com.aw.citycommunity.util.BizUtils.getMyHouseIcon(datingPublishStatus);
                }

                // The name is read outside the 0x5 block, so a name-only change (mask 0x2) reloads
                // it without recomputing the other values.
                if (dating != null) {
                    // read dating.name
                    datingName = dating.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for 0x1 or 0x4, so a name-only pass never reloads the avatar image or
            // touches the other texts.
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.avatarImage, datingAvatarImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, datingAgeWithUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.heightText, datingHeightWithUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, datingLocation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, datingCreateTimeText);
            // The status icon is applied as the button's background, replacing whatever background
            // the layout gave it.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBtn, datingPublishStatusIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the wider 0x7 mask to match the block that read the name, so a name-only change
            // still reaches this view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, datingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): dating
        flag 1 (0x2L): dating.name
        flag 2 (0x4L): null
    flag mapping end*/

    public static ListItemMyPubDatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the framework with the default component. attachToRoot decides whether
        // the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubDatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The framework picks the binding class from the layout resource; the cast assumes that
        // layout always yields this class.
        return (ListItemMyPubDatingBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_my_pub_dating, root, attachToRoot, bindingComponent);
    }
    public static ListItemMyPubDatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubDatingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the
        // result.
        return bind(inflater.inflate(R.layout.list_item_my_pub_dating, null, false), bindingComponent);
    }
    public static ListItemMyPubDatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubDatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout's tag. A view from another layout, or one without
        // the tag, throws here instead of reaching the constructor's casts.
        if (!"layout/list_item_my_pub_dating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMyPubDatingBinding(bindingComponent, view);
    }
}
