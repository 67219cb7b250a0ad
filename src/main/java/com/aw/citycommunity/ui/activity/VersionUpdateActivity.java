/*
 * Update prompt: it shows the text passed by the caller and, on confirm, starts UpdateService with
 * the download url. Both buttons close the screen. The service is started before finish, so the
 * download goes on after the prompt is gone.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.service.UpdateService;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;

/**
 * 版本更新提示: opened by IndexActivity with the new version's "message" and download "url".
 * 立即更新 hands the url to UpdateService (under "Key_Down_Url"), which downloads and installs
 * the APK; 以后再说 just closes.
 */
public class VersionUpdateActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_update);

        // Declared final so the click listener below can capture it. A missing extra gives null,
        // which is forwarded to the service unchanged.
        final String url = getIntent().getStringExtra("url");
        String message = getIntent().getStringExtra("message");

        TextView messageText = (TextView) findViewById(R.id.version_update_message_tv);
        messageText.setText(message);
        Button cancelButton = (Button) findViewById(R.id.version_update_cancel_btn);
        Button updateButton = (Button) findViewById(R.id.version_update_ok_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent updateIntent = new Intent(VersionUpdateActivity.this, UpdateService.class);
                updateIntent.putExtra("Key_Down_Url", url);
                // startService returns at once; the service runs apart from this activity, so
                // calling finish right after does not stop the download.
                startService(updateIntent);
                finish();
            }
        });
    }
}
