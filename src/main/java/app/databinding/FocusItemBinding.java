/*
 * Binds one FocusEntity to a recommend list row, filling an avatar, nickname, sex icon, tieba text
 * and fans text. setFocusEntity stores and observes the entity, onFieldChange turns its property
 * changes into bits of mDirtyFlags, and executeBindings consumes those bits and rewrites only the
 * matching views. Bit 0x1 marks a new entity, 0x2 to 0x20 mark single properties, and 0x40 comes
 * from invalidateAll. Every view mask contains 0x1 and 0x40 plus the view's own property bit, so
 * one property change touches one view. The static factories inflate or wrap the row layout and
 * reject a root view whose tag names another layout.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class FocusItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two views found by resource id, not by binding tag, into slots 6 and 7 of the
     * mapBindings array; executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_focus_img, 6);
        sViewsWithIds.put(R.id.item_recommend_user_info_rl, 7);
    }
    // views
    public final CircleImageView avatar;
    private final LinearLayout rootLayout;
    public final RelativeLayout userInfoLayout;
    public final TextView nicknameText;
    private final ImageView sexIcon;
    public final ImageView focusImage;
    private final TextView tiebaText;
    private final TextView fansText;
    // variables
    private FocusEntity focusEntity;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x40, which
     * every mask in executeBindings also contains, so the first pass fills all five bound views.
     */
    private long mDirtyFlags = -1L;

    public FocusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 to 5 come from binding tags in the layout and 6 to 7 from sViewsWithIds;
        // the casts below rely on the layout putting those views at these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        // Clears the binding tag once mapBindings has used it to find the view; focusImage and
        // userInfoLayout are found by id, so their tags are not cleared here.
        this.avatar.setTag(null);
        this.userInfoLayout = (RelativeLayout) bindings[7];
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexIcon = (ImageView) bindings[3];
        this.sexIcon.setTag(null);
        this.tiebaText = (TextView) bindings[4];
        this.tiebaText.setTag(null);
        this.fansText = (TextView) bindings[5];
        this.fansText.setTag(null);
        this.focusImage = (ImageView) bindings[6];
        setRootTag(root);
        // Only schedules a bind; the views stay unchanged until executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because 0x40 alone passes every mask and so refreshes
            // every bound view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 62 is accepted; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        switch(variableId) {
            case 62 :
                setFocusEntity((FocusEntity) variable);
                return true;
        }
        return false;
    }

    public void setFocusEntity(FocusEntity focusEntity) {
        // Observes the new entity at local field id 0 and replaces the registration on the
        // previous one, so later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, focusEntity);
        this.focusEntity = focusEntity;
        synchronized(this) {
            // 0x1 is in every mask, so setting a new entity, or null, refreshes all five views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public FocusEntity getFocusEntity() {
        return focusEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((FocusEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an observed property id to its dirty bit and returns true to ask for a rebind; an
     * unknown id returns false and changes nothing. Example: id 56 sets 0x20, which only mask 0x61
     * contains, so only fansText is rewritten on the next pass.
     */
    private boolean updateDirtyFlags(FocusEntity focusEntity, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 56: { // fans
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 83: { // image
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 119: { // nickName
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 189: { // sex
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 215: { // tieba
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being written sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String focusEntityImage = null;
        java.lang.String focusEntityNickName = null;
        android.graphics.drawable.Drawable sexDrawable = null;
        java.lang.String focusEntityTieba = null;
        java.lang.String focusEntityFans = null;
        // Reads the field once so the whole pass works on one entity even if setFocusEntity runs
        // meanwhile.
        FocusEntity focusEntity = this.focusEntity;
        if ((dirtyFlags & 0x7fL) != 0) {

                // Mask 0x43 is entity 0x1, image 0x2 and invalidation 0x40; with no entity the
                // getter is skipped and loadImageUrl receives null.
                if ((dirtyFlags & 0x43L) != 0 && focusEntity != null) {
                    // read focusEntity.image
                    focusEntityImage = focusEntity.getImage();
                }
                if ((dirtyFlags & 0x45L) != 0 && focusEntity != null) {
                    // read focusEntity.nickName
                    focusEntityNickName = focusEntity.getNickName();
                }
                // Unlike the other reads this branch runs with a null entity too, passing null to
                // BizUtils.getSexIcon and showing whatever drawable it returns.
                if ((dirtyFlags & 0x49L) != 0) {
                    // read focusEntity.sex
                    java.lang.String focusEntitySex = focusEntity != null ? focusEntity.getSex() : null;
                    // read BizUtils.getSexIcon(focusEntity.sex)
                    sexDrawable = BizUtils.getSexIcon(focusEntitySex);
                }
                if ((dirtyFlags & 0x51L) != 0 && focusEntity != null) {
                    // read focusEntity.tieba
                    focusEntityTieba = focusEntity.getTieba();
                }
                if ((dirtyFlags & 0x61L) != 0 && focusEntity != null) {
                    // read focusEntity.fans
                    focusEntityFans = focusEntity.getFans();
                }
        }
        // Writes come after all reads and use the same masks that guarded each value, so a view is
        // set only when one of its inputs may have changed.
        if ((dirtyFlags & 0x43L) != 0) {

                DataBindingAdapters.loadImageUrl(this.avatar, focusEntityImage);
        }
        if ((dirtyFlags & 0x45L) != 0) {

                TextViewBindingAdapter.setText(this.nicknameText, focusEntityNickName);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexDrawable);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                TextViewBindingAdapter.setText(this.tiebaText, focusEntityTieba);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                TextViewBindingAdapter.setText(this.fansText, focusEntityFans);
        }
    }
    public static FocusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component; attachToRoot decides
        // whether the row is added to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FocusItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FocusItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_recommend, root, attachToRoot, bindingComponent);
    }
    public static FocusItemBinding inflateDefault(LayoutInflater inflater) {
        return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FocusItemBinding inflateFromComponent(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bindWithComponent so the tag
        // check still applies.
        return bindWithComponent((inflater.inflate(R.layout.list_item_recommend, null, false)), bindingComponent);
    }
    public static FocusItemBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static FocusItemBinding bindWithComponent(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this row layout; any other tag, including none, ends in
        // RuntimeException before a binding is built.
        if (!"layout/list_item_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FocusItemBinding(bindingComponent, view);
    }
}
