/*
 * Binds each ordered goods line to a row: the data-binding variable gets the entity, then the
 * product image and the chosen property name are filled in by hand. Only an adapter built with
 * mode 4 shows a refund control, and its text and tap action follow the item's status. Status 2
 * opens the refund application screen for a result, statuses 3 and 4 report the tap to the
 * RefundActionListener, and any other status shows the default text with no action. setListener
 * must be called before a status 3 or 4 row can be tapped.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.OrderItemEntity;
import com.aw.citycommunity.ui.activity.RefundApplyActivity;
import com.aw.citycommunity.util.ImageLoader;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import listener.SafeClickListener;

import java.util.List;

public class OrderDetailAdapter extends RecyclerListAdapter<OrderItemEntity> {

    /**
     * Fixed at construction; 4 is the only value that makes the refund control visible.
     */
    private int mode;

    private RefundActionListener listener;

    public void setListener(RefundActionListener listener) {
        this.listener = listener;
    }

    public OrderDetailAdapter(Context context, List<OrderItemEntity> entities, int mode) {
        super(context, entities);
        this.mode = mode;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_order_detail;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, OrderItemEntity entity, int position) {
        binding.setVariable(98, entity);
        binding.executePendingBindings();
        ImageView imageView = (ImageView) holder.findView(R.id.list_item_order_detail);
        ImageLoader.loadWithErrorImage(getContext(), imageView, entity.getImageUrl());

        TextView property = (TextView) holder.findView(R.id.order_detail_property_tv);
        // A missing property value blanks the text, so a recycled row does not keep the previous
        // item's property name.
        if (entity.getShoppingPropertyValue() != null) {
            property.setText(entity.getShoppingPropertyValue().getName());
        } else {
            property.setText("");
        }

        TextView refundApply = (TextView) holder.findView(R.id.order_detail_refund_apply_tv);
        if (mode == 4) {
            //显示退款按钮
            refundApply.setVisibility(View.VISIBLE);
            // On first bind the layout's own button text is cached in a tag keyed by the view id,
            // because statuses 3 and 4 overwrite the text. A recycled row with status 2 or another
            // status restores the default from the tag instead of showing, say, 退款中 left by an
            // earlier item.
            CharSequence defaultText = (CharSequence) refundApply.getTag(R.id.order_detail_refund_apply_tv);
            if (defaultText == null) {
                defaultText = refundApply.getText();
                refundApply.setTag(R.id.order_detail_refund_apply_tv, defaultText);
            }
            if (entity.getStatus() == 2) {
                refundApply.setText(defaultText);
                refundApply.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Intent intent = new Intent(getContext(), RefundApplyActivity.class);
                        // The order item id travels under extra_order_item_id. getContext() must
                        // be an Activity for the cast below, and the result comes back to that
                        // Activity's onActivityResult.
                        intent.putExtra("extra_order_item_id", entity.getShoppingOrderItemId());
                        ((Activity) getContext()).startActivityForResult(intent, 1935);
                    }
                });
            } else if (entity.getStatus() == 3) {
                refundApply.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Passes the current status (3 here) with the order item id, so the
                        // listener can tell a refund in progress from a finished one.
                        listener.onRefundAction(entity.getStatus(), entity.getShoppingOrderItemId());
                    }
                });
                refundApply.setText("退款中");
            } else if (entity.getStatus() == 4) {
                refundApply.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        listener.onRefundAction(entity.getStatus(), entity.getShoppingOrderItemId());
                    }
                });
                refundApply.setText("退款完成");
            } else {
                // Clearing the listener stops a recycled row from keeping a click action bound to
                // another item.
                refundApply.setOnClickListener(null);
                refundApply.setText(defaultText);
            }

        } else {
            //不显示退款按钮
            refundApply.setVisibility(View.GONE);
        }
    }

    /**
     * Receives taps on rows whose refund is in progress (type 3) or finished (type 4), together
     * with the order item id.
     */
    public interface RefundActionListener{
        void onRefundAction(int type, String orderItemId);
    }
}
