/*
 * Shows a check-in reward dialog whose text reads "+", then the score string passed by the caller,
 * then "积分".
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import basedialog.AbstractDialog;

/**
 * 签到积分领取弹框
 * 1.签到积分
 */
public class AttendanceDialog extends AbstractDialog<AttendanceDialog> {

    private String score;


    public AttendanceDialog(Context context, String score) {
        super(context);
        this.score = score;
    }

    @Override
    public View onCreateView() {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_attendance, null, false);
        TextView scoreText = (TextView) content.findViewById(R.id.score_tv);
        // The score is joined as given; a null score prints as "+null积分".
        scoreText.setText("+" + score + "积分");

        return content;
    }

    /**
     * Nothing to prepare here, because onCreateView fills the text.
     */
    @Override
    public void setUiBeforeShow() {

    }
}
