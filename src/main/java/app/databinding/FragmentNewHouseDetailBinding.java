/*
 * Shows the fields of one NewHouseEntity in a detail layout, using the data binding library in one
 * direction only. The constructor maps the views and requests a first full pass. A new entity from
 * setNewHouseEntity, or a whole-object change notification from the entity itself, sets the same
 * dirty bit. executeBindings then reads every entity field at once and converts some of them
 * through NewHouseAdapter, SecondHouseAdapter and DateUtil. Others it joins with resource strings,
 * and it writes all seventeen private text views in the same step. Two bits in mDirtyFlags, one
 * for the entity and one for full invalidation, are the only state shared between these steps.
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

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseEntity;

import java.util.Date;

import app.adapter.NewHouseAdapter;
import app.adapter.SecondHouseAdapter;
import app.util2.DateUtil;

/**
 * The private text views are the ones executeBindings writes; the public views (callView,
 * phoneImg, rootLayout, titleTv) are exposed for callers, and this binding never writes them.
 */
public class FragmentNewHouseDetailBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views: titleTv, callView and phoneImg take slots 18 to 20, after the tagged views in
     * slots 0 to 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.call_view, 19);
        sViewsWithIds.put(R.id.phone_img, 20);
    }
    // views
    public final android.widget.RelativeLayout callView;
    private final android.widget.TextView buildingNameTv;
    private final android.widget.TextView planCountTv;
    private final android.widget.TextView constructAreaTv;
    private final android.widget.TextView decorateTv;
    private final android.widget.TextView costTv;
    private final android.widget.TextView manageCompanyTv;
    private final android.widget.TextView plotRatioTv;
    private final android.widget.TextView parkCountTv;
    private final android.widget.TextView phoneTv;
    private final android.widget.TextView salesExistingTv;
    private final android.widget.TextView averagePriceTv;
    private final android.widget.TextView communityTv;
    private final android.widget.TextView buildingTypeTv;
    private final android.widget.TextView developerTv;
    private final android.widget.TextView buildingAddressTv;
    private final android.widget.TextView yearTv;
    private final android.widget.TextView openTimeTv;
    public final android.widget.ImageView phoneImg;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleTv;
    // variables
    private NewHouseEntity mNewHouseEntity;

    public FragmentNewHouseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot, used by setNewHouseEntity at index 0.
        super(bindingComponent, root, 1);
        // Fills 21 slots: slots 0 to 17 come from binding tags on the root and the text views, and
        // slots 18 to 20 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.callView = (android.widget.RelativeLayout) bindings[19];
        this.buildingNameTv = (android.widget.TextView) bindings[1];
        this.buildingNameTv.setTag(null);
        this.planCountTv = (android.widget.TextView) bindings[10];
        this.planCountTv.setTag(null);
        this.constructAreaTv = (android.widget.TextView) bindings[11];
        this.constructAreaTv.setTag(null);
        this.decorateTv = (android.widget.TextView) bindings[12];
        this.decorateTv.setTag(null);
        this.costTv = (android.widget.TextView) bindings[13];
        this.costTv.setTag(null);
        this.manageCompanyTv = (android.widget.TextView) bindings[14];
        this.manageCompanyTv.setTag(null);
        this.plotRatioTv = (android.widget.TextView) bindings[15];
        this.plotRatioTv.setTag(null);
        this.parkCountTv = (android.widget.TextView) bindings[16];
        this.parkCountTv.setTag(null);
        this.phoneTv = (android.widget.TextView) bindings[17];
        this.phoneTv.setTag(null);
        this.salesExistingTv = (android.widget.TextView) bindings[2];
        this.salesExistingTv.setTag(null);
        this.averagePriceTv = (android.widget.TextView) bindings[3];
        this.averagePriceTv.setTag(null);
        this.communityTv = (android.widget.TextView) bindings[4];
        this.communityTv.setTag(null);
        this.buildingTypeTv = (android.widget.TextView) bindings[5];
        this.buildingTypeTv.setTag(null);
        this.developerTv = (android.widget.TextView) bindings[6];
        this.developerTv.setTag(null);
        this.buildingAddressTv = (android.widget.TextView) bindings[7];
        this.buildingAddressTv.setTag(null);
        this.yearTv = (android.widget.TextView) bindings[8];
        this.yearTv.setTag(null);
        this.openTimeTv = (android.widget.TextView) bindings[9];
        this.openTimeTv.setTag(null);
        this.phoneImg = (android.widget.ImageView) bindings[20];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[18];
        setRootTag(root);
        // The field initialiser has already set mDirtyFlags to all ones; this leaves only the 0x2
        // invalidate-all bit set and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings tests the mask 0x3, which contains
                // it.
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
        boolean variableSet = true;
        // Variable id 98 is the only one this layout accepts; other ids return false, and a value
        // that is not a NewHouseEntity fails the cast.
        if (98 == variableId) {
            setNewHouseEntity((NewHouseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewHouseEntity(NewHouseEntity NewHouseEntity) {
        // Re-points the change listener, so notifications now come from this entity and no longer
        // from the previous one.
        updateRegistration(0, NewHouseEntity);
        this.mNewHouseEntity = NewHouseEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        // Only schedules executeBindings; the views are not updated inside this call.
        super.requestRebind();
    }
    public NewHouseEntity getNewHouseEntity() {
        return mNewHouseEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the registration slot used by setNewHouseEntity.
        switch (localFieldId) {
            case 0 :
                return onChangeNewHouseEntity((NewHouseEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewHouseEntity(NewHouseEntity NewHouseEntity, int fieldId) {
        // Only field id 0, the library's whole-object change, marks the entity dirty. A
        // notification naming a single property returns false, and the views keep their old text
        // until the entity is set again or a whole-object change arrives.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so bits set during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field execution
        java.lang.String newHouseEntityConstructArea = null;
        java.lang.String newHouseEntityPhone = null;
        java.lang.String newHouseEntityDeveloper = null;
        java.lang.String newHouseEntityPlotRatio = null;
        java.lang.String newHouseEntityOpentime = null;
        java.lang.String newHouseEntityCommunity = null;
        java.lang.String newHouseEntitySalesExsiting = null;
        java.lang.String newHouseEntityBuildingAddress = null;
        java.lang.String newHouseEntityDecorate = null;
        java.lang.String newHouseEntityManageCompany = null;
        java.lang.String newHouseEntityBuildingType = null;
        java.lang.String newHouseEntityPlancount = null;
        java.lang.String newHouseEntityCost = null;
        java.lang.String newHouseEntityParkCount = null;
        java.lang.String newHouseEntityAveragePrice = null;
        java.lang.String newHouseEntityBuildingName = null;
        java.lang.String newHouseEntityInterest = null;
        // Read once, so every value in this pass comes from the same entity even if the variable
        // is swapped meanwhile.
        NewHouseEntity newHouseEntity = mNewHouseEntity;
        String newHouseAdapterGetSaleTypeNameSalesExsiting = null;
        String secondHouseAdapterDecorateNameDecorate = null;
        java.lang.String newHouseAdapterGetBuildingTypeNameBuildingType = null;
        String costText = null;
        java.lang.String newHouseAdapterGetRatioTextPlanCountParkCount = null;
        java.lang.String averagePriceText = null;
        java.lang.String yearText = null;
        java.lang.String openTimeText = null;

        // Either bit leads to the same work. With no per-property bits, any entity change or full
        // invalidation recomputes every text.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no entity, every raw value stays null, yet the helper calls and string
                // joins below still run on those nulls.
                if (newHouseEntity != null) {
                    newHouseEntityConstructArea = newHouseEntity.getConstructArea();
                    newHouseEntityPhone = newHouseEntity.getPhone();
                    newHouseEntityDeveloper = newHouseEntity.getDeveloper();
                    newHouseEntityPlotRatio = newHouseEntity.getPlotRatio();
                    newHouseEntityOpentime = newHouseEntity.getOpentime();
                    newHouseEntityCommunity = newHouseEntity.getCommunity();
                    newHouseEntitySalesExsiting = newHouseEntity.getSalesExsiting();
                    newHouseEntityBuildingAddress = newHouseEntity.getBuildingAddress();
                    newHouseEntityDecorate = newHouseEntity.getDecorate();
                    newHouseEntityManageCompany = newHouseEntity.getManageCompany();
                    newHouseEntityBuildingType = newHouseEntity.getBuildingType();
                    newHouseEntityPlancount = newHouseEntity.getPlancount();
                    newHouseEntityCost = newHouseEntity.getCost();
                    newHouseEntityParkCount = newHouseEntity.getParkCount();
                    newHouseEntityAveragePrice = newHouseEntity.getAveragePrice();
                    newHouseEntityBuildingName = newHouseEntity.getBuildingName();
                    newHouseEntityInterest = newHouseEntity.getInterest();
                }

                // read DateUtil.parseDay(newHouseEntity.opentime)
                Date dateUtilParseDayOpenDate = DateUtil.parseDay(newHouseEntityOpentime);
                // Sale type, decoration and building type are shown through adapter helpers rather
                // than as stored; the views get whatever text those helpers return.
                newHouseAdapterGetSaleTypeNameSalesExsiting = NewHouseAdapter.getSaleTypeName(newHouseEntitySalesExsiting);
                secondHouseAdapterDecorateNameDecorate = SecondHouseAdapter.decorateName(newHouseEntityDecorate);
                newHouseAdapterGetBuildingTypeNameBuildingType = NewHouseAdapter.getBuildingTypeName(newHouseEntityBuildingType);
                // Units come from the target view's resources. Cost and interest place the unit
                // after the value, so a cost of "8000" becomes "8000" followed by the
                // yuan_square_meters text. Average price and opening time put their label first.
                costText = newHouseEntityCost + costTv.getResources().getString(R.string.yuan_square_meters);
                // parkCountTv shows a value that NewHouseAdapter.getRatioText builds from both
                // plancount and parkCount, while planCountTv shows plancount unchanged.
                newHouseAdapterGetRatioTextPlanCountParkCount = NewHouseAdapter.getRatioText(newHouseEntityPlancount, newHouseEntityParkCount);
                averagePriceText = averagePriceTv.getResources().getString(R.string.avg_price) + newHouseEntityAveragePrice;
                yearText = newHouseEntityInterest + yearTv.getResources().getString(R.string.year);
                // read DateUtil.formatDate(DateUtil.parseDay(newHouseEntity.opentime))
                String dateUtilFormatDateOpenDate = DateUtil.formatDate(dateUtilParseDayOpenDate);
                openTimeText = openTimeTv.getResources().getString(R.string.kai_pan) + dateUtilFormatDateOpenDate;
        }
        // Uses the same mask as the computation above, so texts are written in the same pass that
        // produced them. Fields such as plotRatio, phone and developer go to their views
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buildingNameTv, newHouseEntityBuildingName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.planCountTv, newHouseEntityPlancount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.constructAreaTv, newHouseEntityConstructArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.decorateTv, secondHouseAdapterDecorateNameDecorate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.costTv, costText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.manageCompanyTv, newHouseEntityManageCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plotRatioTv, newHouseEntityPlotRatio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkCountTv, newHouseAdapterGetRatioTextPlanCountParkCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, newHouseEntityPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salesExistingTv, newHouseAdapterGetSaleTypeNameSalesExsiting);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.averagePriceTv, averagePriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.communityTv, newHouseEntityCommunity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buildingTypeTv, newHouseAdapterGetBuildingTypeNameBuildingType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.developerTv, newHouseEntityDeveloper);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buildingAddressTv, newHouseEntityBuildingAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearTv, yearText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeTv, openTimeText);
        }
    }

    /**
     * Variants with a parent go through DataBindingUtil.inflate; variants without one inflate a
     * detached view and then call bind.
     */
    public static FragmentNewHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewHouseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentNewHouseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_house_detail, root, attachToRoot, bindingComponent);
    }

    public static FragmentNewHouseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewHouseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_new_house_detail, null, false), bindingComponent);
    }

    public static FragmentNewHouseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewHouseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the matching layout carries this tag; any other view throws, and the
        // tag it found appears in the message.
        if (!"layout/fragment_new_house_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewHouseDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newHouseEntity
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
