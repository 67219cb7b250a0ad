/*
 * Lists the user's hotel orders and, for each row, sets a status label and two action text views
 * from the order status and timeout. One shared SafeClickListener reads the row position from tag
 * R.id.id_order. Depending on the status, it confirms completion through the presenter, reopens
 * the hotel detail page to book again, opens payment, or opens the review page. The completion
 * result returns to callback, which marks the remembered entity as done and redraws. getStatusText
 * is a static lookup from status code to label.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.ui.activity.HotelDetailActivity;
import com.aw.citycommunity.ui.activity.HotelPricePubActivity;
import com.aw.citycommunity.ui.activity.PayBillActivity;
import com.zenriren.bean.ResponseEntity;

import action.DialogAction;
import api.listener.MyOrderCallback;
import dialog.ConfirmDialog;
import listener.SafeClickListener;
import app.presenter.MyOrderApi;
import app.presenter2.OrderPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class MyOrderAdapter extends RecyclerListAdapter<MyOrderEntity> {

    private MyOrderApi presenter;
    /**
     * Every action click sets this; the completion dialog reads it again when the user confirms.
     */
    private int clickedPosition;
    private int currentPosition;
    /**
     * Captured when completion is confirmed, so the result updates that object even if positions
     * change before it arrives; null until the first confirmation.
     */
    private MyOrderEntity completingEntity;

    public MyOrderAdapter(StateView stateView, List<MyOrderEntity> entities) {
        super(stateView.getContext(), entities);
        presenter = new OrderPresenter(stateView, callback);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_myorder;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ViewDataBinding binding, MyOrderEntity entity, final int position) {
        // 52 is the generated data binding variable id for the item
        binding.setVariable(52, entity);
        currentPosition = position;
        binding.executePendingBindings();

        TextView completeTv = (TextView) viewHolder.findView(R.id.list_item_my_order_complete_tv);
        TextView payBackTv = (TextView) viewHolder.findView(R.id.list_item_my_order_pay_back_tv);
        TextView statusTv = (TextView) viewHolder.findView(R.id.txt_myorder_list_item_status);

        // Status must be non-null, and for status "1" the timeout must parse as an int, or
        // parseInt throws.
        if (entity.getStatus().equals("1")) {
            int num = Integer.parseInt(entity.getTimeout());
            completeTv.setVisibility(View.GONE);
            payBackTv.setVisibility(View.VISIBLE);
            // A timeout of 0 sets the label 支付超时 and makes the button rebook; any other number,
            // e.g. 15, keeps the label and shows 付款 for payment.
            if (num == 0) {
                statusTv.setText("支付超时");
                payBackTv.setText("再次预定");
            } else {
                payBackTv.setText("付款");
            }
        } else if (entity.getStatus().equals("7")) {
            completeTv.setVisibility(View.VISIBLE);
            payBackTv.setVisibility(View.GONE);
            completeTv.setText("确认完成");
        } else if (entity.getStatus().equals("5")) {// 完结
            // Comment status "1" shows both buttons, rebook and review; any other comment status
            // shows only rebook.
            if("1".equals(entity.getCommentStatus())){
                statusTv.setText("待评价");
                completeTv.setVisibility(View.VISIBLE);
                payBackTv.setVisibility(View.VISIBLE);
                completeTv.setText("再次预定");
                payBackTv.setText("评价");
            } else {
                completeTv.setVisibility(View.VISIBLE);
                payBackTv.setVisibility(View.GONE);
                completeTv.setText("再次预定");
            }

        } else if (entity.getStatus().equals("6")) {// 取消
            completeTv.setVisibility(View.VISIBLE);
            payBackTv.setVisibility(View.GONE);
            completeTv.setText("再次预定");
        }
        completeTv.setOnClickListener(itemClickListener);
        // The position travels in the tag so one listener can serve both views on every row.
        completeTv.setTag(R.id.id_order, position);
        payBackTv.setOnClickListener(itemClickListener);
        payBackTv.setTag(R.id.id_order, position);
    }

    SafeClickListener itemClickListener = new SafeClickListener() {

        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.list_item_my_order_complete_tv:// 完成
                    clickedPosition = (int) view.getTag(R.id.id_order);
                    // The same view acts by status: "7" asks to confirm completion, while "5" and
                    // "6" rebook through hotel detail.
                    if (getItem(clickedPosition).getStatus().equals("7")) {
                        final ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.setMessageText("订单确认完成吗?").show();
                        dialog.setActions(new DialogAction[]{new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                            }
                        }, new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                                completingEntity = getItem(clickedPosition);
                                // A fresh entity carrying only the order id and status "5" is
                                // sent, not the listed entity.
                                MyOrderEntity entity = new MyOrderEntity();
                                entity.setOrderId(completingEntity.getOrderId());
                                entity.setStatus("5");
                                presenter.updateMyOrder(entity);
                            }
                        }});
                    } else if (getItem(clickedPosition).getStatus().equals("5")) {
                        openHotelDetail(clickedPosition);
                    } else if (getItem(clickedPosition).getStatus().equals("6")) {
                        openHotelDetail(clickedPosition);
                    }
                    break;
                case R.id.list_item_my_order_pay_back_tv:
                    clickedPosition = (int) view.getTag(R.id.id_order);
                    if (getItem(clickedPosition).getStatus().equals("1")) {
                        // Same check as in bindItem: 0 rebooks and any other timeout opens payment
                        // for the whole row entity.
                        int num = Integer.parseInt(getItem(clickedPosition).getTimeout());
                        if (num == 0) {// 超时，重新预定
                            openHotelDetail(clickedPosition);
                        } else {// 付款
                            Bundle payBundle = new Bundle();
                            payBundle.putSerializable("pay_info", getItem(clickedPosition));
                            ActivityNavigator.startActivity(getContext(), PayBillActivity.class, payBundle);
                        }
                    } else if (getItem(clickedPosition).getStatus().equals("5")) { // 待点评
                        Bundle hotelBundle = new Bundle();
                        // The whole order entity is passed under the key price_hotel_id, not an
                        // id.
                        hotelBundle.putSerializable("price_hotel_id", getItem(clickedPosition));
                        ActivityNavigator.startActivity(getContext(), HotelPricePubActivity.class, hotelBundle);
                    }

                    break;
            }
        }
    };

    MyOrderCallback callback = new api.callback.MyOrderCallback() {
        @Override
        public void onOrderActionResult(ResponseEntity<String> responseEntity) {
            ToastUtil.showToast(responseEntity.getMessage());
            // The only update sent from this adapter is completion, so success marks the confirmed
            // row "5" locally and redraws it.
            completingEntity.setStatus("5");
            notifyDataSetChanged();
        }
    };

    /**
     * Comparing from the literal side means a null status falls through to the final return of
     * null instead of throwing; unknown codes also return null.
     */
    public static String getStatusText(String status) {
        if ("1".equals(status)) {
            return "待支付";
        } else if ("7".equals(status)) {
            return "待完成";
        } else if ("5".equals(status)) {
            return "已完成";
        } else if ("6".equals(status)) {
            return "已取消";
        } else if ("4".equals(status)) {
            return "待评价";
        }
        return null;
    }

    // 去酒店详情界面再次预定订单
    private void openHotelDetail(int position) {
        Bundle state = new Bundle();
        // HotelDetailActivity receives the order's business id under the key ID.
        state.putString("ID", getItem(position).getBusinessId());
        ActivityNavigator.startActivity(getContext(), HotelDetailActivity.class, state);
    }
}
