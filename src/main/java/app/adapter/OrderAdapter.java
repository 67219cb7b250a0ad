/*
 * Shows shopping orders. Each row has a total price, either one inline goods summary or a
 * horizontal list of goods, and a bottom bar of action buttons whose visibility follows the order
 * status. convert binds the order, picks the goods display by item count, tags each button with
 * the row index, and calls updateButtons. updateButtons works on button fields set by that same
 * convert call. Taps reach onClick, which maps the tapped button to an action code from 1 to 5 and
 * passes the code and order to the OnOrderActionListener given to the constructor.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.OrderEntity;
import com.aw.citycommunity.ui.activity.OrderDetailActivity;
import com.aw.citycommunity.util.ImageLoader;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 订单的适配器
 */

public class OrderAdapter extends RecyclerListAdapter<OrderEntity> implements View.OnClickListener {
    /**
     * Views of the row being bound. convert assigns them just before updateButtons reads them, so
     * they refer to the current row only during one convert call.
     */
    private TextView deleteText;
    private TextView buyAgainText;
    private TextView cancelOrderText;
    private TextView buyText;
    private TextView sureReceiveText;
    private RelativeLayout bottomBar;

    /**
     * Receives every button action. onClick calls it without a null check, so it must be set
     * before any button is tapped.
     */
    public OnOrderActionListener listener;

    /**
     * The activity also serves as the context; onItemClick casts getContext() back to Activity to
     * start the detail screen for a result.
     */
    public OrderAdapter(Activity activity, List<OrderEntity> data,
                        OnOrderActionListener listener) {
        super(activity, data);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_order;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final OrderEntity entity,
                        int position) {
        // Binds the order as binding variable 122 before the views below are filled by hand.
        binding.setVariable(122, entity);
        binding.executePendingBindings();
        TextView totalPriceTextView = (TextView) holder.findView(R.id.order_price_tv);
        // The total is the R.string.yang text followed by the real price exactly as the entity
        // returns it.
        totalPriceTextView.setText(getContext().getResources()
                                                .getString(R.string.yang) + entity.getRealPrice());

        LinearLayout goodsInfoLayout = (LinearLayout) holder.findView(R.id.order_item_goods_info_layout);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.order_item_recycle_view);

