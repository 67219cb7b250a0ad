package com.aw.citycommunity.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get verification code" button: the button is disabled and shows the seconds
 * left, then reads "重新获取" again and can be clicked.
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView button;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setEnabled(false);
        button.setText("剩余" + (millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setEnabled(true);
        button.setClickable(true);
    }
}
