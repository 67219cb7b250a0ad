/*
 * Shows a text page whose title string and text resource id come from the intent.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

public class LiabilityBookActivity extends TitleActivity{

    public final static String TITLE_KEY = "title";
    public final static String TEXT_KEY = "text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_liablity_book);
        setTitle(getIntent().getStringExtra(TITLE_KEY));
        TextView textTv = (TextView) findViewById(R.id.text_tv);
        // -1 stands for a missing extra, in which case the text view keeps its layout text.
        int txtResId = getIntent().getIntExtra(TEXT_KEY, -1);
        if (txtResId != -1) {
            textTv.setText(getResources().getString(txtResId));
        }

    }


}
