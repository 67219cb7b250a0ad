/*
 * Shows the activity_house_type layout under the title "发布类型" and adds no behaviour beyond the
 * base title screen.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

public class HouseTypeActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_house_type, "发布类型");
    }
}
