/*
 * Shows the about screen: onCreate attaches the layout, sets the title, then applyTransitionAnim
 * fills the version label and a fixed contact number.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.util.phone.PhoneUtil;

/**
 * 关于我们的
 */

public class AboutUsActivity extends TitleActivity {

    private TextView versionText;
    private TextView telText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        attachContentLayout(R.layout.activity_about_us);

        setTitle("关于我们");

        applyTransitionAnim();
    }

    public void applyTransitionAnim() {
        versionText = (TextView) findViewById(R.id.about_us_version_tv);
        telText = (TextView) findViewById(R.id.about_us_tel_tv);
        // Any exception while filling the two labels is printed and swallowed, so the screen still
        // opens with whatever text was already set.
        try {
            versionText.setText(PhoneUtil.getVersionName());
            telText.setText("5550100");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
