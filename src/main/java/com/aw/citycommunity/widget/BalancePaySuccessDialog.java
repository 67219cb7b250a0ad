/*
 * Shows a payment result in a centered dialog. The constructor records a state code and an
 * optional result entity, and onCreate inflates the layout and then fills the views from them. The
 * success state shows the amount and a pay method label with a green button. The failure state
 * hides those rows and shows the two failure text views instead. The single button calls the
 * registered listener and then dismisses.
 */
package com.aw.citycommunity.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BalancePaySuccessEntity;

public class BalancePaySuccessDialog extends Dialog{


    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILURE = 2;

    private TextView titleView;
    private TextView submitView;
    private TextView failureTitleView;
    private TextView failureSubView;
    private TextView moneyView;
    private RelativeLayout moneyLayout;

    private RelativeLayout payMethodLayout;

    private TextView payMethodView;
    private ImageView statusImage;

    private OnSubmitListener submitListener;

    /**
     * Stays 0 when the one-argument constructor is used, so initViews matches neither state and
     * the layout's own texts and visibilities remain.
     */
    private int state;
    private int extraState;

    private BalancePaySuccessEntity entity;

    public void setOnSubmitListener(OnSubmitListener listener){
        this.submitListener = listener;
    }

    public BalancePaySuccessDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public BalancePaySuccessDialog(Context context,int state,BalancePaySuccessEntity entity) {
        super(context, R.style.MyDialog);
        this.state = state;
        this.entity = entity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balance_pay_dialog);
        initViews();
    }
    private void initViews(){
        titleView = (TextView) findViewById(R.id.balance_pay_title_tv);
        submitView = (TextView) findViewById(R.id.balance_pay_submit_tv);
        statusImage = (ImageView) findViewById(R.id.balance_pay_img);
        moneyLayout = (RelativeLayout) findViewById(R.id.pay_balance_money_rl);
        payMethodLayout = (RelativeLayout) findViewById(R.id.pay_balance_pay_method_rl);
        failureTitleView = (TextView) findViewById(R.id.balance_pay_failure_tv1);
        failureSubView = (TextView) findViewById(R.id.balance_pay_failure_tv2);
        moneyView = (TextView) findViewById(R.id.pay_balance_money_tv);
        payMethodView = (TextView) findViewById(R.id.pay_balance_pay_method_tv);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog dismisses whether or not one is set, and
                // only after the callback returns.
                if(submitListener != null){
                    submitListener.onSubmit();
                }
                dismiss();
            }
        });

        // The window attributes are changed after setContentView so that the dialog spans the full
        // width, wraps its height and sits centered.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        if(state == STATE_SUCCESS){
            titleView.setText("充值成功");
            submitView.setText("完成");
            submitView.setBackgroundResource(R.drawable.green_shape);
            statusImage.setImageResource(R.mipmap.business_success_img);
            moneyLayout.setVisibility(View.VISIBLE);
            payMethodLayout.setVisibility(View.VISIBLE);
            // With a null entity the success rows are still made visible but keep whatever text
            // the layout gives them.
            if(entity!=null){
                // The amount is shown as the yuan sign followed by the string form of getMoney();
                // for example, a money value of 50 shows ￥50.
                moneyView.setText("￥"+entity.getMoney());
                // Pay method codes 1, 2 and 4 each map to a fixed label; any other code leaves the
                // layout's label in place.
                if(1 == entity.getPayMethod()){
                    payMethodView.setText("支付宝");
                }else if(2 == entity.getPayMethod()){
                    payMethodView.setText("微信");
                }else if(4 == entity.getPayMethod()){
                    payMethodView.setText("余额支付");
                }
            }
            failureTitleView.setVisibility(View.GONE);
            failureSubView.setVisibility(View.GONE);
        }else if(state == STATE_FAILURE){
            titleView.setText("支付失败");
            submitView.setText("继续充值");
            submitView.setBackgroundResource(R.drawable.red_big_radius_selector);
            statusImage.setBackgroundResource(R.mipmap.business_fail_img);
            moneyLayout.setVisibility(View.GONE);
            payMethodLayout.setVisibility(View.GONE);
            failureTitleView.setVisibility(View.VISIBLE);
            failureSubView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Callback for the dialog's single button, invoked before dismissal.
     */
    public interface OnSubmitListener{
        void onSubmit();
    }
}
