/*
 * Binds an order entity to a screen for an order that is not yet paid. The order is forwarded to
 * an included order-info layout, and the pay button, tip views and timeout views are exposed for
 * other code to use. setOrder registers an observer on the order and schedules a rebind.
 * executeBindings passes the order down and then runs the included binding. Dirty bits from either
 * source are read and cleared in one locked step.
 */
package app.databinding;

import android.view.View;

import com.aw.citycommunity.R;

public class ActivityUnPaidBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3, inside the container at slot 1, holds the included order-info layout. The pay
        // button, the tip text, the timeout tip text and the timeout bar are the id-only views at
        // slots 4 to 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"include_order_info"},
            new int[] {3}, new int[] {R.layout.include_order_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unpaid_pay_btn, 4);
        sViewsWithIds.put(R.id.unpaid_tip_info_tv, 5);
        sViewsWithIds.put(R.id.unpaid_time_out_tip_tv, 6);
        sViewsWithIds.put(R.id.unpaid_time_out_view_bar, 7);
    }
    // views
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.ScrollView rootScroll;
    public final app.databinding.IncludeOrderInfoBinding includeOrderInfo;
    public final android.widget.Button payBtn;
    public final android.view.View tipView;
    public final android.widget.TextView timeOutTipTv;
    public final android.view.View timeOutViewBar;
    public final android.widget.TextView tipInfoTv;
    public final android.widget.LinearLayout tipLayout;
    // variables
    private com.aw.citycommunity.entity.MyOrderEntity order;
    // pending rebind flags: 0x1 included layout, 0x2 order, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The super call declares two observed local fields, 0 for the included layout and 1 for the
     * order; mapBindings fills 8 slots from the view tree.
     */
    public ActivityUnPaidBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.includeOrderInfo = (app.databinding.IncludeOrderInfoBinding) bindings[3];
        setContainedBinding(this.includeOrderInfo);
        this.payBtn = (android.widget.Button) bindings[4];
        this.tipView = (android.view.View) bindings[2];
        this.tipView.setTag(null);
        this.timeOutTipTv = (android.widget.TextView) bindings[6];
        this.timeOutViewBar = (android.view.View) bindings[7];
        this.tipInfoTv = (android.widget.TextView) bindings[5];
        this.tipLayout = (android.widget.LinearLayout) bindings[2];
        this.tipLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Sets only the full-rebind bit and cascades the invalidation to the included binding, so the
     * next pass redoes both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeOrderInfo.invalidateAll();
        requestRebind();
    }
    /**
     * Pending work in the included binding counts as pending here, so code waiting on this binding
     * also waits for the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOrderInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only variable id 123 sets anything, through setOrder; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 123 :
                setOrder((com.aw.citycommunity.entity.MyOrderEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The observer registration is moved to the new order before the field is assigned, so
     * notifications from the replaced order stop reaching this binding.
     */
    public void setOrder(com.aw.citycommunity.entity.MyOrderEntity Order) {
        updateRegistration(1, Order);
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.MyOrderEntity getOrder() {
        return order;
    }

    /**
     * Dispatches on the local field id given at registration: 0 goes to the included binding and 1
     * to the order.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOrderInfo((app.databinding.IncludeOrderInfoBinding) object, fieldId);
            case 1 :
                return onChangeOrder((com.aw.citycommunity.entity.MyOrderEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOrderInfo(app.databinding.IncludeOrderInfoBinding includeOrderInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Only the whole-object notification, field id 0, marks the order dirty; property-level ids
     * return false.
     */
    private boolean onChangeOrder(com.aw.citycommunity.entity.MyOrderEntity Order, int fieldId) {
        switch (fieldId) {
            case 0:
                {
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
        // The locked copy-then-clear means that a change arriving mid-pass starts a new set of
        // bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aw.citycommunity.entity.MyOrderEntity order = this.order;

        // For example, after setOrder the flags are 0x2, 0x2 & 0x6 = 2, and the included layout
        // receives the order, null included.
        if ((dirtyFlags & 0x6L) != 0) {
            includeOrderInfo.setOrderEntity(order);
        }
        // The child is executed unconditionally at the end, after it has received any new order.
        executeBindingsOn(includeOrderInfo);
    }

    public static ActivityUnPaidBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUnPaidBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUnPaidBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_un_paid, root, attachToRoot, bindingComponent);
    }
    public static ActivityUnPaidBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUnPaidBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_un_paid, null, false), bindingComponent);
    }
    public static ActivityUnPaidBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a binding only for a view tagged for the un-paid layout; a mismatched tag throws a
     * RuntimeException.
     */
    public static ActivityUnPaidBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_un_paid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnPaidBinding(bindingComponent, view);
    }
}
