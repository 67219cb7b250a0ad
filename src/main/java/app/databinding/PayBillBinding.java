/*
 * Binds a MyOrderEntity to the pay-bill layout. It shows the price, hotel standard, goods count,
 * start date and nights, and puts the amount into the pay button's label. setOrder and property
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and recomputes values. Any bit refreshes the goods-count text, while the other texts
 * refresh only when the order itself changes or everything is invalidated. The payment-option rows
 * and images are exposed by id for callers to handle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;
import app.util2.DateUtil;
import com.aw.citycommunity.R;

public class PayBillBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 7 to 12 hold the id-only payment views after the bound views at 0 to 6, giving the 13
     * slots requested in the constructor.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pay_bill_ali_rl, 7);
        viewsWithIds.put(R.id.ali_pay_img, 8);
        viewsWithIds.put(R.id.pay_bill_ali_img, 9);
        viewsWithIds.put(R.id.pay_bill_wx_rl, 10);
        viewsWithIds.put(R.id.wx_pay_img, 11);
        viewsWithIds.put(R.id.pay_bill_wx_img, 12);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView aliPayImage;
    private final android.widget.TextView priceText;
    private final android.widget.TextView hotelStandardText;
    private final android.widget.TextView goodsCountText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView nightsText;
    public final android.widget.ImageView payBillAliImage;
    public final android.widget.RelativeLayout payBillAliLayout;
    public final android.widget.Button payButton;
    /**
     * rootView and rootLayout are the same root view from slot 0, held once as a generic View and
     * once as a LinearLayout.
     */
    public final View rootView;
    public final android.widget.ImageView payBillWxImage;
    public final android.widget.RelativeLayout payBillWxLayout;
    public final android.widget.ImageView wxPayImage;
    // variables
    private com.aw.citycommunity.entity.MyOrderEntity order;
    /**
     * All bits are set at first, but the constructor's invalidateAll replaces them with 0x4, which
     * matches both masks used in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PayBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aliPayImage = (android.widget.ImageView) bindings[8];
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.hotelStandardText = (android.widget.TextView) bindings[2];
        this.hotelStandardText.setTag(null);
        this.goodsCountText = (android.widget.TextView) bindings[3];
        this.goodsCountText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.nightsText = (android.widget.TextView) bindings[5];
        this.nightsText.setTag(null);
        this.payBillAliImage = (android.widget.ImageView) bindings[9];
        this.payBillAliLayout = (android.widget.RelativeLayout) bindings[7];
        this.payButton = (android.widget.Button) bindings[6];
        this.payButton.setTag(null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.payBillWxImage = (android.widget.ImageView) bindings[12];
        this.payBillWxLayout = (android.widget.RelativeLayout) bindings[10];
        this.wxPayImage = (android.widget.ImageView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x4 alone is enough to refresh every bound view.
                mDirtyFlags = 0x4L;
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
        switch(variableId) {
            // variable id of order
            case 130 :
                setOrder((com.aw.citycommunity.entity.MyOrderEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new order at local slot 0 so its property callbacks reach onFieldChange. Bit
     * 0x1 then makes the next pass recompute every bound text.
     */
    public void setOrder(com.aw.citycommunity.entity.MyOrderEntity Order) {
        updateRegistration(0, Order);
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.MyOrderEntity getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.aw.citycommunity.entity.MyOrderEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Besides fieldId 0, only goodsCount (68) has its own bit. A change to any other property of
     * the order returns false and leaves the views as they are until the order is set again or
     * everything is invalidated.
     */
    private boolean onChangeOrder(com.aw.citycommunity.entity.MyOrderEntity Order, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // order.goodsCount
        else if (fieldId == 68) {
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
        java.lang.String stringValueOfOrderGoodsCount = null;
        java.lang.String stringValueOfOrderPtotal0 = null;
        com.aw.citycommunity.entity.MyOrderEntity order = this.order;
        java.util.Date orderHotelStartTime = null;
        java.lang.String appUtilDateUtilFormatMonthDayOrderHotelStartTime = null;
        java.lang.String orderHotelStandardName = null;
        java.lang.String stringValueOfOrderStayingDays2ComeLiveStayingDays2Night = null;
        java.lang.String stringValueOfOrderStayingDays = null;
        java.lang.String stringValueOfPayButtonGetResourcesGetStringEnsrue_payPayButtonGetResourcesGe = null;

        // Mask 0x7 covers all three flags; any set flag enters the compute phase.
        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 is order plus invalidate-all, so a goodsCount change (0x2) alone skips
            // these values and their views.
            if (((dirtyFlags & 0x5L) != 0)) {
                    if (order != null) {
                        // read order.hotelStartTime
                        orderHotelStartTime = order.getHotelStartTime();
                    }
                    // read DateUtil.formatMonthDay(order.hotelStartTime)
                    appUtilDateUtilFormatMonthDayOrderHotelStartTime = DateUtil.formatMonthDay(orderHotelStartTime);
                    if (order != null) {
                        // read order.hotelUsedDays
                        stringValueOfOrderStayingDays = order.getHotelUsedDays();
                    }
                    // read (@string/come_live) + (order.hotelUsedDays)
                    java.lang.String stringValueOfOrderStayingDays2ComeLiveStayingDays = nightsText.getResources().getString(R.string.come_live) + stringValueOfOrderStayingDays;
                    // read ((@string/come_live) + (order.hotelUsedDays)) + (@string/night)
                    stringValueOfOrderStayingDays2ComeLiveStayingDays2Night = stringValueOfOrderStayingDays2ComeLiveStayingDays + nightsText.getResources().getString(R.string.night);
                    if (order != null) {
                        // read order.ptotal
                        stringValueOfOrderPtotal0 = order.getPtotal();
                        // read order.hotelStandardName
                        orderHotelStandardName = order.getHotelStandardName();
                    }
                    // read (@string/ensrue_pay) + (@string/yang)
                    stringValueOfPayButtonGetResourcesGetStringEnsrue_payPayButtonGetResourcesGe = payButton.getResources().getString(R.string.ensrue_pay) + payButton.getResources().getString(R.string.yang);
                    // read ((@string/ensrue_pay) + (@string/yang)) + (order.ptotal)
                    stringValueOfPayButtonGetResourcesGetStringEnsrue_payPayButtonGetResourcesGe = stringValueOfPayButtonGetResourcesGetStringEnsrue_payPayButtonGetResourcesGe + stringValueOfOrderPtotal0;
                    // read (@string/yang) + (order.ptotal)
                    stringValueOfOrderPtotal0 = priceText.getResources().getString(R.string.yang) + stringValueOfOrderPtotal0;
            }
            if (((dirtyFlags & 0x7L) != 0)) {
                    // read (order.goodsCount) + (@string/jian)
                    stringValueOfOrderGoodsCount = (order != null ? order.getGoodsCount() : null) + goodsCountText.getResources().getString(R.string.jian);
            }
        }
        // Writes the five texts computed under the 0x5 mask; a goodsCount change alone never
        // reaches them.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, stringValueOfOrderPtotal0);
            TextViewBindingAdapter.setText(this.hotelStandardText, orderHotelStandardName);
            TextViewBindingAdapter.setText(this.dateText, appUtilDateUtilFormatMonthDayOrderHotelStartTime);
            TextViewBindingAdapter.setText(this.nightsText, stringValueOfOrderStayingDays2ComeLiveStayingDays2Night);
            TextViewBindingAdapter.setText(this.payButton, stringValueOfPayButtonGetResourcesGetStringEnsrue_payPayButtonGetResourcesGe);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on every pass, since any set bit refreshes it.
            TextViewBindingAdapter.setText(this.goodsCountText, stringValueOfOrderGoodsCount);
        }
    }
    public static PayBillBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PayBillBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PayBillBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pay_bill, root, attachToRoot, bindingComponent);
    }
    public static PayBillBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PayBillBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay_bill, null, false), bindingComponent);
    }
    public static PayBillBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PayBillBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of activity_pay_bill carries this tag; binding any other view fails here with
        // that view's tag in the message.
        if (!"layout/activity_pay_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayBillBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): order
    flag 1 (0x2L): order.goodsCount
    flag 2 (0x4L): invalidate all
flag mapping end*/
}
