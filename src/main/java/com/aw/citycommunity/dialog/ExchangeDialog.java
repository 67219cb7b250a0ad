/*
 * Shows the phone number and verification code of a points exchange. The cancel button only closes
 * the dialog. The other button closes it and opens ScoreExchangeRecordActivity. Both buttons share
 * one click listener that switches on the view id.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.ScoreExchangeRecordActivity;
import app.util.ActivityNavigator;
import basedialog.AbstractDialog;

/**
 * 兑换积分的提示
 * 1.返回
 * 2.跳转到兑换记录
 */
public class ExchangeDialog extends AbstractDialog<ExchangeDialog> {

    /**
     * Set in the constructor and read only when onCreateView fills the layout.
     */
    private String telephone;
    private String verificationCode;

    public ExchangeDialog(Context context, String telephone, String verificationCode) {
        super(context);
        this.telephone = telephone;
        this.verificationCode = verificationCode;
    }

    @Override
    public View onCreateView() {
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exchange, null, false);
        TextView telephoneText = (TextView) layoutView.findViewById(R.id.telephone_tv);
        TextView verificationCodeText = (TextView) layoutView.findViewById(R.id.verification_code_tv);
        telephoneText.setText(telephone);
        verificationCodeText.setText(verificationCode);

        layoutView.findViewById(R.id.cancel_btn).setOnClickListener(clickListener);
        layoutView.findViewById(R.id.go_to_btn).setOnClickListener(clickListener);
        return layoutView;
    }

    @Override
    public void setUiBeforeShow() {

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_btn:
                    dismiss();
                    break;
                case R.id.go_to_btn:
                    // The dialog is dismissed first, then the record screen is started with this
                    // dialog's context.
                    dismiss();
                    ActivityNavigator.start(getContext(), ScoreExchangeRecordActivity.class);
                    break;
            }
        }
    };
}
