/*
 * Edits a friend's remark and description: onCreate prefills both boxes from the intent, and the
 * toolbar's complete item builds a RemarkEntity from the signed-in user to friendId with the
 * trimmed texts and hands it to the presenter. The screen closes only when the presenter calls
 * back with an action result.
 */
package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;

import api.listener.ContactCallback;
import app.presenter.FriendApi;
import app.presenter2.FriendPresenter;

/**
 * 设置备注 (from FriendDetailActivity): edits the remark name and description kept for a friend
 * ("friend_id"), prefilled with "def_remark" / "def_des". 完成 saves them (FRIEND_UPDATE); the
 * presenter caches the remark and posts it to the open lists, then this screen closes.
 */
public class EditRemarkActivity extends TitleActivity {

    private EditText remarkEdit;
    private EditText desEdit;
    private String friendId;
    private FriendApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_edit_remark, "设置备注");

        // friendId becomes the RemarkEntity's toUserId, so the caller must pass "friend_id" or the
        // remark is saved for a null target.
        friendId = getIntent().getStringExtra("friend_id");
        remarkEdit = (EditText) findViewById(R.id.edit_remark_et);
        desEdit = (EditText) findViewById(R.id.edit_remark_des_et);
        remarkEdit.setText(getIntent().getStringExtra("def_remark"));
        desEdit.setText(getIntent().getStringExtra("def_des"));
        // callback is a field initializer, so it already exists when the presenter is created
        // here.
        presenter = new FriendPresenter(this, callback);

        inflateToolbarMenu(R.menu.edit_submit);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Other menu items fall through to return true as well, so every item click counts
                // as handled.
                if (item.getItemId() == R.id.edit_complete) {
                    RemarkEntity remark = new RemarkEntity();
                    remark.setFromUserId(ChatApplication.getInstance().getUser().getUserId());
                    remark.setToUserId(friendId);
                    // Both texts are trimmed before saving, so a remark made only of spaces is
                    // sent as an empty string.
                    remark.setRemark(remarkEdit.getText().toString().trim());
                    remark.setMessage(desEdit.getText().toString().trim());
                    presenter.saveRemarkWithFlag(remark, true);
                }
                return true;
            }
        });
    }

    /**
     * finish runs on any action result, without looking at the response.
     */
    ContactCallback callback = new api.callback.ContactCallback() {
        @Override
        public void onContactActionResult(ResponseEntity<Object> response) {
            finish();
        }
    };
}
