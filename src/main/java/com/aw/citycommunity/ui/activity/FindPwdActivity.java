/*
 * Password-recovery screen with a phone field, a code field and a next button. onCreate attaches
 * the layout and title. applyTransitionAnim then looks up the views and registers the activity
 * itself as the button's click listener, so clicks arrive in onClick, keyed by view id.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

public class FindPwdActivity extends TitleActivity implements View.OnClickListener {
    private EditText phoneEditText;
    private String phoneText;
    private Button nextButton;

    private EditText rexCodeEditText;
    private String rexCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_find_pwd);
        setTitle("找回密码");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        phoneEditText = (EditText) findViewById(R.id.find_pwd_phone_et);
        rexCodeEditText = (EditText) findViewById(R.id.find_pwd_rexcode_et);
        nextButton = (Button) findViewById(R.id.find_pwd_next_btn);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the next button's id is matched here.
        switch (v.getId()) {
            case R.id.find_pwd_next_btn:
              //TODO 下一步
                break;
        }
    }
}
