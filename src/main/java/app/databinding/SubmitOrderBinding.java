/*
 * Binds an order-submission screen to a MyOrderEntity in both directions. setOrder registers the
 * order as observed local field 0 and sets bit 0x1; a goodsCount report sets 0x2; invalidateAll
 * sets 0x4. executeBindings fills the hotel, stay-length and goods-count texts and pushes userName
 * and telephone into two DetailInputFieldView rows. The two InverseBindingListener fields,
 * attached only on an invalidate-all pass, copy the user's edits from those rows back into the
 * current order.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;

public class SubmitOrderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Id-only views take slots 8–12 after bound views 0–7, so mapBindings fills a 13-slot array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.into_date_tv, 8);
        sViewsWithIds.put(R.id.leave_date_tv, 9);
        sViewsWithIds.put(R.id.submit_order_hint_tv, 10);
        sViewsWithIds.put(R.id.price_tv, 11);
        sViewsWithIds.put(R.id.submit_order_btn, 12);
    }
    // views
    public final android.widget.TextView intoDateTv;
    public final android.widget.TextView leaveDateTv;
    /**
     * Public, unlike the other bound views; it shows goodsCount followed by R.string.jian through
     * bindFieldSelectValue.
     */
    public final com.aw.citycommunity.widget.FieldSelectView mboundView3;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView submitOrderBtn;
    public final android.widget.TextView submitOrderHintTv;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    /**
     * Two-way rows: executeBindings writes userName and telephone into them, and the watchers read
     * edits back out.
     */
    private final com.aw.citycommunity.widget.DetailInputFieldView mboundView4;
    private final com.aw.citycommunity.widget.DetailInputFieldView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    /**
     * The order being edited; the watchers write into whichever object this field holds when an
     * edit happens.
     */
    private MyOrderEntity mOrder;

    public SubmitOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, the order, registered at slot 0 by setOrder.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds);
        this.intoDateTv = (android.widget.TextView) bindings[8];
        this.leaveDateTv = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.aw.citycommunity.widget.FieldSelectView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[11];
        this.submitOrderBtn = (android.widget.TextView) bindings[12];
        this.submitOrderHintTv = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Instance field initializers run before this body, so both watchers already exist when
        // this first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, and it lies outside mask 0x5. An invalidate-all pass therefore
            // refreshes the goods-count views and reattaches the listeners, but leaves the hotel,
            // days, name and telephone views until bit 0x1 is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any unserved bit counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted; any other id returns false.
            case 127:
                setOrder((MyOrderEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(MyOrderEntity Order) {
        // Moves the listener at slot 0 to the new order, so goodsCount reports from the previous
        // order stop reaching this binding.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            // Bit 0x1 lies inside both 0x5 and 0x7, so a new order rewrites every bound view
            // except the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public MyOrderEntity getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the order; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOrder((MyOrderEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only two property ids are mapped: 0 (whole object) sets 0x1 and 68 sets 0x2. Others return
     * false, so a userName or telephone report from the entity does not redraw the rows. Example:
     * id 68 sets 0x2, which matches only mask 0x7, so just mboundView3 and mboundView6 are
     * rewritten.
     */
    private boolean onChangeOrder(MyOrderEntity Order, int fieldId) {
        switch (fieldId) {
            case 0: // whole entity
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 68: // goodsCount
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock; a change during the pass sets a fresh bit and causes
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String orderHotelStandardName = null;
        java.lang.String orderGoodsCountReducer1MtestingLocalizationsJian = null;
        java.lang.String stringFormatMeiTestingLocalizationsJianTestingLocalizationsLeftParenthesis = null;
        java.lang.String stringCombineStringGoodsCountTestingLocalizationsJian = null;
        java.lang.String orderUserName = null;
        java.lang.String stringFormatMeiTestingLocalizationsNightTestingLocalizationsLeftParenthesis = null;
        java.lang.String orderTelephone = null;
        java.lang.String orderHotelUsedDaysReducer1MtestingLocalizationsNight = null;
        java.lang.String stringFormatJieTestingLocalizationsNightTestingLocalizationsLeftParenthesis = null;
        com.aw.citycommunity.entity.MyOrderEntity order = mOrder;
        java.lang.String goodsCount = null;
        java.lang.String orderHotelUsedDays = null;
        java.lang.String stringCombineStringHotelUsedDaysTestingLocalizationsNight = null;

        // Any of the three bits enters the read phase; goods-count values are read on every such
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {


            // The stay-length values are built only for a new order or a whole-object report.
            // mboundView7 joins left_parenthesis, total, hotelUsedDays, night and
            // right_parenthesis, in that order. With days "2", mboundView2 shows "2" then night. A
            // null order makes the days part the text "null".
            if (((dirtyFlags & 0x5L) != 0)) {

                    if (order != null) {
                        // read order.hotelStandardName
                        orderHotelStandardName = order.getHotelStandardName();
                        // read order.userName
                        orderUserName = order.getUserName();
                        // read order.telephone
                        orderTelephone = order.getTelephone();
                    }

                // read order.hotelUsedDays
                orderHotelUsedDays = (order != null) ? order.getHotelUsedDays() : null;
                // read order.hotelUsedDays + @string/night
                orderHotelUsedDaysReducer1MtestingLocalizationsNight = (orderHotelUsedDays) + (mboundView2.getResources().getString(R.string.night));
                // @string/left_parenthesis + @string/total + order.hotelUsedDays
                stringFormatJieTestingLocalizationsNightTestingLocalizationsLeftParenthesis = (mboundView7.getResources().getString(R.string.left_parenthesis)) + (mboundView7.getResources().getString(R.string.total)) + (orderHotelUsedDays);
                // ... + @string/night
                stringCombineStringHotelUsedDaysTestingLocalizationsNight = (stringFormatJieTestingLocalizationsNightTestingLocalizationsLeftParenthesis) + (mboundView7.getResources().getString(R.string.night));
                // ... + @string/right_parenthesis
                stringFormatMeiTestingLocalizationsNightTestingLocalizationsLeftParenthesis = (stringCombineStringHotelUsedDaysTestingLocalizationsNight) + (mboundView7.getResources().getString(R.string.right_parenthesis));
            }

                    // Runs for any dirty bit, including 0x2 alone. The order is checked for null,
                    // and a null goodsCount becomes "null" in both joined strings.
                    if (order != null) {
                        // read order.goodsCount
                        goodsCount = order.getGoodsCount();
                    }


                // read order.goodsCount + @string/jian
                orderGoodsCountReducer1MtestingLocalizationsJian = (goodsCount) + (mboundView3.getResources().getString(R.string.jian));
                // @string/left_parenthesis + @string/total + order.goodsCount
                stringCombineStringGoodsCountTestingLocalizationsJian = (mboundView6.getResources().getString(R.string.left_parenthesis)) + (mboundView6.getResources().getString(R.string.total)) + (goodsCount);
                // ... + @string/jian
                stringCombineStringGoodsCountTestingLocalizationsJian = (stringCombineStringGoodsCountTestingLocalizationsJian) + (mboundView6.getResources().getString(R.string.jian));
                // ... + @string/right_parenthesis
                stringFormatMeiTestingLocalizationsJianTestingLocalizationsLeftParenthesis = (stringCombineStringGoodsCountTestingLocalizationsJian) + (mboundView6.getResources().getString(R.string.right_parenthesis));
        }
        // Same mask as the reads above, so these five views are written only when their values
        // were just read.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderHotelStandardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderHotelUsedDaysReducer1MtestingLocalizationsNight);
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.mboundView4, orderUserName);
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.mboundView5, orderTelephone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatMeiTestingLocalizationsNightTestingLocalizationsLeftParenthesis);
        }
        // Listeners are attached only on an invalidate-all pass; setOrder does not reattach them,
        // and they keep reading mOrder at call time.
        if ((dirtyFlags & 0x4L) != 0) {

            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.mboundView4, userNameWatcher);
            com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.mboundView5, telephoneWatcher);
        }
        // Mask 0x7 matches the goods-count reads, so mboundView6 and mboundView3 are written on
        // every pass.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatMeiTestingLocalizationsJianTestingLocalizationsLeftParenthesis);
            com.aw.citycommunity.widget.DataBindingAdapters.bindFieldSelectValue(this.mboundView3, orderGoodsCountReducer1MtestingLocalizationsJian);
        }
    }
    /**
     * Fires when mboundView4's value changes. It reads the value with getDifvValue and stores it
     * through setUserName on the current order. With no order the edit is dropped.
     */
    private android.databinding.InverseBindingListener userNameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.userName
            //         is order.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(mboundView4);
            // order
            com.aw.citycommunity.entity.MyOrderEntity order = mOrder;
            // order != null
            boolean orderJavaLangObjectNull = false;



            // Reads mOrder once into a local, so the check and the write use the same object.
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {




                order.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as userNameWatcher but for mboundView5 and setTelephone. An edit is stored without
     * redrawing, since no telephone property id is mapped in onChangeOrder.
     */
    private android.databinding.InverseBindingListener telephoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of order.telephone
            //         is order.setTelephone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(mboundView5);
            // order
            com.aw.citycommunity.entity.MyOrderEntity order = mOrder;
            // order != null
            boolean orderJavaLangObjectNull = false;



            // Reads mOrder once into a local, so the check and the write use the same object.
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {




                order.setTelephone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.goodsCount
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public static SubmitOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubmitOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_submit_order into root, attaching it if asked, and
        // returns its binding cast to this class.
        return (SubmitOrderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.aw.citycommunity.R.layout.activity_submit_order, root, attachToRoot, bindingComponent);
    }
    public static SubmitOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubmitOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_submit_order, null, false), bindingComponent);
    }
    public static SubmitOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SubmitOrderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/activity_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubmitOrderBinding(bindingComponent, view);
    }
}
