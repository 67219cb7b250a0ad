/*
 * Binds one NewHouseImageEntity to a list row with an image, a room line and an area line. Nothing
 * on the entity is observed: the superclass is told there are zero observed slots, the setter
 * registers no listener and onFieldChange always returns false. The row therefore changes only
 * when setNewHouseImage or invalidateAll is called. Either of the two dirty bits triggers one pass
 * that rebuilds all three views from the stored entity.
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

public class ListItemNewHouseImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private NewHouseImageEntity newHouseImage;
    private final LinearLayout rootLayout;
    private final ImageView image;
    private final TextView roomInfoText;
    private final TextView areaText;

    public ListItemNewHouseImageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, which matches the empty onFieldChange below.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the image at 1, the room line at 2 and the area at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.roomInfoText = (TextView) bindings[2];
        this.roomInfoText.setTag(null);
        this.areaText = (TextView) bindings[3];
        this.areaText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the single 0x3 mask in executeBindings.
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
        // Only variable id 98 is accepted and cast to NewHouseImageEntity; any other id returns
        // false.
        switch (variableId) {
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
        // Stores the entity without registering a listener, so later changes inside it do not show
        // until this setter or invalidateAll runs again.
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
        // No slot is ever registered, so there is no case to handle and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String newHouseImageAreaAreaTextResourcesGetStringArea = null;
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter call during the pass leaves its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewHouseImageEntity newHouseImage = this.newHouseImage;
        java.lang.String newHouseImageImgPath;
        java.lang.String roomInfoTextValue;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Integer newHouseImageToilet;
            java.lang.Integer newHouseImageArea;
            java.lang.Integer newHouseImageHall;
            java.lang.Integer newHouseImageRoom = null;
            // With a null entity, the four numbers and the image path all stay null.
            if (newHouseImage != null) {
                newHouseImageToilet = newHouseImage.getToilet();
                newHouseImageArea = newHouseImage.getArea();
                newHouseImageImgPath = newHouseImage.getImgPath();
                newHouseImageHall = newHouseImage.getHall();
                newHouseImageRoom = newHouseImage.getRoom();
            } else {
                newHouseImageHall = null;
                newHouseImageImgPath = null;
                newHouseImageArea = null;
                newHouseImageToilet = null;
            }
            // Integer values are concatenated as text: an area of 85 gives 85 followed by the area
            // string, and a null area gives the text null followed by it. In the same way, room 3,
            // hall 2 and toilet 1 give 3, 2 and 1, each joined directly to its string with no
            // spaces.
            newHouseImageAreaAreaTextResourcesGetStringArea = newHouseImageArea + areaText.getResources().getString(R.string.area);
            // room count, hall count and toilet count, each followed by its unit
            roomInfoTextValue = newHouseImageRoom + roomInfoText.getResources().getString(R.string.room)
                    + newHouseImageHall + roomInfoText.getResources().getString(R.string.hall)
                    + newHouseImageToilet + roomInfoText.getResources().getString(R.string.toilet);
        } else {
            newHouseImageImgPath = null;
            roomInfoTextValue = null;
        }
        // Same mask as the computation, so views are written only in a pass that rebuilt their
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.loadImageUrl(this.image, newHouseImageImgPath);
            TextViewBindingAdapter.setText(this.roomInfoText, roomInfoTextValue);
            TextViewBindingAdapter.setText(this.areaText, newHouseImageAreaAreaTextResourcesGetStringArea);
        }
    }

    public static ListItemNewHouseImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHouseImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_new_house_image, root, attachToRoot, bindingComponent);
    }

    public static ListItemNewHouseImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHouseImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.list_item_new_house_image, null, false), bindingComponent);
    }

    public static ListItemNewHouseImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHouseImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/list_item_new_house_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNewHouseImageBinding(bindingComponent, view);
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