        //接下来判断过是否是多个商品
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Exactly one item fills the inline summary and hides the list, and more than one shows
        // the list instead. An empty list changes neither view, so both keep whatever visibility
        // the reused row last had.
        if (entity.getShoppingOrderItems().size() == 1) {
            goodsInfoLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ImageView orderItemImageView = (ImageView) holder.findView(R.id.order_item_img);
            ImageLoader.loadWithErrorImage(getContext(), orderItemImageView,
                                           entity.getShoppingOrderItems()
                                                 .get(0)
                                                 .getImageUrl());
            TextView goodNameTextView = (TextView) holder.findView(R.id.list_item_order_goods_title_tv);
            goodNameTextView.setText(entity.getShoppingOrderItems().get(0).getGoodName());

            TextView goodTotalPrice = (TextView) holder.findView(R.id.list_item_order_goods_price_tv);
            goodTotalPrice.setText(getContext().getResources()
                                                .getString(R.string.yang) + entity.getShoppingOrderItems()
                                                                                  .get(0)
                                                                                  .getUnitPrice());

            TextView propertyTextView = (TextView) holder.findView(R.id.list_item_order_property_tv);
            // A missing property value clears the text, so a reused row does not keep the previous
            // order's property.
            if (entity.getShoppingOrderItems().get(0).getShoppingPropertyValue() != null) {
                propertyTextView.setText(entity.getShoppingOrderItems()
                                               .get(0)
                                               .getShoppingPropertyValue()
                                               .getName());
            }
            else {
                propertyTextView.setText("");
            }

            TextView purchaseCountTextView = (TextView) holder.findView(R.id.list_item_order_goods_count_tv);
            // The count shows as x followed by the number, for example x2.
            purchaseCountTextView.setText("x" + entity.getShoppingOrderItems().get(0).getCount());
        }
        else if (entity.getShoppingOrderItems().size() > 1) {
            goodsInfoLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new OrderItemsAdapter is built on each bind for this order's items. Tapping any
            // item opens OrderDetailActivity for the whole order with request code 1026, so the
            // result returns to the hosting activity.
            OrderItemsAdapter adapter = new OrderItemsAdapter(getContext(), entity.getShoppingOrderItems());
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("order_detail_order_id", entity.getShoppingOrderId());
                    ((Activity) getContext()).startActivityForResult(intent, 1026);
                }
            });
        }

        //订单底部的操作按钮
        deleteText = (TextView) holder.findView(R.id.order_delete_tv);
        buyAgainText = (TextView) holder.findView(R.id.order_buy_again_tv);
        cancelOrderText = (TextView) holder.findView(R.id.order_cancel_order_tv);
        buyText = (TextView) holder.findView(R.id.order_buy_tv);
        sureReceiveText = (TextView) holder.findView(R.id.order_sure_receive_tv);
        bottomBar = (RelativeLayout) holder.findView(R.id.list_item_order_bottom_bar);

        // The adapter itself listens on all five buttons. The tag under R.id.id_order gives
        // onClick the row index and is rewritten on every bind.
        deleteText.setOnClickListener(this);
        deleteText.setTag(R.id.id_order, position);
        buyAgainText.setOnClickListener(this);
        buyAgainText.setTag(R.id.id_order, position);
        cancelOrderText.setOnClickListener(this);
        cancelOrderText.setTag(R.id.id_order, position);
        buyText.setOnClickListener(this);
        buyText.setTag(R.id.id_order, position);
        sureReceiveText.setOnClickListener(this);
        sureReceiveText.setTag(R.id.id_order, position);

        //开始底部的状态操作
        updateButtons(entity.getStatus());
    }

    /**
     * Status 1 shows cancel and buy with the bar. Status 2 hides every button and the bar. Status
     * 3 shows only sure-receive, and status 4 shows delete and buy-again. Statuses 6 and 7 show
     * only delete, each of 3, 4, 6 and 7 with the bar visible. Any status outside 1 to 7 changes
     * nothing, so a reused row keeps its previous buttons.
     */
    private void updateButtons(int status) {
        if (status == 1) {
            deleteText.setVisibility(View.GONE);
            buyAgainText.setVisibility(View.GONE);
            cancelOrderText.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            sureReceiveText.setVisibility(View.GONE);
        }
        else if (status == 2) {
            deleteText.setVisibility(View.GONE);
            buyAgainText.setVisibility(View.GONE);
            cancelOrderText.setVisibility(View.GONE);
            buyText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            sureReceiveText.setVisibility(View.GONE);
        }
        else if (status == 3) {
            deleteText.setVisibility(View.GONE);
            buyAgainText.setVisibility(View.GONE);
            cancelOrderText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.GONE);
            sureReceiveText.setVisibility(View.VISIBLE);
        }
        else if (status == 4) {
            deleteText.setVisibility(View.VISIBLE);
            buyAgainText.setVisibility(View.VISIBLE);
            cancelOrderText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.GONE);
            sureReceiveText.setVisibility(View.GONE);
        }
        else if (status == 5) {
            // Status 5 hides all five buttons but leaves the bar's visibility as the reused row
            // last had it.
            deleteText.setVisibility(View.GONE);
            buyAgainText.setVisibility(View.GONE);
            cancelOrderText.setVisibility(View.GONE);
            buyText.setVisibility(View.GONE);
            sureReceiveText.setVisibility(View.GONE);
        }
        else if (status == 6) {
            deleteText.setVisibility(View.VISIBLE);
            buyAgainText.setVisibility(View.GONE);
            cancelOrderText.setVisibility(View.GONE);
            buyText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            sureReceiveText.setVisibility(View.GONE);
        }
        else if (status == 7) {
            deleteText.setVisibility(View.VISIBLE);
            buyAgainText.setVisibility(View.GONE);
            cancelOrderText.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.GONE);
            sureReceiveText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reads back the index stored in convert. The codes sent are delete 1, buy-again 2, cancel
        // 3, buy 4 and sure-receive 5.
        int position = (int) v.getTag(R.id.id_order);
        switch (v.getId()) {
            case R.id.order_delete_tv:
                listener.onOrderAction(1, getItem(position));
                break;
            case R.id.order_buy_again_tv:
                listener.onOrderAction(2, getItem(position));
                break;
            case R.id.order_cancel_order_tv:
                listener.onOrderAction(3, getItem(position));
                break;
            case R.id.order_buy_tv:
                listener.onOrderAction(4, getItem(position));
                break;
            case R.id.order_sure_receive_tv:
                listener.onOrderAction(5, getItem(position));
                break;
        }
    }

    /**
     * Implemented by the host screen, which receives the action code from onClick and the order of
     * the tapped row.
     */
    public interface OnOrderActionListener {
        /**
         * 点击事件
         *
         * @param type 操作类型
         * @param data 数据
         */
        void onOrderAction(int type, OrderEntity data);
    }
}
