/*
 * Edits the logged-in user's nickname. The name from the intent prefills the field, and the submit
 * menu item sends the trimmed text through UserPresenterImpl.registerUser. The callback then
 * copies the returned nickname into the application's cached user and closes the screen. When the
 * caller asked for a result, the screen answers with code 2215 and the nickname.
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

import app.presenter.UserApi;
import app.presenter2.UserPresenterImpl;
import app.util.ToastUtil;

import listener.MenuItemClickListener;

public class EditUserNickNameActivity extends TitleActivity {
    public static final String EXTRA_EDIT_NICK_NAME = "edit_nick_name";
    public static final String EXTRA_EDIT_NICK_NAME_IDEN = "edit_nick_name_iden";
    private String nickName;
    private EditText nickNameEdit;
    private boolean returnResult = false;
    private UserApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_edit_user_nick_name, "修改昵称");

        presenter = new UserPresenterImpl(this, callback);

        nickName = getIntent().getStringExtra(EXTRA_EDIT_NICK_NAME);
        // Decides in the callback whether to return the nickname to the caller or only show the
        // server message.
        returnResult = getIntent().getBooleanExtra(EXTRA_EDIT_NICK_NAME_IDEN, false);

        nickNameEdit = (EditText) findViewById(R.id.edit_nick_name_et);
        // A null or empty nickname leaves the field blank.
        if (!StringUtil.isEmpty(nickName)) {
            nickNameEdit.setText(nickName);
        }

        inflateToolbarMenu(R.menu.edit_submit);//菜单布局
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                if (item.getItemId() == R.id.edit_complete) {
                    // Only the user id and the nickname are filled in, and every other argument is
                    // null. The listener returns true for every item, so all menu clicks count as
                    // handled.
                    nickName = nickNameEdit.getText().toString().trim();
                    presenter.registerUser(ChatApplication.getInstance().getUser().getUserId(), null, null, nickName, null, null, null, null, null, null, null);
                }
                return true;
            }
        });
    }

    api.listener.UserCenterCallback callback = new UserCenterCallback() {
        @Override
        public void onUserLoaded(ResponseEntity<UserEntity> responseUserEntity) {
            // The cached user takes the nickname from the response, not from the local text.
            ChatApplication.getInstance().getUser().setNickName(responseUserEntity.getResult().getNickName());
            if (returnResult) {
                ToastUtil.showToast("完善成功，+1积分");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_EDIT_NICK_NAME, nickName);
                // Callers must check for 2215, not RESULT_OK. Both branches finish the screen.
                setResult(2215, intent);
            } else {
                ToastUtil.showToast(responseUserEntity.getMessage());
            }
            finish();
        }
    };
}
