/*
 * Shows one GoodsEntity as a collection row: an image loaded from its URL, its name, and its sell
 * count followed by a string resource. setGoods and whole-object change notices set bit 1,
 * invalidateAll sets bit 2, and executeBindings clears both under the lock and, if either was set,
 * rewrites all three bound views at once. Property notices other than field 0 are ignored, so a
 * changed name appears only after setGoods is called again or the entity reports a whole-object
 * change.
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

public class GoodsCollectItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private GoodsEntity goods;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final ImageView goodsImage;
    public final TextView nameText;
    public final TextView sellCountText;
    public final TextView priceText;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_price is found only by id, so it lands in slot 4, after the four tagged views in
        // slots 0 to 3.
        sViewsWithIds.put(R.id.tv_price, 4);
    }

    public GoodsCollectItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, slot 0, is reserved for goods.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.goodsImage = ((ImageView) bindings[1]);
        this.goodsImage.setTag(null);
        this.nameText = ((TextView) bindings[2]);
        this.nameText.setTag(null);
        this.sellCountText = ((TextView) bindings[3]);
        this.sellCountText.setTag(null);
        // priceText keeps its tag, and no expression in this binding writes to it.
        this.priceText = ((TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; the single mask 3 in executeBindings includes it, so
            // every view is rewritten.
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
        // Re-points the slot-0 observer at the new entity before the field is replaced.
        updateRegistration(0, goods);
        this.goods = goods;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 67 is the goods variable id, the same id setVariable accepts.
        notifyPropertyChanged(67);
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
        // Only field 0 (the whole object) counts. Any specific property id returns false, and no
        // rebind is requested.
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
        // These defaults stay when goods is null: the image URL and name are null and the count is
        // 0.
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
        // All three views depend on the same bits, so one mask drives all of the writes.
        if ((dirtyFlags & 3) != 0) {
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.goodsImage, goodsImageUrl);
            TextViewBindingAdapter.setText(this.nameText, goodsName);
            TextViewBindingAdapter.setText(this.sellCountText, goodsSellCountStr);
        }
    }

    public static GoodsCollectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsCollectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // R.layout.list_item_goods_collect is the only layout this binding accepts.
        return (GoodsCollectItemBinding)DataBindingUtil.<GoodsCollectItemBinding>inflate(inflater, R.layout.list_item_goods_collect, root, attachToRoot, bindingComponent);
    }
    public static GoodsCollectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsCollectItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_goods_collect, null, false), bindingComponent);
    }
    public static GoodsCollectItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsCollectItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from any other layout with a RuntimeException.
        if (!"layout/list_item_goods_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsCollectItemBinding(bindingComponent, view);
    }
}
