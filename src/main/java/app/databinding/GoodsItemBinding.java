/*
 * Renders one GoodsEntity as a product row: an image loaded from its URL, its name, and its sell
 * count followed by a string resource. The price text and the add-to-cart image are reached
 * through the id table and exposed as public fields, but nothing here writes to them. setGoods or
 * a whole-object notice sets bit 1, invalidateAll sets bit 2, and executeBindings clears both
 * under the lock and, when either is set, refreshes all three bound views together.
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
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;
import android.databinding.adapters.TextViewBindingAdapter;

public class GoodsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView addCartImage;
    private GoodsEntity goods;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final ImageView goodsImage;
    public final TextView nameText;
    public final TextView sellCountText;
    public final TextView priceText;

    static {
        // Both id-only views come after the four tagged views: tv_price goes in slot 4 and
        // iv_add_cart in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.iv_add_cart, 5);
    }

    public GoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the single observable local field tracks the goods entity.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // addCartImage and priceText are not given a null tag, because they are looked up by id,
        // not by tag.
        this.addCartImage = ((ImageView) bindings[5]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.goodsImage = ((ImageView) bindings[1]);
        this.goodsImage.setTag(null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag(null);
        this.sellCountText = ((TextView) bindings[3]);
        this.sellCountText.setTag(null);
        this.priceText = ((TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. It overwrites any pending bits, since mask 3
            // already covers everything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 67: // goods
                setGoods((GoodsEntity) variable);
                return true;
        }
        return false;
    }

    public void setGoods(GoodsEntity goods) {
        // Moves the change observer to the new entity, so notices from the old one stop reaching
        // onFieldChange.
        updateRegistration(0, goods);
        this.goods = goods;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(67);
        // The rebind is deferred; views change only when executeBindings runs.
        super.requestRebind();
    }
    public GoodsEntity getGoods() {
        return goods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((GoodsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(GoodsEntity Goods, int fieldId) {
        // Only a whole-object notice (field 0) sets bit 1. Property-specific ids fall through to
        // false and request no rebind.
        switch (fieldId) {
            case 0: { // whole object changed
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null goods these stay as set here: no URL, no name and a count of 0.
        int goodsSellCount = 0;
        String goodsSellCountStr = null;
        String goodsImageUrl = null;
        String goodsName = null;
        com.aw.citycommunity.entity.GoodsEntity goods = this.goods;

        if ((dirtyFlags & 3) != 0) {

            if (goods != null) {
                // read goods.imageUrl
                goodsImageUrl = goods.getImageUrl();
                // read goods.sellCount
                goodsSellCount = goods.getSellCount();
                // read goods.name
                goodsName = goods.getName();
            }


            // read (goods.sellCount) + (sellCountText.Resources.getString(R.string.pay_count))
            goodsSellCountStr = (goodsSellCount) + (sellCountText.getResources().getString(R.string.pay_count));
        }
        // The same mask 3 as the read block, since all three views come from the single goods
        // variable.
        if ((dirtyFlags & 3) != 0) {
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.goodsImage, goodsImageUrl);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
            TextViewBindingAdapter.setText(this.sellCountText, goodsSellCountStr);
        }
    }

    public static GoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the list_item_goods layout.
        return (GoodsItemBinding)DataBindingUtil.<GoodsItemBinding>inflate(inflater, R.layout.list_item_goods, root, attachToRoot, bindingComponent);
    }
    public static GoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.list_item_goods, null, false), bindingComponent);
    }
    public static GoodsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag marks the list_item_goods layout.
        if (!"layout/list_item_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsItemBinding(bindingComponent, view);
    }
}
