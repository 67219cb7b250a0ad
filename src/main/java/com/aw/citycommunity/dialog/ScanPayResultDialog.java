/*
 * Centered dialog that reports the outcome of a scan payment. The five-argument constructor
 * supplies the status, the payee entity, the payment type and the amount. onCreate inflates the
 * layout, and initViews styles it for success (title, amount, payee nickname, method) or for
 * failure (red texts, amount and method rows hidden, failure lines shown). Any other status leaves
 * the layout as inflated. The button runs the optional OnDoneListener and then dismisses.
 */
package com.aw.citycommunity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ScanEntity;

public class ScanPayResultDialog extends Dialog {

    //1:支付成功,2:支付失败
    private TextView titleText, submitText, receiverNameText, moneyText, payMethodText, failureText1, failureText2;
    /**
     * Only these two values select a styling branch in initViews.
     */
    public static final int STATUS_SUCCESS = 1, STATUS_FAILURE = 2;
    private int status;
    private ScanEntity scanEntity;
    private RelativeLayout moneyLayout, payMethodLayout;
    private ImageView statusImg;
    /**
     * 1 shows Alipay, 2 WeChat and 3 balance. Any other value leaves the method text as it is in
     * the layout.
     */
    private int payType;
    private double money;
    private OnDoneListener listener;

    public void setListener(OnDoneListener onDoneListener) {
        this.listener = onDoneListener;
    }

    /**
     * Leaves status at 0, which matches neither branch, so the views keep their layout defaults.
     */
    public ScanPayResultDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public ScanPayResultDialog(Context context, int status, ScanEntity scanEntity, int payType, double money) {
        super(context, R.style.MyDialog);
        this.status = status;
        this.scanEntity = scanEntity;
        this.payType = payType;
        this.money = money;
    }


    public interface OnDoneListener {
        void onDone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.qr_code_pay_dialog);

        initViews();

    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.balance_pay_title_tv);
        submitText = (TextView) findViewById(R.id.balance_pay_submit_tv);
        statusImg = (ImageView) findViewById(R.id.balance_pay_img);

        moneyLayout = (RelativeLayout) findViewById(R.id.pay_balance_money_rl);
        receiverNameText = (TextView) findViewById(R.id.receive_name);
        payMethodLayout = (RelativeLayout) findViewById(R.id.pay_balance_pay_method_rl);

        failureText1 = (TextView) findViewById(R.id.balance_pay_failure_tv1);
        failureText2 = (TextView) findViewById(R.id.balance_pay_failure_tv2);

        moneyText = (TextView) findViewById(R.id.pay_balance_money_tv);
        payMethodText = (TextView) findViewById(R.id.pay_balance_pay_method_tv);


        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss whichever status was shown; on failure the
                // button reads "继续付款".
                if (listener != null)
                    listener.onDone();
                dismiss();
            }
        });

        // Full width at content height, centred on screen, unlike the bottom-docked payment
        // chooser.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // 设置窗口的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口的高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口的对齐方式
        lp.gravity = Gravity.CENTER;
        // 将设置好的属性set回去

        window.setAttributes(lp);


        if (status == STATUS_SUCCESS) {
            titleText.setText("支付成功");
            submitText.setText("完成");
            // Plain double concatenation, so 10 shows as "￥10.0" and 12.5 as "￥12.5".
            moneyText.setText("￥" + money);
            titleText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            submitText.setBackgroundResource(R.drawable.scan_pay_success);
            submitText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            statusImg.setImageResource(R.mipmap.scan_success_img);
            // On success scanEntity must not be null, because its nickname is read here.
            receiverNameText.setText(scanEntity.getNickName());
            moneyLayout.setVisibility(View.VISIBLE);
            payMethodLayout.setVisibility(View.VISIBLE);
            if (1 == payType) {
                payMethodText.setText("支付宝");
            } else if (2 == payType) {
                payMethodText.setText("微信");
            } else if (3 == payType) {
                payMethodText.setText("余额支付");
            }


            failureText1.setVisibility(View.GONE);
            failureText2.setVisibility(View.GONE);
        } else if (status == STATUS_FAILURE) {
            titleText.setText("支付失败");
            titleText.setTextColor(Color.parseColor("#F85D60"));
            submitText.setText("继续付款");
            submitText.setTextColor(Color.parseColor("#F85D60"));
            submitText.setBackgroundResource(R.drawable.scan_pay_failure);
            statusImg.setImageResource(R.mipmap.scan_failure_img);

            // Failure hides the amount and method rows, so money and payType have no effect on
            // this path.
            moneyLayout.setVisibility(View.GONE);
            payMethodLayout.setVisibility(View.GONE);

            failureText1.setVisibility(View.VISIBLE);
            failureText2.setVisibility(View.VISIBLE);
        }
    }


}
