/*
 * Shows the outcome of a withdrawal in a full-width dialog that sits in the centre of the screen.
 * The constructor fixes the type and entity. onCreate inflates the layout, sizes the window, and
 * fills the title, image, amount, hint and button text from the type. Only TYPE_SUCCESS is tested,
 * so any other int gets the failure look.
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
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BalancePaySuccessEntity;

/**
 * Result of a withdrawal (ToCashActivity). Type 1: the payout was accepted, with its details;
 * type 2: it failed. The confirm button calls the listener and closes the dialog.
 */
public class CashResultDialog extends Dialog {

    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAILURE = 2;

    private final int type;
    /**
     * May be null. In the success case a null entity hides the amount line instead of failing.
     */
    private final BalancePaySuccessEntity entity;
    private CashResultConfirmListener confirmListener;

    public CashResultDialog(Context context, int type, BalancePaySuccessEntity entity) {
        super(context, R.style.MyDialog);
        this.type = type;
        this.entity = entity;
    }

    /**
     * The click handler reads this field at click time, so a listener set after show() still takes
     * effect.
     */
    public void setOnConfirmListener(CashResultConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_result_dialog);
        TextView titleView = (TextView) findViewById(R.id.cash_result_title_tv);
        TextView moneyView = (TextView) findViewById(R.id.cash_result_money_tv);
        TextView hintView = (TextView) findViewById(R.id.cash_result_hint_tv);
        ImageView statusImage = (ImageView) findViewById(R.id.cash_result_img);
        TextView confirmView = (TextView) findViewById(R.id.cash_result_confirm_tv);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dialog closes even when none is set.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });

        // Runs after setContentView so the window spans the screen width, wraps its content height
        // and is centred.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        if (type == TYPE_SUCCESS) {
            titleView.setText("提现申请已提交");
            statusImage.setImageResource(R.mipmap.business_success_img);
            if (entity != null) {
                // Prefixes the currency sign to getMoney() as returned, so a money value of 50.00
                // displays as ￥50.00.
                moneyView.setText("￥" + entity.getMoney());
                moneyView.setVisibility(View.VISIBLE);
            } else {
                moneyView.setVisibility(View.GONE);
            }
            hintView.setText("提现金额将转入您绑定的支付宝账户");
            confirmView.setText("完成");
        } else {
            titleView.setText("提现失败");
            statusImage.setImageResource(R.mipmap.business_fail_img);
            moneyView.setVisibility(View.GONE);
            hintView.setText("请稍后重试");
            confirmView.setText("确定");
        }
    }

    public interface CashResultConfirmListener {
        void onConfirm();
    }
}
