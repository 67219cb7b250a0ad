/*
 * Edits the user's introduction text. It is prefilled from the intent and submitted from the
 * toolbar through UserApi.registerUser, with only the introduction argument given. When the user
 * callback arrives, the cached user's introduction is updated and the screen closes. If the
 * identity flag was passed, it first returns the text with result code 2216.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.callback.UserCenterCallback;
import listener.MenuItemClickListener;
import app.presenter.UserApi;
import app.presenter2.UserPresenterImpl;
import app.util.ToastUtil;

public class IntroduceActivity extends TitleActivity {
    /**
     * The same key carries the starting text in and the edited text back out.
     */
    public static final String EDIT_INTRODUCE_KEY="edit_introduce";
    public static final String EDIT_INTRODUCE_IDEN_KEY="edit_introduce_iden";
    private EditText introduceEt;
    private String introduce;
    private UserApi userApi;
    private boolean identityRequired = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_introduce,"编辑个性签名");
        userApi=new UserPresenterImpl(this,callback);
        introduce=getIntent().getStringExtra(EDIT_INTRODUCE_KEY);
        identityRequired = getIntent().getBooleanExtra(EDIT_INTRODUCE_IDEN_KEY, false);
        introduceEt= (EditText) findViewById(R.id.intro_et);

        // Prefills only when the incoming text is non-empty, so the layout's default is kept
        // otherwise.
        if (!StringUtil.isEmpty((CharSequence) introduce)) {
            introduceEt.setText(introduce);
        }
        inflateToolbarMenu(R.menu.edit_submit);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.edit_complete:
                        introduce=introduceEt.getText().toString().trim();
                        // Every argument but the user id and the trimmed introduction is null.
                        userApi.registerUser(ChatApplication.getInstance().getUser().getUserId(), null, null, null, null, introduce, null, null, null, null, null);
                        break;
                }
                return true;
            }
        });
    }
    /**
     * A field initializer, so it is ready before onCreate passes it to UserPresenterImpl.
     */
    api.listener.UserCenterCallback callback = new UserCenterCallback() {
        @Override
        public void onUserLoaded(ResponseEntity<UserEntity> data) {
            ChatApplication.getInstance().getUser().setIntroduce(data.getResult().getIntroduce());
            // With the flag set, the caller receives the trimmed text under code 2216; otherwise
            // the server message is shown. The screen finishes either way.
            if (identityRequired) {
                ToastUtil.showToast("完善成功，+1积分");
                Intent i = new Intent();
                i.putExtra(EDIT_INTRODUCE_KEY, introduce);
                setResult(2216, i);
            } else {
                ToastUtil.showToast(data.getMessage());
            }

            finish();
        }
    };
}
