/*
 * Shows one unpaid order with a payment countdown and lets the user pay, delete the order or open
 * the related hotel. onCreate reads the order id, binds the views and asks OrderPresenter for the
 * order. The callback stores the order and either shows the timed-out state when its timeout is 0
 * or starts PayCountDownTimer with the timeout in seconds. Each tick writes remainingSeconds and
 * the minute and second fields, and the pay button hands remainingSeconds to PayBillActivity
 * inside the order. The timer is cancelled and EventBus unregistered in onDestroy.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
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

import app.databinding.ActivityUnPaidBinding;
import app.databinding.IncludeOrderInfoBinding;

import dialog.ConfirmDialog;


import app.presenter2.OrderPresenter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * Desc:待支付订单
 */
public class OrderUnPaidActivity extends TitleActivity {
    public static final String EXTRA_UNPAID_ORDER = "unpaid_order";
    /**
     * Intent extra key for a boolean that onCreate reads into timedOut, false when absent.
     */
    public static final String EXTRA_IS_TIME_OUT="is_time_out";
    ActivityUnPaidBinding binding;
    private String orderId;
    private MyOrderApi presenter;
    private TextView tipTv;
    private LinearLayout timeoutLayout;
    private TextView timeoutTv;
    private View timerView;
    private IncludeOrderInfoBinding contentBinding;
    private RelativeLayout hotelLayout;
    private View bottomView;
    //支付倒计时分钟、秒钟
    TextView minuteTv, secondTv;
    //倒计时的总的时间
    private int totalSeconds;
    //剩余的时间
    private int remainingSeconds;
    private boolean timedOut=false;
    private PayCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_un_paid);
        EventBus.getDefault().register(this);
        orderId = getIntent().getStringExtra(EXTRA_UNPAID_ORDER);
        timedOut=getIntent().getBooleanExtra(EXTRA_IS_TIME_OUT,false);
        applyTransitionAnim();
    }

    /**
     * 初始化界面控件。
     */
    private void applyTransitionAnim() {
        binding = (ActivityUnPaidBinding) DataBindingUtil.bind(getContentView());
        presenter = new OrderPresenter(this, callback);
        tipTv = binding.tipInfoTv;
        timeoutLayout = binding.tipLayout;
        timeoutTv = binding.timeOutTipTv;
        timerView = binding.tipView;
        contentBinding = binding.includeOrderInfo;
        bottomView=binding.timeOutViewBar;
        hotelLayout=contentBinding.hotelInfoLayout;
        // Html.fromHtml turns the font tag into styled text, so the middle clause of the tip
        // stands out from the rest.
        tipTv.setText(Html.fromHtml("订单确认后即视为消费,<font color='#FDA726' style='font-size:26px;'>入住日期7天后视为订单已完成</font>,房间整晚保留,请及时入住"));
        // The minute and second fields sit inside the timer view, so they are looked up from
        // timerView rather than from the activity.
        minuteTv = (TextView) timerView.findViewById(R.id.pay_bill_timer_min_tv);
        secondTv = (TextView) timerView.findViewById(R.id.pay_bill_timer_sec_tv);

        binding.payBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (order == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The timeout is overwritten with the seconds left at the last tick so the payment
                // screen carries on from there; for example, 125 s into a 900 s timeout it carries
                // about 775.
                order.setTimeout("" + remainingSeconds);
                bundle.putSerializable("pay_info", order);
                ActivityNavigator.startActivity(OrderUnPaidActivity.this.getContext(), PayBillActivity.class, bundle);
            }
        });

        hotelLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (order == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ID",order.getBusinessId());
                ActivityNavigator.startActivity(OrderUnPaidActivity.this,HotelDetailActivity.class,bundle);
            }
        });

        //订单删除
        contentBinding.deleteText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Here the null check runs before the dialog opens, so no dialog appears until the
                // order has loaded.
                if (order == null) {
                    return;
                }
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
                        presenter.delete(order.getOrderId());
                    }
                }});
            }
        });
        presenter.getMyOrder(orderId);
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_un_paid);
    }

    /**
     * Set by the load callback; every click handler returns early while it is null.
     */
    private MyOrderEntity order;
    api.listener.MyOrderCallback callback = new MyOrderCallback() {
        @Override
        public void onOrderStatusLoaded(ResponseEntity<MyOrderEntity> result) {
            order = result.getResult();
            binding.setOrder(result.getResult());
            // The timeout is parsed as whole seconds: 0 shows the timeout notice in place of the
            // countdown and sets the title to 支付超时, and any other value sets 待支付 and starts the
            // countdown.
            if(Integer.parseInt(order.getTimeout())==0){
                timeoutLayout.setVisibility(View.GONE);
                timeoutTv.setVisibility(View.VISIBLE);
                setTitle("支付超时");
            }else{
                setTitle("待支付");
                timeoutTv.setVisibility(View.GONE);
                startCountDown(result.getResult().getTimeout());
            }
        }

        // The delete result shows the server message, posts delete under tag_delete_order on
        // EventBus and closes the screen.
        @Override
        public void onOrderConfirmResult(ResponseEntity<String> result) {
            ToastUtil.showToast(result.getMessage());
            EventBus.getDefault().post("delete", "tag_delete_order");
            finish();
        }
    };

    private void startCountDown(String timeout) {
        totalSeconds = Integer.parseInt(timeout);
        // The interval is one second; for example, a timeout of "900" gives 900000 ms and about
        // 900 ticks.
        timer = new PayCountDownTimer(totalSeconds * 1000, 1000L);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null when the order had timed out or never loaded, hence the check;
        // cancelling stops ticks after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 倒计时
     */
    private class PayCountDownTimer extends CountDownTimer {

        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The long is cast to int and then divided, giving whole seconds; for example, 125400
            // ms gives 125, which shows as minutes 02 and seconds 05.
            remainingSeconds = (int) millisUntilFinished / 1000;
            String second;
            // Values under 10 get a leading zero so each field shows at least two digits, and
            // minutes of 100 or more show three.
            if (((int) millisUntilFinished / 1000) % 60 < 10) {
                second = "0" + (int) millisUntilFinished / 1000 % 60;
            } else {
                second = "" + (int) millisUntilFinished / 1000 % 60;
            }
            secondTv.setText(second);
            String minute;
            if (((int) millisUntilFinished / 1000) / 60 < 10) {
                minute = "0" + (int) millisUntilFinished / 1000 / 60;
            } else {
                minute = "" + (int) millisUntilFinished / 1000 / 60;
            }
            minuteTv.setText(minute);
        }

        @Override
        public void onFinish() {
            // On finish the countdown block is hidden and the timeout notice is shown, the same
            // swap the load callback makes for a zero timeout.
            timeoutLayout.setVisibility(View.GONE);
            timeoutTv.setVisibility(View.VISIBLE);
        }
    }
}
