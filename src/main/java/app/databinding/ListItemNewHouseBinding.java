/*
 * Binds one NewHouseEntity to a list row with its image, name, address, building type, opening
 * date and average price. There are only two dirty bits, the entity (0x1) and invalidate all
 * (0x2), so any change redraws all six bound views together. Building type and price pass through
 * NewHouseAdapter helpers, and the opening date is parsed from a string and formatted again before
 * the kai_pan label is put in front of it. setNewHouse registers a listener on the entity, but
 * only a notification with field id 0 marks the row dirty.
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
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;

import app.adapter.NewHouseAdapter;
import app.util2.DateUtil;

import java.util.Date;

public class ListItemNewHouseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by resource id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private NewHouseEntity newHouse;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView addressText;
    private final TextView typeText;
    private final TextView openTimeText;
    private final TextView priceText;
    public final ImageView image;

    public ListItemNewHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: the root at 0, the image at 1, then name, address, type, opening time and
        // price at 2 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.typeText = (TextView) bindings[4];
        this.typeText.setTag(null);
        this.openTimeText = (TextView) bindings[5];
        this.openTimeText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // The first pass writes every bound view even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies the single 0x3 mask used in executeBindings.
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
        // Only variable id 98 is accepted and cast to NewHouseEntity; any other id returns false.
        switch (variableId) {
            case 98 :
                setNewHouse((com.aw.citycommunity.entity.NewHouseEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNewHouse(com.aw.citycommunity.entity.NewHouseEntity newHouse) {
        // Moves the slot-0 listener to the new entity before storing it; bit 0x1 then redraws the
        // whole row.
        updateRegistration(0, newHouse);
        this.newHouse = newHouse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public com.aw.citycommunity.entity.NewHouseEntity getNewHouse() {
        return newHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewHouse((com.aw.citycommunity.entity.NewHouseEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewHouse(com.aw.citycommunity.entity.NewHouseEntity object, int fieldId) {
        // Only field id 0 counts; a notification carrying any other field id returns false and
        // leaves the row unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Takes and clears the flags under the lock, so a change made during the pass stays
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewHouseEntity newHouse = this.newHouse;
        java.lang.String newHouseOpentime = null;
        java.lang.String newHouseBuildingAddress = null;
        java.lang.String newHouseBuildingType = null;
        java.lang.String newHouseAveragePrice = null;
        java.lang.String newHouseBuildingName = null;
        java.lang.String newHouseImgPath = null;
        java.lang.String newHouseBuildingTypeGetBuildingTypeNameNewHouseBuildingType;
        java.lang.String newHouseAveragePriceGetPriceTextNewHouseAveragePrice;
        java.lang.String openTimeTextResourcesGetStringKaiPanFormatDateNewHouseOpentimeParseDayNewHouseOpentime;

        // Either bit recomputes everything. With a null entity, every source value stays null, and
        // parseDay, getBuildingTypeName and getPriceText are still called with null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (newHouse != null) {
                newHouseOpentime = newHouse.getOpentime();
                newHouseBuildingAddress = newHouse.getBuildingAddress();
                newHouseBuildingType = newHouse.getBuildingType();
                newHouseAveragePrice = newHouse.getAveragePrice();
                newHouseBuildingName = newHouse.getBuildingName();
                newHouseImgPath = newHouse.getImgPath();
            }
            // The opening time arrives as a string, is parsed into a Date by parseDay, then
            // formatted again by formatDate and appended after the kai_pan label.
            Date newHouseOpentimeParseDayNewHouseOpentime = DateUtil.parseDay(newHouseOpentime);
            newHouseBuildingTypeGetBuildingTypeNameNewHouseBuildingType = NewHouseAdapter.getBuildingTypeName(newHouseBuildingType);
            newHouseAveragePriceGetPriceTextNewHouseAveragePrice = NewHouseAdapter.getPriceText(newHouseAveragePrice);
            java.lang.String newHouseOpentimeParseDayNewHouseOpentimeFormatDateJavaLangString =
                    DateUtil.formatDate(newHouseOpentimeParseDayNewHouseOpentime);
            openTimeTextResourcesGetStringKaiPanFormatDateNewHouseOpentimeParseDayNewHouseOpentime =
                    openTimeText.getResources().getString(R.string.kai_pan)
                    + newHouseOpentimeParseDayNewHouseOpentimeFormatDateJavaLangString;
        } else {
            newHouseBuildingName = null;
            newHouseAveragePriceGetPriceTextNewHouseAveragePrice = null;
            newHouseBuildingTypeGetBuildingTypeNameNewHouseBuildingType = null;
            newHouseImgPath = null;
            openTimeTextResourcesGetStringKaiPanFormatDateNewHouseOpentimeParseDayNewHouseOpentime = null;
        }
        // Same mask as the computation above, so when it is clear, no view is written and the null
        // placeholders are never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, newHouseBuildingName);
            TextViewBindingAdapter.setText(this.addressText, newHouseBuildingAddress);
            TextViewBindingAdapter.setText(this.typeText, newHouseBuildingTypeGetBuildingTypeNameNewHouseBuildingType);
            TextViewBindingAdapter.setText(this.openTimeText, openTimeTextResourcesGetStringKaiPanFormatDateNewHouseOpentimeParseDayNewHouseOpentime);
            TextViewBindingAdapter.setText(this.priceText, newHouseAveragePriceGetPriceTextNewHouseAveragePrice);
            // The image path goes to DataBindingAdapters.loadImageUrl, and it is null here
            // whenever the entity is null.
            DataBindingAdapters.loadImageUrl(this.image, newHouseImgPath);
        }
    }

    public static ListItemNewHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_new_house, root, attachToRoot, bindingComponent);
    }

    public static ListItemNewHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHouseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.list_item_new_house, null, false), bindingComponent);
    }

    public static ListItemNewHouseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemNewHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag string; any other tag, null included,
        // throws with the found tag in the message.
        if (!"layout/list_item_new_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemNewHouseBinding(bindingComponent, view);
    }

    /**
     * All bits start set, but the constructor's invalidateAll call overwrites this with 0x2.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): newHouse
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
