/*
 * Lists refund requests through data binding and loads each request's order item image through
 * ImageLoader.loadImage200. A tap on the cancel text passes the request's return id to the
 * RefundCancelListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RefundEntity;
import com.aw.citycommunity.util.ImageLoader;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class RefundAdapter extends RecyclerListAdapter<RefundEntity> {

    private RefundCancelListener listener;

    /**
     * Must be called before any cancel tap, because the click handler calls the listener without a
     * check.
     */
    public void setListener(RefundCancelListener listener) {
        this.listener = listener;
    }

    public RefundAdapter(Context context, List<RefundEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_order_refund;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, final RefundEntity entity, int position) {
        binding.setVariable(161, entity);
        binding.executePendingBindings();

        ImageView img = (ImageView) holder.findView(R.id.order_item_img);
        // getShoppingOrderItem() must be non-null for every entity bound here.
        ImageLoader.loadImage200(getContext(), img, entity.getShoppingOrderItem().getImageUrl());

        holder.findView(R.id.list_item_order_refund_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefundCancel(entity.getShoppingOrderReturnId());
            }
        });
    }

    /**
     * Receives the shopping order return id of the row whose cancel text was tapped.
     */
    public interface RefundCancelListener{
        void onRefundCancel(String orderReturnId);
    }
}
