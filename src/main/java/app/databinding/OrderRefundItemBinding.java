/*
 * Binds a RefundEntity, together with the OrderItemEntity that its getShoppingOrderItem returns,
 * to one row of the list_item_order_refund layout. Two objects are observed: slot 0 holds the
 * refund given to setRefund, and slot 1 holds the nested order item. executeBindings re-registers
 * slot 1 each time it re-reads the item. Change callbacks from either object set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, then writes only the texts and the
 * visibility whose masks meet them. A null refund or item falls back to status 0, a count of 0, a
 * price of 0.0, or null text.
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

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.OrderItemEntity;
import com.aw.citycommunity.entity.RefundEntity;
import com.aw.citycommunity.util.BizUtils;

public class OrderRefundItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the three views found by id, in slots 9 to 11. Slots 0 to 8 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView quantityText;
    public final TextView priceText;
    public final TextView goodsNameText;
    public final LinearLayout statusLayout;
    public final TextView cancelText;
    public final LinearLayout goodsInfoLayout;
    public final ImageView goodsImage;
    public final TextView realPriceText;
    private RefundEntity refund;
    /**
     * Bit 1 is a new refund or a whole-refund change, and bit 2 is refund field 193 or a whole
     * order item change. Bit 4 is refund field 40, bit 8 refund field 211, bit 16 item field 66,
     * bit 32 item field 153, bit 64 item field 39, and bit 128 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView createTimeText;
    private final TextView statusText;
    private final TextView goodsCountText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_item_goods_info_layout, 9);
        sViewsWithIds.put(R.id.order_item_img, 10);
        sViewsWithIds.put(R.id.list_item_order_refund_cancel_tv, 11);
    }

    public OrderRefundItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: the refund and its order item.
        super(bindingComponent, root, 2);
        // 12 view slots, with index 0 being the root layout.
        Object[] views = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.quantityText = (TextView) views[5];
        this.quantityText.setTag(null);
        this.priceText = (TextView) views[4];
        this.priceText.setTag(null);
        this.goodsNameText = (TextView) views[3];
        this.goodsNameText.setTag(null);
        this.statusLayout = (LinearLayout) views[8];
        this.statusLayout.setTag(null);
        this.cancelText = (TextView) views[11];
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.createTimeText = (TextView) views[1];
        this.createTimeText.setTag(null);
        this.statusText = (TextView) views[2];
        this.statusText.setTag(null);
        this.goodsCountText = (TextView) views[6];
        this.goodsCountText.setTag(null);
        this.goodsInfoLayout = (LinearLayout) views[9];
        this.goodsImage = (ImageView) views[10];
        this.realPriceText = (TextView) views[7];
        this.realPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask that executeBindings tests, so every bound view is
            // rewritten.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 161 is the variable id for the refund. Other ids return false.
            case 161:
                setRefund((RefundEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRefund(RefundEntity Refund) {
        // Only slot 0 moves here. Slot 1, the order item, is re-registered during executeBindings.
        updateRegistration(0, Refund);
        this.refund = Refund;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    public RefundEntity getRefund() {
        return this.refund;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Callbacks from the nested order item arrive with localFieldId 1, because
                // executeBindings registered the item in that slot.
                return onChangeRefund((RefundEntity) object, fieldId);
            case 1:
                return onChangeShoppingOrderItem((OrderItemEntity) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Refund field 193 shares bit 2 with a whole order item change. Bit 2 is in the item masks
     * 243, 195, 147 and 163, so either change makes the item be read again.
     */
    private boolean onChangeRefund(RefundEntity Refund, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 40:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 193:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 211:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Field 39 drives the count texts through bit 64, field 66 the goods name through bit 16, and
     * field 153 the prices through bit 32.
     */
    private boolean onChangeShoppingOrderItem(OrderItemEntity shoppingOrderItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 39:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            case 66:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 153:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int refundStatus;
        OrderItemEntity shoppingOrderItem;
        int goodsCount;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String goodsCountTextJavaLangObjectGoodsCount = null;
        String createTime = null;
        String quantityTextJavaLangObjectChengJavaLangObjectGoodsCount = null;
        String priceTextJavaLangObjectYangJavaLangObjectRealPrice = null;
        String goodName = null;
        int statusLayoutVisibility = 0;
        String realPriceTextJavaLangObjectYangJavaLangObjectRealPrice = null;
        RefundEntity refund = this.refund;
        String refundStatusText = null;
        // Each mask selects the bindings whose source values changed since the last pass.
        if ((255 & dirtyFlags) != 0) {
            // 137 = 128 + 8 + 1. A full invalidation, refund field 211, or a new refund recomputes
            // the status text and the layout visibility.
            if ((137 & dirtyFlags) != 0) {
                if (refund != null) {
                    refundStatus = refund.getStatus();
                } else {
                    // A null refund behaves as status 0.
                    refundStatus = 0;
                }
                refundStatusText = BizUtils.getRefundStatusText(refundStatus);
                boolean refundStatusEqual1 = refundStatus == 1;
                if ((137 & dirtyFlags) != 0) {
                    if (refundStatusEqual1) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so only status 1 shows statusLayout. For
                // example, status 2 hides it.
                statusLayoutVisibility = refundStatusEqual1 ? 0 : 8;
            }
            // 133 = 128 + 4 + 1, so the creation time follows refund field 40.
            if ((133 & dirtyFlags) != 0) {
                if (refund != null) {
                    createTime = refund.getCreateTime();
                }
            }
            // 243 = 128 + 64 + 32 + 16 + 2 + 1, so any change that touches the item reads it again
            // from the refund.
            if ((243 & dirtyFlags) != 0) {
                if (refund != null) {
                    shoppingOrderItem = refund.getShoppingOrderItem();
                } else {
                    shoppingOrderItem = null;
                }
                // Moves the slot 1 listener to whatever item the refund now holds, so a replaced
                // item object is observed. A null item leaves slot 1 with nothing to listen to.
                updateRegistration(1, shoppingOrderItem);
                // 195 = 128 + 64 + 2 + 1.
                if ((195 & dirtyFlags) != 0) {
                    if (shoppingOrderItem != null) {
                        goodsCount = shoppingOrderItem.getCount();
                    } else {
                        goodsCount = 0;
                    }
                    // Example: a count of 3 gives the gong string followed by "3". The line below
                    // appends the goods_count string, and quantityText gets the cheng string
                    // followed by "3".
                    goodsCountTextJavaLangObjectGoodsCount = this.goodsCountText.getResources().getString(R.string.gong) + goodsCount;
                    quantityTextJavaLangObjectChengJavaLangObjectGoodsCount = this.quantityText.getResources().getString(R.string.cheng) + goodsCount;
                    goodsCountTextJavaLangObjectGoodsCount = goodsCountTextJavaLangObjectGoodsCount + this.goodsCountText.getResources().getString(R.string.goods_count);
                }
                // 147 = 128 + 16 + 2 + 1. With a null item, goodName stays null.
                if ((147 & dirtyFlags) != 0) {
                    if (shoppingOrderItem != null) {
                        goodName = shoppingOrderItem.getGoodName();
                    }
                }
                // 163 = 128 + 32 + 2 + 1. The double is appended with Java's default formatting,
                // so 12.5 shows as 12.5 and 10 as 10.0, each after the yang string.
                if ((163 & dirtyFlags) != 0) {
                    double realPrice;
                    if (shoppingOrderItem != null) {
                        realPrice = shoppingOrderItem.getRealPrice();
                    } else {
                        realPrice = 0.0d;
                    }
                    realPriceTextJavaLangObjectYangJavaLangObjectRealPrice = this.realPriceText.getResources().getString(R.string.yang) + realPrice;
                    priceTextJavaLangObjectYangJavaLangObjectRealPrice = this.priceText.getResources().getString(R.string.yang) + realPrice;
                }
            }
        }
        // Views are written only after every value is computed. With a null item the count texts
        // still show 0 and the prices 0.0.
        if ((195 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, quantityTextJavaLangObjectChengJavaLangObjectGoodsCount);
            TextViewBindingAdapter.setText(this.goodsCountText, goodsCountTextJavaLangObjectGoodsCount);
        }
        if ((163 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextJavaLangObjectYangJavaLangObjectRealPrice);
            TextViewBindingAdapter.setText(this.realPriceText, realPriceTextJavaLangObjectYangJavaLangObjectRealPrice);
        }
        if ((147 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.goodsNameText, goodName);
        }
        // Visibility and status text share mask 137, so they always change together.
        if ((137 & dirtyFlags) != 0) {
            this.statusLayout.setVisibility(statusLayoutVisibility);
            TextViewBindingAdapter.setText(this.statusText, refundStatusText);
        }
        // A null refund writes null as the creation time.
        if ((133 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.createTimeText, createTime);
        }
    }

    public static OrderRefundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderRefundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderRefundItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_order_refund, root, attachToRoot, bindingComponent);
    }

    public static OrderRefundItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderRefundItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.list_item_order_refund, null, false), bindingComponent);
    }

    public static OrderRefundItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderRefundItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, a null tag included, makes the method
        // throw a RuntimeException.
        if ("layout/list_item_order_refund_0".equals(view.getTag())) {
            return new OrderRefundItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
