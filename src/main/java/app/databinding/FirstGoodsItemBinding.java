/*
 * Binds one goods entity to a list row's image and category text. setGoods registers the entity in
 * observable slot 0 and marks it dirty. executeBindings then reads the image URL and category name
 * and writes them to the image view and categoryTv. Changes are handled only as a whole: the only
 * property id acted on is 0, so every refresh rewrites both views.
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

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class FirstGoodsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // descTv is found by its id but has no expression, so it is left for callers to fill and
        // is exposed publicly.
        sViewsWithIds.put(R.id.desc_tv, 3);
    }
    // variables
    private GoodsEntity goods;
    private long mDirtyFlags = -1L;
    // views
    public final TextView descTv;
    private final LinearLayout root;
    private final ImageView imageView;
    public final TextView categoryTv;

    public FirstGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the goods entity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.descTv = (TextView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.categoryTv = (TextView) bindings[2];
        this.categoryTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and the single update mask 0x3 includes it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 98 is the only one accepted; other ids return false.
        if (98 == variableId) {
            setGoods((GoodsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(GoodsEntity Goods) {
        // Moves the change listener from the previous goods to the new one before storing it.
        updateRegistration(0, Goods);
        this.goods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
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
    /**
     * Only id 0, meaning all properties changed, marks the goods dirty; any other property id
     * returns false, so no rebind is requested for it.
     */
    private boolean onChangeGoods(GoodsEntity Goods, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        String goodsCategoryName = null;
        GoodsEntity goods = this.goods;
        String goodsImageUrl = null;

        // Both getters run only when something is dirty and goods exists; with no goods both
        // values stay null and are still passed to the setters below.
        if ((dirtyFlags & 0x3L) != 0 && goods != null) {
            // read goods.imageUrl
            goodsImageUrl = goods.getImageUrl();
            // read goods.categoryName
            goodsCategoryName = goods.getCategoryName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image goes through an app image adapter with the URL rather than being set
            // directly.
            DataBindingAdapters.loadImageUrl(this.imageView, goodsImageUrl);
            TextViewBindingAdapter.setText(this.categoryTv, goodsCategoryName);
        }
    }

    public static FirstGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FirstGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding through its layout lookup,
        // which ends in the constructor.
        return DataBindingUtil.<FirstGoodsItemBinding>inflate(inflater, R.layout.list_item_first_goods, root, attachToRoot, bindingComponent);
    }
    public static FirstGoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FirstGoodsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.list_item_first_goods, null, false), bindingComponent);
    }
    public static FirstGoodsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FirstGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with a RuntimeException before any
        // cast.
        if (!"layout/list_item_first_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FirstGoodsItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
