/*
 * Shows one product image per order item, loaded from the item's image URL with an error image as
 * fallback; no other field of the entity is bound and no binding variable is set.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.OrderItemEntity;
import com.aw.citycommunity.util.ImageLoader;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 订单商品图片
 */
class OrderItemsAdapter extends RecyclerListAdapter<OrderItemEntity> {

    /**
     * Package-private, so only classes in this package can create this adapter.
     */
    OrderItemsAdapter(Context context, List<OrderItemEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_order_items;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, OrderItemEntity entity, int position) {
        ImageView imageView = (ImageView) holder.findView(R.id.order_items_another_img);
        ImageLoader.loadWithErrorImage(getContext(), imageView, entity.getImageUrl());
    }
}
