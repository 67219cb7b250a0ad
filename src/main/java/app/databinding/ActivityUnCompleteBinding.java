/*
 * Binds an order entity to a screen for an order that is not yet complete, and does so by handing
 * the order to an included order-info layout, which shows its details. setOrder observes the order
 * and marks it dirty. executeBindings passes the order on and then runs the included binding's own
 * bindings. Changes reported by the order, or by the included layout, come back through
 * onFieldChange and set dirty bits.
 */
package app.databinding;

import android.view.View;

import com.aw.citycommunity.R;

public class ActivityUnCompleteBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The order-info layout takes slot 2 inside the container at slot 1. The views that carry
        // only an id take slots 3 to 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"include_order_info"},
            new int[] {2}, new int[] {R.layout.include_order_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.uncomplete_top_info_rl, 3);
        sViewsWithIds.put(R.id.uncomplete_time_out_tip_tv, 4);
        sViewsWithIds.put(R.id.uncomplete_ensure_btn, 5);
    }
    // views
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.ScrollView rootScroll;
    public final app.databinding.IncludeOrderInfoBinding includeOrderInfo;
    public final android.widget.Button ensureBtn;
    public final android.widget.TextView timeOutTipTv;
    public final android.widget.LinearLayout topInfoLayout;
    // variables
    private com.aw.citycommunity.entity.MyOrderEntity order;
    // pending rebind flags: 0x1 included layout, 0x2 order, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The super call reserves two observed local fields: 0 for the included layout and 1 for the
     * order. mapBindings fills 6 slots.
     */
    public ActivityUnCompleteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.includeOrderInfo = (app.databinding.IncludeOrderInfoBinding) bindings[2];
        setContainedBinding(this.includeOrderInfo);
        this.ensureBtn = (android.widget.Button) bindings[5];
        this.timeOutTipTv = (android.widget.TextView) bindings[4];
        this.topInfoLayout = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the flags to the full-rebind bit alone and also invalidates the included binding
     * before the rebind is scheduled.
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
     * True while this binding or the included order-info binding has bindings that have not yet
     * been executed.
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
     * Variable id 123 is routed to setOrder; any other id returns false. A value that is not a
     * MyOrderEntity fails at the cast.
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
     * updateRegistration comes first, so local field 1 listens to the new order before the order
     * is stored and marked dirty. A null order removes the listener.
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
     * Local field 0 is the included layout and local field 1 is the order; any other id returns
     * false.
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
     * A whole-object change notification (field id 0) sets the same bit, 0x2, that replacing the
     * order sets, so the order is passed down again. Notifications for single properties return
     * false and are not acted on here.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aw.citycommunity.entity.MyOrderEntity order = this.order;

        // 0x6 means the order was replaced or changed (0x2), or a full rebind is pending (0x4).
        // For example, flags of 0x1 from the included layout alone give 0x1 & 0x6 = 0, and the
        // order is not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {
            includeOrderInfo.setOrderEntity(order);
        }
        // The included binding is executed on every pass, so its own pending changes are applied
        // even when this binding's mask is clear.
        executeBindingsOn(includeOrderInfo);
    }

    public static ActivityUnCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUnCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUnCompleteBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_un_complete, root, attachToRoot, bindingComponent);
    }
    public static ActivityUnCompleteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUnCompleteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_un_complete, null, false), bindingComponent);
    }
    public static ActivityUnCompleteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view tagged for the un-complete layout; any other tag throws a
     * RuntimeException.
     */
    public static ActivityUnCompleteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_un_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnCompleteBinding(bindingComponent, view);
    }
}
