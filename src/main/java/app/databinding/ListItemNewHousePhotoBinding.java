/*
 * Binds one NewHouseImageEntity to a row that shows only its image and its name. The entity is not
 * observed: zero slots go to the superclass, the setter registers nothing and onFieldChange always
 * returns false. Updates therefore come only from setNewHouseImage or invalidateAll, and either of
 * the two dirty bits reloads both views in one pass.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class ListItemNewHousePhotoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by resource id; the three slots hold the root, the image and the name.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private NewHouseImageEntity newHouseImage;
    private final LinearLayout rootLayout;
    private final ImageView image;
    private final TextView nameText;

    public ListItemNewHousePhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, matching the setter that registers no listener.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass sets both views even before an entity is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 98 is accepted and cast to NewHouseImageEntity; any other id
            // returns false.
            case 98 :
                setNewHouseImage((com.aw.citycommunity.entity.NewHouseImageEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNewHouseImage(com.aw.citycommunity.entity.NewHouseImageEntity newHouseImage) {
        // Stores the entity without a listener, so edits made to it later are not shown until this
        // setter or invalidateAll runs again.
        this.newHouseImage = newHouseImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public com.aw.citycommunity.entity.NewHouseImageEntity getNewHouseImage() {
        return newHouseImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Starts null and is replaced only when the entity is read, so a null entity leaves the
        // name null.
        java.lang.String newHouseImageName = null;
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter call during the pass stays
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewHouseImageEntity newHouseImage = this.newHouseImage;
        java.lang.String newHouseImageImgPath;

        // Both getters run only when a dirty bit is set and the entity is non-null; otherwise the
        // path is null and the name keeps its initial null.
        if ((dirtyFlags & 0x3L) != 0 && newHouseImage != null) {
            newHouseImageImgPath = newHouseImage.getImgPath();
            newHouseImageName = newHouseImage.getName();
        } else {
            newHouseImageImgPath = null;
        }
        // Both views share one mask, so a pass with no dirty bits writes neither of them.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.loadImageUrl(this.image, newHouseImageImgPath);
            TextViewBindingAdapter.setText(this.nameText, newHouseImageName);
        }
    }

    public static ListItemNewHousePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHousePhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_new_house_photo, root, attachToRoot, bindingComponent);
    }

    public static ListItemNewHousePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHousePhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.list_item_new_house_photo, null, false), bindingComponent);
    }

    public static ListItemNewHousePhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHousePhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/list_item_new_house_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNewHousePhotoBinding(bindingComponent, view);
    }

    /**
     * All bits start set, but the constructor's invalidateAll call overwrites this with 0x2.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): newHouseImage
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
