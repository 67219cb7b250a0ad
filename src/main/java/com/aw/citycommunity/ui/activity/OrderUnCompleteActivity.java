/*
 * Shows one order awaiting completion and lets the user confirm it, delete it or open the related
 * hotel. The order id comes from the launching intent, and the order is requested through
 * OrderPresenter, whose callback stores the loaded entity in order and binds it to the layout.
 * Confirm and delete each go through a ConfirmDialog whose second action calls the presenter, and
 * both do nothing until order has loaded. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;

import action.DialogAction;

import app.presenter.MyOrderApi;

import api.callback.MyOrderCallback;

import listener.SafeClickListener;

import app.databinding.ActivityUnCompleteBinding;
import app.databinding.IncludeOrderInfoBinding;

import dialog.ConfirmDialog;


import app.presenter2.OrderPresenter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * Desc:待完成订单
 */
public class OrderUnCompleteActivity extends TitleActivity {
    /**
     * Intent extra key that carries the id of the order to load.
     */
    public static final String EXTRA_UNCOMPLETE_ORDER = "uncomplete_order";
    private ActivityUnCompleteBinding binding;
    private String orderId;
    private IncludeOrderInfoBinding contentBinding;
    private MyOrderApi presenter;
    private TextView confirmBtn;
    /**
     * Null until onOrderStatusLoaded runs; the click handlers check it, so taps before the load
     * finishes do nothing.
     */
    private MyOrderEntity order;
    private RelativeLayout hotelLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and title text are attached before applyTransitionAnim builds the binding
        // from getContentView.
        attachContentLayout(R.layout.activity_un_complete, "待完成");
        orderId = getIntent().getStringExtra(EXTRA_UNCOMPLETE_ORDER);
        EventBus.getDefault().register(this);
        applyTransitionAnim();
    }

    /**
     * 初始化界面控件。
     */
    private void applyTransitionAnim() {
        binding = (ActivityUnCompleteBinding) DataBindingUtil.bind(getContentView());
        presenter = new OrderPresenter(this, callback);
        contentBinding = binding.includeOrderInfo;
        hotelLayout=contentBinding.hotelInfoLayout;


        //确认订单
        binding.ensureBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                final ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setMessage("订单确认完成吗?").show();
                // The first action in the array only dismisses the dialog; the second dismisses it
                // and sends the update.
                dialog.setActions(new DialogAction[]{new DialogAction() {
                    @Override
                    public void onAction() {
                        dialog.dismiss();
                    }
                }, new DialogAction() {
                    @Override
                    public void onAction() {
                        dialog.dismiss();
                        if (order == null) {
                            return;
                        }
                        // A new entity carrying only the order id and status "5" is sent, not the
                        // loaded order itself.
                        MyOrderEntity entity = new MyOrderEntity();
                        entity.setOrderId(order.getOrderId());
                        entity.setStatus("5");
                        presenter.updateMyOrder(entity);
                    }
                }});
            }
        });

        hotelLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (order == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The hotel detail screen receives the order's business id under the key ID.
                bundle.putString("ID", order.getBusinessId());
                ActivityNavigator.startActivity(OrderUnCompleteActivity.this, HotelDetailActivity.class, bundle);
            }
        });

        //订单删除
        contentBinding.deleteText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                final ConfirmDialog dialog = new ConfirmDialog(getContext());
                dialog.setMessage("确认删除该订单吗?").show();
                dialog.setActions(new DialogAction[]{new DialogAction() {
                    @Override
                    public void onAction() {
                        dialog.dismiss();
                    }
                }, new DialogAction() {
                    @Override
                    public void onAction() {
                        dialog.dismiss();
                        if (order == null) {
                            return;
                        }
                        presenter.delete(order.getOrderId());
                    }
                }});
            }
        });
        // The order is requested last, after every listener is attached, and its result reaches
        // callback below.
        presenter.getMyOrder(orderId);
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_un_complete);
    }

    /**
     * Maps presenter results onto the screen: a load stores and binds the order, while the action
     * and confirm results both show the server message and close the screen, and only the confirm
     * result also posts delete under tag_delete_order.
     */
    api.listener.MyOrderCallback callback = new MyOrderCallback() {
        @Override
        public void onOrderStatusLoaded(ResponseEntity<MyOrderEntity> result) {
            order = result.getResult();
            binding.setOrder(result.getResult());
        }

        @Override
        public void onOrderActionResult(ResponseEntity<String> result) {
            ToastUtil.showToast(result.getMessage());
            finish();
        }

        @Override
        public void onOrderConfirmResult(ResponseEntity<String> result) {
            ToastUtil.showToast(result.getMessage());
            EventBus.getDefault().post("delete", "tag_delete_order");
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
