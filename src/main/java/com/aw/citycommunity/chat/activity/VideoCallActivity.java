package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;

/**
 * 视频通话 with "username" (isComingCall: false = outgoing). The call service of the chat SDK is not
 * available here, so the screen tells so and 挂断 closes it.
 */
public class VideoCallActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_video_call);
        String username = getIntent().getStringExtra("username");
        boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        TextView nameText = (TextView) findViewById(R.id.tv_nick);
        TextView stateText = (TextView) findViewById(R.id.tv_call_state);
        nameText.setText(username);
        stateText.setText(isComingCall ? "视频通话来电，通话服务不可用" : "视频通话服务不可用，无法接通");
        findViewById(R.id.btn_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
