/*
 * Binds an OrderItemEntity to an order-detail row, showing the goods name, a count line and a
 * price line. setOrderItem registers the item for change events, and onChangeOrderItem maps each
 * property change to a bit: 0x1 the item, 0x2 goodName, 0x4 count and 0x8 realPrice. 0x10 is a
 * full rebind. executeBindings snapshots those bits and rebuilds only the texts whose masks are
 * hit. The image, property and refund views are located and exposed but never filled here.
 */
package app.databinding;

import android.view.View;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;

public class ListItemOrderDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4–6 are found by view id, not by tag, and get no data from this binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_item_order_detail, 4);
        sViewsWithIds.put(R.id.order_detail_property_tv, 5);
        sViewsWithIds.put(R.id.order_detail_refund_apply_tv, 6);
    }
    private final android.widget.LinearLayout container;
    private final android.widget.TextView goodsName;
    private final android.widget.TextView price;
    /**
     * Public views that executeBindings never writes; callers supply their content and listeners.
     */
    public final android.widget.ImageView goodsImage;
    public final android.widget.TextView count;
    public final android.widget.TextView property;
    public final android.widget.TextView refundButton;
    private com.aw.citycommunity.entity.OrderItemEntity orderItem;

    // one bit per observed property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public ListItemOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 7 slots: 0 is the container, 1 the goods name, 2 the count, 3 the price, and 4–6 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsImage = (android.widget.ImageView) bindings[4];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.goodsName = (android.widget.TextView) bindings[1];
        this.goodsName.setTag(null);
        this.price = (android.widget.TextView) bindings[3];
        this.price.setTag(null);
        this.count = (android.widget.TextView) bindings[2];
        this.count.setTag(null);
        this.property = (android.widget.TextView) bindings[5];
        this.refundButton = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10, which all three view masks (0x13, 0x15 and
                // 0x19) contain.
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
        // Returns false for any id but the order item variable, so the caller sees the variable
        // was not applied.
        boolean variableSet = true;
        switch (variableId) {
            // id of the order item variable
            case 98 :
                setOrderItem((com.aw.citycommunity.entity.OrderItemEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setOrderItem(com.aw.citycommunity.entity.OrderItemEntity orderItem) {
        // Moves the change listener to the new item under local id 0, the only observed slot.
        updateRegistration(0, orderItem);
        this.orderItem = orderItem;
        synchronized(this) {
            // 0x1 is in every view mask, so a new item refreshes all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.OrderItemEntity getOrderItem() {
        return orderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderItem((com.aw.citycommunity.entity.OrderItemEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItem(com.aw.citycommunity.entity.OrderItemEntity OrderItem, int fieldId) {
        // Property ids not listed return false, so no rebind follows.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // goodName changed
            case 66: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // count changed
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // realPrice changed
            case 153: {
                // A realPrice change sets 0x8, which matches only the 0x19 mask, so only the price
                // text is rebuilt.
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
            // Clearing the bits inside the same lock ensures a change made during binding starts a
            // new pass rather than being dropped.
            mDirtyFlags = 0;
        }
        int orderItemCount = 0;
        // Count and price default to 0 and 0.0, so a null item still produces both lines with zero
        // values.
        double orderItemRealPrice = 0.0;
        com.aw.citycommunity.entity.OrderItemEntity orderItem = this.orderItem;
        java.lang.String orderItemRealPriceOrderItemRealPriceConcatenated = null;
        java.lang.String orderItemGoodName = null;
        java.lang.String orderItemCountOrderItemCountConcatenated = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x15 is 0x1 | 0x4 | 0x10. With count 2 the text is the count string followed by
                // "2".
                if ((dirtyFlags & 0x15L) != 0) {
                    if (orderItem != null) {
                        // read OrderItem.count
                        orderItemCount = orderItem.getCount();
                    }
                    // read @string/count + OrderItem.count
                    orderItemCountOrderItemCountConcatenated = count.getResources().getString(R.string.count) + orderItemCount;
                }


                if ((dirtyFlags & 0x19L) != 0) {
                    if (orderItem != null) {
                        // read OrderItem.realPrice
                        orderItemRealPrice = orderItem.getRealPrice();
                    }
                    // read @string/yang + OrderItem.realPrice
                    orderItemRealPriceOrderItemRealPriceConcatenated = price.getResources().getString(R.string.yang) + orderItemRealPrice;
                }


                // Unlike the count and price lines, the goods name stays null when there is no
                // item.
                if ((dirtyFlags & 0x13L) != 0 && orderItem != null) {
                    // read OrderItem.goodName
                    orderItemGoodName = orderItem.getGoodName();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.goodsName, orderItemGoodName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.price, orderItemRealPriceOrderItemRealPriceConcatenated);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.count, orderItemCountOrderItemCountConcatenated);
        }
    }
    public static ListItemOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemOrderDetailBinding)android.databinding.DataBindingUtil.<ListItemOrderDetailBinding>inflate(inflater, com.aw.citycommunity.R.layout.list_item_order_detail, parent, attachToParent, bindingComponent);
    }
    public static ListItemOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the root through bind.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.list_item_order_detail, null, false), bindingComponent);
    }
    public static ListItemOrderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException naming the tag
        // found.
        if (!"layout/list_item_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemOrderDetailBinding(bindingComponent, view);
    }
}
