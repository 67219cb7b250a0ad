/*
 * Collects free-text feedback and submits it from a toolbar menu item. The layout and title are
 * set first. applyTransitionAnim then creates the UserPresenterImpl wired to feedbackCallback,
 * binds the edit text and inflates the menu. On submit, the trimmed text is checked for emptiness
 * before it is sent through userApi.verifyUser, and the result arrives in feedbackCallback.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.presenter.UserApi;


import listener.MenuItemClickListener;

import app.presenter2.UserPresenterImpl;

import api.callback.UserCenterCallback;

import app.util.ToastUtil;

public class FeedBackActivity extends TitleActivity {
    private EditText contentEditText;
    private UserApi userApi;
    private String content;
    /**
     * The thank-you toast is shown from onPasswordChanged. It is the only callback overridden
     * here, so every other result keeps UserCenterCallback's behaviour.
     */
    api.listener.UserCenterCallback feedbackCallback = new UserCenterCallback() {
        @Override
        public void onPasswordChanged(ResponseEntity<String> entity) {
            super.onPasswordChanged(entity);
            ToastUtil.showToast("感谢您的提的宝贵意见!");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_feed_back);
        setTitle("意见反馈");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // feedbackCallback is a field initializer, so it already exists when the presenter is
        // built here.
        userApi = new UserPresenterImpl(this, feedbackCallback);
        contentEditText = (EditText) findViewById(R.id.feed_back_content_et);
        inflateToolbarMenu(R.menu.feed_back);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onSafeMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.feed_sub:
                        // Because the text is trimmed, input of only spaces counts as empty and is
                        // rejected with a toast instead of being sent.
                        content = contentEditText.getText().toString().trim();
                        if (StringUtil.isEmpty((CharSequence) content)) {
                            ToastUtil.showToast("反馈内容不能为空!");
                        } else {
                            // The feedback text goes as the first argument; the other two are
                            // passed as null.
                            userApi.verifyUser(content, null, null);
                        }
                        break;
                }
                // Returning true marks every menu click as handled, including ids the switch does
                // not match.
                return true;
            }
        });
    }
}
