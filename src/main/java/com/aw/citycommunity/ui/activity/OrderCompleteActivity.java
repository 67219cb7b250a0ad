/*
 * Shows one completed hotel order, fetched by the order id passed in the intent, and fills the
 * layout through data binding once it arrives. Click handlers open the hotel's detail page,
 * confirm and delete the order, or open price publishing. The price button is made visible only
 * when the caller sets EXTRA_ORDER_UN_PRICE. When onOrderConfirmResult arrives, the screen shows
 * the server message, posts an event and closes.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;


import app.databinding.ActivityOrderCompleteBinding;
import app.databinding.IncludeOrderInfoBinding;

import app.presenter2.OrderPresenter;

import api.listener.MyOrderCallback;

import app.presenter.MyOrderApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import listener.SafeClickListener;

import action.DialogAction;

import dialog.ConfirmDialog;

import org.simple.eventbus.EventBus;

/**
 * 订单已完成
 */
public class OrderCompleteActivity extends TitleActivity {

    /**
     * Intent key for the order id string, not an order object.
     */
    public static final String EXTRA_COMPLETED_ORDER = "completed_order";

    /**
     * Intent key for a boolean; a missing extra counts as false.
     */
    public static final String EXTRA_ORDER_UN_PRICE = "order_un_price";

    private MyOrderApi presenter;
    private String orderId;

    private MyOrderEntity order;
    private IncludeOrderInfoBinding contentBinding;
    private RelativeLayout detailLayout;
    private Button actionButton;
    private Button priceButton;
    /**
     * Bound in applyTransitionAnim; onOrderStatusLoaded writes the loaded order into it.
     */
    ActivityOrderCompleteBinding binding;

    /**
     * 为true时显示priceButton
     */
    private boolean unPrice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_order_complete, "已完成");
        orderId = getIntent().getStringExtra(EXTRA_COMPLETED_ORDER);
        // Unregistered in onDestroy, so each registration is paired with one removal.
        EventBus.getDefault().register(this);
        // Read before applyTransitionAnim, which uses it to decide the price button's visibility.
        unPrice = getIntent().getBooleanExtra(EXTRA_ORDER_UN_PRICE, false);
        applyTransitionAnim();
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_un_complete);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyTransitionAnim() {
        // Binds the view already attached by attachContentLayout, so that layout must be a
        // data-binding layout.
        binding = DataBindingUtil.bind(getContentView());
        presenter = new OrderPresenter(this, callback);
        contentBinding = binding.orderInfo;

        detailLayout = contentBinding.hotelInfoLayout;
        priceButton = binding.priceBtn;

        // The button is only ever made visible here; when unPrice is false, it keeps the
        // visibility the layout gives it.
        if (unPrice){
            priceButton.setVisibility(View.VISIBLE);
        }

        // order is set only in onOrderStatusLoaded. These handlers do nothing until that load
        // has finished.
        binding.dataAgainBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (order == null) return;
                Bundle bundle = new Bundle();
                // The hotel detail screen takes the business id under the key "ID".
                bundle.putString("ID", order.getBusinessId());
                ActivityNavigator.start(OrderCompleteActivity.this, HotelDetailActivity.class, bundle);
            }
        });

        // Same action as dataAgainBtn: tapping the hotel info block also opens the hotel.
        detailLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (order == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("ID", order.getBusinessId());
                ActivityNavigator.start(OrderCompleteActivity.this, HotelDetailActivity.class, bundle);
            }
        });

        contentBinding.deleteText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (order == null) return;
                final ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setMessage("确认删除该订单吗?").show();
                // The first action only closes the dialog; the second closes it and asks the
                // presenter to delete this order.
                dialog.setActions(new DialogAction[]{new DialogAction() {
                    @Override
                    public void execute() {
                        dialog.dismiss();
                    }
                }, new DialogAction() {
                    @Override
                    public void execute() {
                        dialog.dismiss();
                        presenter.delete(order.getOrderId());
                    }
                }});
            }
        });

        priceButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (order == null) return;
                Bundle bundle = new Bundle();
                // Passes the whole order object, under the key "price_hotel_id".
                bundle.putSerializable("price_hotel_id", order);
                ActivityNavigator.start(OrderCompleteActivity.this, HotelPricePubActivity.class, bundle);
            }
        });
        // Requested last, after all listeners are set; order stays null until onOrderStatusLoaded
        // runs.
        presenter.getMyOrder(orderId);
    }

    MyOrderCallback callback = new api.callback.MyOrderCallback() {
        @Override
        public void onOrderConfirmResult(ResponseEntity<String> result) {
            ToastUtil.showToast(result.getMessage());
            // Posts the string "delete" under the tag "tag_delete_order" for any subscriber, then
            // closes this screen.
            EventBus.getDefault().post("delete", "tag_delete_order");
            finish();
        }

        @Override
        public void onOrderStatusLoaded(ResponseEntity<MyOrderEntity> result) {
            // Storing the order is what lets the click handlers above act.
            order = result.getResult();
            binding.setOrderEntity(result.getResult());
        }
    };
}
