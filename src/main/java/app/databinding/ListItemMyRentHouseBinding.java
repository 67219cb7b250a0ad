/*
 * Binds one rental listing to a list row that shows an image, a name, a publish time and a status
 * image. Only two dirty bits exist: 0x1 when the listing is replaced or reports a whole-object
 * change, and 0x2 to force a refresh. Both bits fall in the single 0x3 mask, so every bind pass
 * rewrites all four bound views together. Events about individual properties of the listing are
 * ignored. The delete image is located by id but never bound.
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

public class ListItemMyRentHouseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The delete image is found by resource id into slot 5. It receives no data and its tag is
        // not cleared.
        sViewsWithIds.put(R.id.list_my_rent_house_delete_img, 5);
    }
    // views
    public final android.widget.ImageView deleteImage;
    public final android.widget.ImageView statusImage;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nameText;
    private final android.widget.TextView pubTimeText;
    public final android.widget.ImageView houseImage;
    // variables
    private com.aw.citycommunity.entity.RentHouseEntity mRentHouse;

    public ListItemMyRentHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills a 6-slot array. Slots 0 to 4 come from binding tags and slot 5 comes from the id
        // table, so the casts below rely on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deleteImage = (android.widget.ImageView) bindings[5];
        this.statusImage = (android.widget.ImageView) bindings[4];
        this.statusImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.pubTimeText = (android.widget.TextView) bindings[3];
        this.pubTimeText.setTag(null);
        this.houseImage = (android.widget.ImageView) bindings[1];
        this.houseImage.setTag(null);
        // Stores this binding on the root view so the framework can find it again from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask used by executeBindings, so the next pass rewrites
                // every bound view.
                mDirtyFlags = 0x2L;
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
        // This layout listens on id 115, not 98. Any other id returns false, and a value of
        // another type fails the cast.
        switch(variableId) {
            case 115 :
                setRentHouse((com.aw.citycommunity.entity.RentHouseEntity) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * Points listener slot 0 at the new listing, marks 0x1 and requests a rebind. The views are
     * filled later by executeBindings.
     */
    public void setRentHouse(com.aw.citycommunity.entity.RentHouseEntity RentHouse) {
        updateRegistration(0, RentHouse);
        this.mRentHouse = RentHouse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.RentHouseEntity getRentHouse() {
        return mRentHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRentHouse((com.aw.citycommunity.entity.RentHouseEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, marks the row dirty. Any other property id returns
     * false, so a change to one field is not shown until the listing is set again or the row is
     * invalidated.
     */
    private boolean onChangeRentHouse(com.aw.citycommunity.entity.RentHouseEntity RentHouse, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change arriving mid-update schedules
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rentHouseName = null;
        android.graphics.drawable.Drawable rentHousePublishStatusLogicStatusIcon = null;
        java.lang.String stringFormatPubTimeTextRentHouseCreateTime = null;
        java.lang.String rentHousePublishStatus = null;
        com.aw.citycommunity.entity.RentHouseEntity rentHouse = mRentHouse;
        java.lang.String rentHouseImgPath = null;
        java.util.Date rentHouseCreateTime = null;

        // Both bits share the 0x3 mask, so all four values are read and derived together on every
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listing the getters are skipped, yet getHousePubIcon and the date
                // formatter still run with null input.
                if (rentHouse != null) {
                    // read rentHouse.publishStatus
                    rentHousePublishStatus = rentHouse.getPublishStatus();
                    // read rentHouse.name
                    rentHouseName = rentHouse.getName();
                    // read rentHouse.createTime
                    rentHouseCreateTime = rentHouse.getCreateTime();
                    // read rentHouse.imgPath
                    rentHouseImgPath = rentHouse.getImgPath();
                }
                // read icon for rentHouse.publishStatus
                rentHousePublishStatusLogicStatusIcon = com.aw.citycommunity.util.BizUtils.getHousePubIcon(rentHousePublishStatus);
                // read (app.util2.DateUtil.formatDateTimeMinute(rentHouse.createTime))
                stringFormatPubTimeTextRentHouseCreateTime = app.util2.DateUtil.formatDateTimeMinute(rentHouseCreateTime);
                // label followed by the formatted rentHouse.createTime
                stringFormatPubTimeTextRentHouseCreateTime = pubTimeText.getResources().getString(R.string.pub_times) + stringFormatPubTimeTextRentHouseCreateTime;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The status drawable goes into the ImageView's image, and the house picture is loaded
            // by URL through loadImageUrl.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, rentHousePublishStatusLogicStatusIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, rentHouseName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pubTimeText, stringFormatPubTimeTextRentHouseCreateTime);
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.houseImage, rentHouseImgPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): rentHouse
        flag 1 (0x2L): null
    flag mapping end*/

    public static ListItemMyRentHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the framework with the default component. attachToRoot decides whether
        // the row joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyRentHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemMyRentHouseBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_my_rent_house, root, attachToRoot, bindingComponent);
    }
    public static ListItemMyRentHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyRentHouseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the
        // result.
        return bind(inflater.inflate(R.layout.list_item_my_rent_house, null, false), bindingComponent);
    }
    public static ListItemMyRentHouseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyRentHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this exact layout's tag, so views from another layout
        // never reach the constructor's casts.
        if (!"layout/list_item_my_rent_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMyRentHouseBinding(bindingComponent, view);
    }
}
