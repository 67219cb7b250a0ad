/*
 * Binds one MyOrderEntity to a list row, filling an image, the hotel name, the status, a goods
 * line, a date range and a total. Setting the order, or a change notification from it, sets bits
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * instance lock and refreshes only the views whose mask overlaps them. Bit 0x1 (whole order) and
 * bit 0x8 (invalidate all) reach every bound view, while each of the two field bits reaches one
 * group. The static inflate and bind methods build instances, and bind refuses a view that is not
 * tagged for this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

import app.adapter.MyOrderAdapter;
import app.util2.DateUtil;

import java.util.Date;

public class ListItemMyOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the resource ids of the two views that carry no bound value to slots 7 and 8 of the
        // array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_my_order_complete_tv, 7);
        sViewsWithIds.put(R.id.list_item_my_order_pay_back_tv, 8);
    }
    /**
     * Holds the last order passed to setMyOrder; executeBindings copies it into a local so that
     * one pass works on a single object even if the setter runs meanwhile.
     */
    private MyOrderEntity myOrder;
    public final CircleImageView avatarImage;
    public final TextView completeText;
    public final TextView payBackText;
    private final LinearLayout rootLayout;
    public final TextView hotelDateText;
    public final TextView totalText;
    public final TextView hotelNameText;
    public final TextView statusText;
    public final TextView goodsText;

    public ListItemMyOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed up is the single observed slot, which setMyOrder fills as slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Nine slots: the root at 0, the image at 1, name, status, goods, date and total at 2 to
        // 6, then the two id-mapped views at 7 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        // Each bound view has its tag cleared once it is picked out; the views at 7 and 8 are
        // found by id, so their tags are left as they are.
        this.avatarImage.setTag(null);
        this.completeText = (TextView) bindings[7];
        this.payBackText = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotelDateText = (TextView) bindings[5];
        this.hotelDateText.setTag(null);
        this.totalText = (TextView) bindings[6];
        this.totalText.setTag(null);
        this.hotelNameText = (TextView) bindings[2];
        this.hotelNameText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.goodsText = (TextView) bindings[4];
        this.goodsText.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll, so the first pass writes every bound view even before any order
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: whatever bits were pending become just 0x8, and every mask
            // in executeBindings includes 0x8, so nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed; the read is locked like every other
            // access to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 52 is accepted, and its value is cast to MyOrderEntity, so a value of
        // another type throws ClassCastException; any other id returns false and changes nothing.
        switch (variableId) {
            case 52 :
                setMyOrder((com.aw.citycommunity.entity.MyOrderEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setMyOrder(com.aw.citycommunity.entity.MyOrderEntity myOrder) {
        // Moves the slot-0 listener to the new order before storing it, so that later field
        // notifications come from this order and not from the one it replaces.
        updateRegistration(0, myOrder);
        this.myOrder = myOrder;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so a new order refreshes all bound views in the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public com.aw.citycommunity.entity.MyOrderEntity getMyOrder() {
        return myOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; a notification for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyOrder((com.aw.citycommunity.entity.MyOrderEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMyOrder(com.aw.citycommunity.entity.MyOrderEntity object, int fieldId) {
        // Turns a changed field id into one dirty bit: 0 marks the whole order (0x1), 68 only the
        // goods line (0x4) and 84 only the image (0x2). Returning true reports that the change
        // matters; an unknown field id returns false and leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 84: {
                synchronized (this) {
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
        // Snapshots and zeroes the flags under the lock, so a bit that a setter adds while this
        // pass runs stays set for the following pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrderEntity myOrder = this.myOrder;
        java.lang.String myOrderPtotal = null;
        Date myOrderHotelEndTime = null;
        java.lang.String myOrderStatus = null;
        java.lang.String myOrderHotelName = null;
        Date myOrderHotelStartTime = null;
        java.lang.String myOrderGoodsCountGoodsTextResourcesGetStringJian;
        java.lang.String myOrderImagePath;
        java.lang.String totalTextResourcesGetStringPtotalTotalTextResourcesGetStringYangMyOrderPtotal;
        java.lang.String appMyOrderAdapterGetStatusTextMyOrderStatus;
        java.lang.String hotelDateTextValue;

        // 0xf is the union of all four bits; when none of them is set, every computed value stays
        // null and the checks below touch no view.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0x9 (order or invalidate all) drives the date range, total, name and status.
            // For example, when only field 68 fires, dirtyFlags is 0x4, this branch is skipped and
            // only the goods line is rebuilt.
            if ((dirtyFlags & 0x9L) != 0) {
                if (myOrder != null) {
                    myOrderPtotal = myOrder.getPtotal();
                    myOrderHotelEndTime = myOrder.getHotelEndTime();
                    myOrderStatus = myOrder.getStatus();
                    myOrderHotelName = myOrder.getHotelName();
                    myOrderHotelStartTime = myOrder.getHotelStartTime();
                }
                // Joins the two label strings and the total; Java string concatenation turns a
                // null total, including the null-order case, into the text null.
                totalTextResourcesGetStringPtotalTotalTextResourcesGetStringYangMyOrderPtotal =
                        totalText.getResources().getString(R.string.ptotal)
                        + totalText.getResources().getString(R.string.yang) + myOrderPtotal;
                java.lang.String dateUtilFormatWithPatternMyOrderHotelEndTime = DateUtil.formatWithPattern(
                        myOrderHotelEndTime, hotelDateText.getResources().getString(R.string.hotel_date_format));
                appMyOrderAdapterGetStatusTextMyOrderStatus = MyOrderAdapter.getStatusText(myOrderStatus);
                // The date range is the formatted start time, the separator string and then the
                // formatted end time, with both times formatted by the same hotel_date_format
                // pattern.
                java.lang.String dateUtilFormatWithPatternMyOrderHotelStartTime = DateUtil.formatWithPattern(
                        myOrderHotelStartTime, hotelDateText.getResources().getString(R.string.hotel_date_format))
                        + hotelDateText.getResources().getString(R.string.horizontal_line);
                hotelDateTextValue = dateUtilFormatWithPatternMyOrderHotelStartTime + dateUtilFormatWithPatternMyOrderHotelEndTime;
            } else {
                myOrderHotelName = null;
                totalTextResourcesGetStringPtotalTotalTextResourcesGetStringYangMyOrderPtotal = null;
                appMyOrderAdapterGetStatusTextMyOrderStatus = null;
                hotelDateTextValue = null;
            }
            // Mask 0xd adds bit 0x4, so a goods-field notification rebuilds this line without
            // recomputing the others.
            if ((dirtyFlags & 0xdL) != 0) {
                java.lang.String myOrderGoodsCount;
                java.lang.String myOrderHotelStandardName;
                if (myOrder != null) {
                    myOrderGoodsCount = myOrder.getGoodsCount();
                    myOrderHotelStandardName = myOrder.getHotelStandardName();
                } else {
                    myOrderHotelStandardName = null;
                    myOrderGoodsCount = null;
                }
                // Builds the goods count, then the unit string, then the standard name, with no
                // spaces between them.
                java.lang.String goodsTextResourcesGetStringJian = myOrderGoodsCount + goodsText.getResources().getString(R.string.jian);
                myOrderGoodsCountGoodsTextResourcesGetStringJian = goodsTextResourcesGetStringJian + myOrderHotelStandardName;
            } else {
                myOrderGoodsCountGoodsTextResourcesGetStringJian = null;
            }
            // Mask 0xb adds bit 0x2; the image path is read only when the order is non-null.
            if ((dirtyFlags & 0xbL) != 0 && myOrder != null) {
                myOrderImagePath = myOrder.getImagePath();
            } else {
                myOrderImagePath = null;
            }
        } else {
            totalTextResourcesGetStringPtotalTotalTextResourcesGetStringYangMyOrderPtotal = null;
            myOrderImagePath = null;
            appMyOrderAdapterGetStatusTextMyOrderStatus = null;
            hotelDateTextValue = null;
            myOrderGoodsCountGoodsTextResourcesGetStringJian = null;
        }
        // Each view is written only under the same mask that computed its value, so a skipped
        // group keeps its current content and is never given the null placeholders.
        if ((dirtyFlags & 0xbL) != 0) {
            DataBindingAdapters.loadImageUrl(this.avatarImage, myOrderImagePath);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.hotelDateText, hotelDateTextValue);
            TextViewBindingAdapter.setText(this.totalText, totalTextResourcesGetStringPtotalTotalTextResourcesGetStringYangMyOrderPtotal);
            TextViewBindingAdapter.setText(this.hotelNameText, myOrderHotelName);
            TextViewBindingAdapter.setText(this.statusText, appMyOrderAdapterGetStatusTextMyOrderStatus);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.goodsText, myOrderGoodsCountGoodsTextResourcesGetStringJian);
        }
    }

    /**
     * The shorter overloads supply DataBindingUtil's default component.
     */
    public static ListItemMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemMyOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_myorder, root, attachToRoot, bindingComponent);
    }

    public static ListItemMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemMyOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through bind and its
        // tag check.
        return bind(inflater.inflate(R.layout.list_item_myorder, null, false), bindingComponent);
    }

    public static ListItemMyOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemMyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string; any other tag, null included,
        // throws, and the message carries the tag that was found.
        if (!"layout/list_item_myorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMyOrderBinding(bindingComponent, view);
    }

    /**
     * All bits start set, but the constructor's invalidateAll call overwrites this with 0x8.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): myOrder
        flag 1 (0x2L): myOrder field bound to the image
        flag 2 (0x4L): myOrder field bound to the goods text
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
