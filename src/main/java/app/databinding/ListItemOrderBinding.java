/*
 * Binds an OrderEntity to an order list row. The creation time, a status text and a total-count
 * line are bound from the order. The row's other fifteen views are only located and exposed as
 * fields for callers to fill or wire up. setOrder and change events from the order set bits in
 * mDirtyFlags: 0x1 the order, 0x2 createTime, 0x4 status and 0x8 totalCount. 0x10 is a full
 * rebind. executeBindings takes and clears those bits under the lock and rebuilds only the texts
 * whose masks they hit. The status text comes from BizUtils.getOrderStatusText.
 */
package app.databinding;

import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.util.BizUtils;

public class ListItemOrderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 4–18 for views found by id rather than by tag. These views
     * get no setTag(null) and no data here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order_item_goods_info_layout, 4);
        sViewsWithIds.put(R.id.order_item_img, 5);
        sViewsWithIds.put(R.id.list_item_order_goods_title_tv, 6);
        sViewsWithIds.put(R.id.list_item_order_property_tv, 7);
        sViewsWithIds.put(R.id.list_item_order_goods_price_tv, 8);
        sViewsWithIds.put(R.id.list_item_order_goods_count_tv, 9);
        sViewsWithIds.put(R.id.order_item_recycle_view, 10);
        sViewsWithIds.put(R.id.order_price_tv, 11);
        sViewsWithIds.put(R.id.list_item_order_bottom_bar, 12);
        sViewsWithIds.put(R.id.order_over_nav_var, 13);
        sViewsWithIds.put(R.id.order_delete_tv, 14);
        sViewsWithIds.put(R.id.order_buy_again_tv, 15);
        sViewsWithIds.put(R.id.order_cancel_order_tv, 16);
        sViewsWithIds.put(R.id.order_buy_tv, 17);
        sViewsWithIds.put(R.id.order_sure_receive_tv, 18);
    }
    private final android.widget.RelativeLayout root;
    private final android.widget.TextView createTime;
    private final android.widget.TextView status;
    private final android.widget.TextView totalCount;
    /**
     * The public views are never written by executeBindings; callers set their content and
     * listeners.
     */
    public final android.widget.RelativeLayout bottomBar;
    public final android.widget.TextView goodsCount;
    public final android.widget.TextView goodsPrice;
    public final android.widget.TextView goodsTitle;
    public final android.widget.TextView goodsProperty;
    public final android.widget.TextView buyAgainButton;
    public final android.widget.TextView buyButton;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView deleteButton;
    public final android.widget.LinearLayout goodsInfoLayout;
    public final android.widget.ImageView goodsImage;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout overNavBar;
    public final android.widget.TextView orderPrice;
    public final android.widget.TextView sureReceiveButton;
    private com.aw.citycommunity.entity.OrderEntity order;

    // one bit per observed property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public ListItemOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, local id 0, which setOrder uses for the order.
        super(bindingComponent, root, 1);
        // 19 slots: 0 is the root, 1–3 are the tagged createTime, status and totalCount views, and
        // 4–18 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bottomBar = (android.widget.RelativeLayout) bindings[12];
        this.goodsCount = (android.widget.TextView) bindings[9];
        this.goodsPrice = (android.widget.TextView) bindings[8];
        this.goodsTitle = (android.widget.TextView) bindings[6];
        this.goodsProperty = (android.widget.TextView) bindings[7];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Only the four tagged views have their lookup tags cleared; the id-found ones keep
        // theirs.
        this.root.setTag(null);
        this.createTime = (android.widget.TextView) bindings[1];
        this.createTime.setTag(null);
        this.status = (android.widget.TextView) bindings[2];
        this.status.setTag(null);
        this.totalCount = (android.widget.TextView) bindings[3];
        this.totalCount.setTag(null);
        this.buyAgainButton = (android.widget.TextView) bindings[15];
        this.buyButton = (android.widget.TextView) bindings[17];
        this.cancelButton = (android.widget.TextView) bindings[16];
        this.deleteButton = (android.widget.TextView) bindings[14];
        this.goodsInfoLayout = (android.widget.LinearLayout) bindings[4];
        this.goodsImage = (android.widget.ImageView) bindings[5];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.overNavBar = (android.widget.LinearLayout) bindings[13];
        this.orderPrice = (android.widget.TextView) bindings[11];
        this.sureReceiveButton = (android.widget.TextView) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to all three view masks (0x13, 0x15 and 0x19), so a full rebind
                // rebuilds every bound text.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // id of the order variable
            case 122 :
                // A value that is not an OrderEntity fails the cast with a ClassCastException.
                setOrder((com.aw.citycommunity.entity.OrderEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setOrder(com.aw.citycommunity.entity.OrderEntity order) {
        // Registers before storing, so the listener moves from the old order to the new one under
        // id 0.
        updateRegistration(0, order);
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.OrderEntity getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.aw.citycommunity.entity.OrderEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(com.aw.citycommunity.entity.OrderEntity Order, int fieldId) {
        // Property ids not listed return false, so other order properties cause no rebind.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // createTime changed
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // status changed
            case 211: {
                // A status change sets 0x4, which matches only the 0x15 mask, so just the status
                // text is recomputed.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // totalCount changed
            case 224: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot-and-clear inside the lock keeps a change that races with binding from being
            // lost; it leaves bits for a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String orderCreateTime = null;
        java.lang.String orderTotalCountConcatenated = null;
        com.aw.citycommunity.entity.OrderEntity order = this.order;
        // These primitives default to 0, and that 0 is used when the order is null.
        int orderTotalCount = 0;
        int orderStatus = 0;
        java.lang.String orderStatusOrderStatusText = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x13L) != 0 && order != null) {
                    // read Order.createTime
                    orderCreateTime = order.getCreateTime();
                }


                // 0x19 is 0x1 | 0x8 | 0x10. With totalCount 3 the text is the gong string, then
                // "3", then the goods_count string; with no order the number is 0.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (order != null) {
                        // read Order.totalCount
                        orderTotalCount = order.getTotalCount();
                    }
                    // read @string/gong + Order.totalCount + @string/goods_count
                    orderTotalCountConcatenated = totalCount.getResources().getString(R.string.gong) + orderTotalCount + totalCount.getResources().getString(R.string.goods_count);
                }


                // 0x15 is 0x1 | 0x4 | 0x10. The status is read only here, and
                // BizUtils.getOrderStatusText is called even with no order, receiving 0.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (order != null) {
                        // read Order.status
                        orderStatus = order.getStatus();
                    }


                    // read BizUtils.getOrderStatusText(Order.status)
                    orderStatusOrderStatusText = BizUtils.getOrderStatusText(orderStatus);
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // With a null order the creation time text is set from null.
            TextViewBindingAdapter.setText(this.createTime, orderCreateTime);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.status, orderStatusOrderStatusText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.totalCount, orderTotalCountConcatenated);
        }
    }
    public static ListItemOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemOrderBinding)android.databinding.DataBindingUtil.<ListItemOrderBinding>inflate(inflater, com.aw.citycommunity.R.layout.list_item_order, parent, attachToParent, bindingComponent);
    }
    public static ListItemOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the root through bind.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.list_item_order, null, false), bindingComponent);
    }
    public static ListItemOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException reports the tag
        // found.
        if (!"layout/list_item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemOrderBinding(bindingComponent, view);
    }
}
