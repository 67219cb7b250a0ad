/*
 * Shows another user's profile and, depending on the relation data loaded for them, offers chat, a
 * friend request, accepting an invitation, following, remark editing and contact deletion. Loading
 * goes through detailPresenter via setRefreshing. Its detailCallback stores the returned
 * UserEntity in user and calls refreshView, which rebuilds the visibility of the action controls
 * from user, the optional InviteMessage passed in the intent and the local RemarkCache. Follow
 * changes arrive through focusCallback or the FocusPresenterImpl_focus event, remark edits through
 * the FriendPresenterImpl_edit_remark event, and a local contact-changed broadcast triggers a
 * reload. Accepting and deleting call the chat SDK on a worker thread and return to the UI thread
 * for cleanup.
 */
package com.aw.citycommunity.chat.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.InviteMessage;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.entity.param.NewFriendParam;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.MyTopicActivity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.AppDialogs;
import com.aw.citycommunity.util.PageNavigator;
import com.hyphenate.chat.EMClient;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.MaxRecyclerView;

import api.callback.ContactCallback;
import api.callback.FocusCallback;

import action.DialogAction;
import app.adapter2.SquareImageAdapter;
import app.databinding.AddFriendDetailBinding;
import app.db.FriendCache;
import app.db.InviteMessageDao;
import app.db.RemarkCache;
import dialog.ConfirmDialog;
import app.keys.PushHelper;
import app.presenter.FriendApi;
import app.presenter.ItemDetailApi;
import app.presenter2.FocusPresenter;
import app.presenter2.FriendPresenter;
import app.util.ActivityNavigator;
import app.util.GsonUtil;
import app.util.ResourceUtil;

import ui.decoration.SpacingDecoration;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 详细信息
 */
public class FriendDetailActivity extends RefreshActivity {

    /**
     * Intent extra keys read in onCreate: the profile's user id, an optional serialized
     * InviteMessage, and whether the screen was opened from a chat.
     */
    public static final String USER_ID = "user_id";
    public static final String STATUS = "status";
    public static final String IS_FROM_CHAT = "is_from_chat";

    private AddFriendDetailBinding binding;

    /**
     * Both ids are fixed in onCreate; when they are equal, refreshView shows no relation or action
     * buttons.
     */
    private String friendId;
    private String currentUserId;
    /**
     * Null unless the STATUS extra was supplied; only then can the accept flow run.
     */
    private InviteMessage inviteMessage;
    /**
     * Null until detailCallback delivers the first result; most onClick branches and both event
     * subscribers dereference it, so they rely on that load having completed.
     */
    private UserEntity user;
    private boolean isFromChat;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver contactChangedReceiver;
    private TextView remarkView;
    private TextView nicknameView;
    private TextView setRemarkView;
    private View remarkDesView;
    private MaxRecyclerView tiebaImageList;
    private TextView tiebaContentView;
    private SquareImageAdapter tiebaImageAdapter;
    private Button addFocusBtn;
    private Button addFocusOffBtn;
    private Button addFriendBtn;
    private Button agreeBtn;
    private Button ignoreBtn;
    private Button sendBtn;
    private TextView validationView;
    private TextView messageView;
    private View agreeLayout;

    /**
     * Results of detailPresenter go to detailCallback and those of focusPresenter to
     * focusCallback, as wired in onCreate.
     */
    private FriendApi detailPresenter;
    private ItemDetailApi focusPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_add_friend_detail, "个人信息");
        EventBus.getDefault().register(this);
        // Registers the contact-changed receiver; onDestroy unregisters it, so the two calls must
        // stay paired.
        applyTransitionAnim();
        friendId = getIntent().getStringExtra(USER_ID);
        inviteMessage = (InviteMessage) getIntent().getSerializableExtra(STATUS);
        isFromChat = getIntent().getBooleanExtra(IS_FROM_CHAT, false);
        currentUserId = ChatApplication.getInstance().getUser().getUserId();
        binding = DataBindingUtil.bind(getContentView());
        // Created before the setRefreshing call below, which calls into detailPresenter.
        detailPresenter = new FriendPresenter(this, detailCallback);
        focusPresenter = new FocusPresenter(this, focusCallback);
        initViews();
        // Initial load with isBackground false; the result arrives in detailCallback, so user
        // stays null until then.
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Matches the registration in applyTransitionAnim; without it the receiver would stay
        // registered after the activity is destroyed.
        localBroadcastManager.unregisterReceiver(contactChangedReceiver);
    }

    private void applyTransitionAnim() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_contact_changed");

        contactChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any "action_contact_changed" broadcast reloads the profile, which re-runs
                // refreshView with fresh relation data.
                setRefreshing(false);
            }
        };
        localBroadcastManager.registerReceiver(contactChangedReceiver, intentFilter);
    }


    private void initViews() {
        remarkView = binding.remarkTv;
        nicknameView = binding.nicknameTv;
        tiebaImageList = binding.recyclerView;
        tiebaContentView = binding.tiebaContentTv;
        setRemarkView = binding.modifyRemarkTv;
        remarkDesView = binding.setRemarkDesView;
        messageView = binding.remarkDesTv;
        addFocusBtn = binding.addFocusBtn;
        addFocusOffBtn = binding.addFocusOffBtn;
        addFriendBtn = binding.addFriendBtn;
        agreeBtn = binding.agreeBtn;
        // The ignore button is looked up by id instead of through the binding.
        ignoreBtn = (Button) findViewById(R.id.ignore_btn);
        sendBtn = binding.sendBtn;
        validationView = binding.validationMsgTv;
        agreeLayout = binding.validationView;
        tiebaImageAdapter = new SquareImageAdapter(getContext(), null);
        tiebaImageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three-column grid with 10dp spacing handed to SpacingDecoration.
        tiebaImageList.addItemDecoration(new SpacingDecoration(DensityUtil2.dp2px(getContext(), 10.0F), 3));
        tiebaImageList.setAdapter(tiebaImageAdapter);
        tiebaImageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every ACTION_UP on the grid opens the user's topic list, the same target as the
                // self_home_view click.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Bundle bundle = new Bundle();
                    bundle.putString("circles_user_id", friendId);
                    ActivityNavigator.start(getContext(), MyTopicActivity.class, bundle);
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // it.
                return false;
            }
        });
    }


    @Override
    protected void setRefreshing(boolean isBackground) {
        // Each refresh passes the pair (currentUserId, friendId) to detailPresenter; the flag is
        // false on the first load and true after onContactExtraResult.
        detailPresenter.sendFriendRequest(currentUserId, friendId, isBackground);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_btn://发消息
                // When opened from a chat, finishing returns to that chat instead of starting
                // another one.
                if (isFromChat) {
                    finish();
                } else {
                    // Compares against the chat SDK's logged-in account to block chatting with
                    // oneself.
                    if ((friendId.equals(EMClient.getInstance().getCurrentUser()))) {
                        Toast.makeText(getContext(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    } else {
                        PageNavigator.startChat(getContext(), user.getUserId()
                                , user.getImage(), user.getName(), user.getUserId());
                    }
                }
                break;
            case R.id.agree_btn://同意
                acceptInvitation2();
                break;
            case R.id.add_friend_btn://请求添加
                Bundle bundle = new Bundle();
                // FriendValidationActivity reads this entity back under FRIEND_ENTITY and
                // addresses the request to its user id.
                bundle.putSerializable(FriendValidationActivity.FRIEND_ENTITY, user);
                ActivityNavigator.start(getContext(), FriendValidationActivity.class, bundle);
                break;
            case R.id.add_focus_btn://加关注
                // Following sends both user ids; unfollowing below sends only the stored relation
                // id.
                focusPresenter.fetchItemByKey(currentUserId, friendId);
                break;
            case R.id.add_focus_off_btn://取消关注
                focusPresenter.fetchItem(user.getRelationId());
                break;
            case R.id.modify_remark_tv:
            case R.id.set_remark_des_view:
                //编辑备注
                bundle = new Bundle();
                bundle.putString("friend_id", friendId);
                // remarkView shows the nickname when no remark is set (see showRemark), so
                // def_remark may carry the nickname rather than a saved remark.
                bundle.putString("is_friend", user.getFriendId());
                bundle.putString("def_des", user.getMessage());
                bundle.putString("def_remark", remarkView.getText().toString());
                ActivityNavigator.start(getContext(), EditRemarkActivity.class, bundle);
                break;
            case R.id.del_btn:
                showDeleteDialog();
                break;
            case R.id.new_house_img: //头像
                // A single-image list opened at index 0.
                ArrayList<String> urlList = new ArrayList<String>();
                urlList.add(user.getImage());
                PageNavigator.startPictureBig(this, urlList, 0);
                break;
            case R.id.self_home_view: //个人主页
                bundle = new Bundle();
                bundle.putString("circles_user_id", friendId);
                ActivityNavigator.start(getContext(), MyTopicActivity.class, bundle);
                break;
        }
    }

    private void showDeleteDialog() {
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(getContext());
        dialog.setMessage(ResourceUtil.getString2(R.string.delete_hint));
        // The first action only closes the dialog; the second closes it and then deletes the
        // contact.
        dialog.setActions(new DialogAction[]{new DialogAction() {
            @Override
            public void execute() {
                dialog.dismiss();
            }
        }, new DialogAction() {
            @Override
            public void execute() {
                dialog.dismiss();
                delete();
            }
        }});
        dialog.show();
    }


    /**
     * 同意好友请求/邀请
     */
    private void acceptInvitation2() {
        // Created on the UI thread and used by the worker thread below.
        final InviteMessageDao dao = new InviteMessageDao(getContext());
        getContext().getResources().getString(R.string.Are_agree_with);
        getContext().getResources().getString(R.string.Has_agreed_to);
        final String st3 = getContext().getResources().getString(R.string.Agree_with_failure);
        // Shown before the worker starts; both the success and failure paths end it with hideAll
        // on the UI thread.
        showContent();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk的同意方法
                    EMClient.getInstance().contactManager().acceptInvitation(inviteMessage.getFrom());
                    inviteMessage.setStatus(InviteMessage.InviteMesageStatus.AGREED);
                    // 更新db
                    ContentValues values = new ContentValues();
                    // The status column stores the enum ordinal, so reordering InviteMesageStatus
                    // would change how stored rows are read.
                    values.put("status", inviteMessage.getStatus().ordinal());
                    dao.update(inviteMessage.getId(), values);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideAll();
                            // The remark record is saved only after the SDK accepted and the row
                            // was updated; any exception skips it and shows the failure toast
                            // instead.
                            saveInviteRemark();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideAll();
                            // The toast text is the failure prefix followed by the exception
                            // message.
                            Toast.makeText(getContext(), st3 + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }).start();
    }


    private void saveInviteRemark() {
        RemarkCache remarkCache = new RemarkCache(ChatApplication.getInstance().getApplicationContext());
        // Looks up the cached remark for the pair (current user, inviter).
        RemarkEntity remarkEntity = remarkCache.getRemark(ChatApplication.getInstance().getUser().getUserId(),
                inviteMessage.getFrom());
        // With no cached entry, a new entity holding only the two ids is built, so the presenter
        // still gets a record to save.
        if (remarkEntity == null) {
            remarkEntity = new RemarkEntity();
            remarkEntity.setToUserId(inviteMessage.getFrom());
            remarkEntity.setFromUserId(ChatApplication.getInstance().getUser().getUserId());
        }
        detailPresenter.saveRemark(remarkEntity);
    }


    /**
     * 删除联系人
     */
    private void delete() {
        // hideAll on the UI thread ends this state on both paths.
        showContent();

        final String st = getResources().getString(R.string.Delete_failed);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The SDK deletion runs first; if it throws, the local caches and the friend
                    // id set are left untouched and only the failure toast appears.
                    EMClient.getInstance().contactManager().deleteContact(friendId);
                    new FriendCache(getContext()).deleteFriend(friendId);
                    new RemarkCache(getContext()).delete(currentUserId, friendId);
                    // Drops the id from PushHelper's friend id collection.
                    PushHelper.getInstance().getFriendIds().remove(friendId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideAll();
                            // Subscribers to this tag receive the deleted friend's id before the
                            // screen closes.
                            EventBus.getDefault().post(friendId, "FriendPresenterImpl_friend_del");
                            detailPresenter.setFriendRemark(currentUserId, friendId);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            hideAll();
                            Toast.makeText(getContext(), st + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Handles the detail-load and contact-update results of detailPresenter.
     */
    api.listener.ContactCallback detailCallback = new ContactCallback() {

        @Override
        public void onUserDetailLoaded(ResponseEntity<UserEntity> responseEntity) {
            super.onUserDetailLoaded(responseEntity);
            user = responseEntity.getResult();
            binding.setUser(user);
            // Every load rebuilds the button state from the new user.
            refreshView();
        }

        @Override
        public void onContactExtraResult(ResponseEntity<Object> responseEntity) {
            // After a contact update result the profile is reloaded with the background flag set.
            setRefreshing(true);
        }
    };

    /**
     * Handles the follow results of focusPresenter.
     */
    api.listener.FocusCallback focusCallback = new FocusCallback() {

        @Override
        public void onFocusActionResult(ResponseEntity<String> responseEntity) {
            super.onFocusActionResult(responseEntity);
            // The returned string becomes the relation id that refreshRelationButtons compares
            // against "2".
            user.setRelationId(responseEntity.getResult());
            refreshView();
        }

        @Override
        public void onFocusStatusResult(ResponseEntity<String> statusEntity) {
            super.onFocusStatusResult(statusEntity);
            // Resets the relation id to "2", which makes refreshRelationButtons show the follow
            // button again.
            user.setRelationId("2");
            refreshView();
        }
    };

    /**
     * Starts by hiding all nine controls so each pass shows only what the current user,
     * inviteMessage and cached remark allow.
     */
    private void refreshView() {
        ignoreBtn.setVisibility(View.GONE);
        agreeBtn.setVisibility(View.GONE);
        addFriendBtn.setVisibility(View.GONE);
        sendBtn.setVisibility(View.GONE);
        agreeLayout.setVisibility(View.GONE);
        setRemarkView.setVisibility(View.GONE);
        remarkDesView.setVisibility(View.GONE);
        addFocusBtn.setVisibility(View.GONE);
        addFocusOffBtn.setVisibility(View.GONE);
        // Cached remark for (current user, friend); consulted below only when user.getFriendId()
        // is "2".
        RemarkCache remarkCache = new RemarkCache(getContext());
        RemarkEntity remarkEntity = remarkCache.getRemark(currentUserId, friendId);
        // Shows the server-side remark first; a non-blank cached remark may replace it below.
        showRemark(user.getRemark());
        refreshMessage();
        refreshTiebaImages();
        // On one's own profile the method stops here, leaving every relation and action control
        // hidden.
        if (!friendId.equals(currentUserId)) {
            refreshRelationButtons();
            // Example: a BEINVITEED invitation shows the agree button and the validation block,
            // whose text is parsed from the reason JSON built by FriendValidationActivity; when
            // parsing yields null the text is left as it was.
            if (inviteMessage != null && inviteMessage.getStatus() == InviteMessage.InviteMesageStatus.BEINVITEED) {//对方请求添加你
                agreeBtn.setVisibility(View.VISIBLE);
                agreeLayout.setVisibility(View.VISIBLE);
                NewFriendParam param = GsonUtil.fromJson(inviteMessage.getReason(), NewFriendParam.class);
                if (param != null) {
                    validationView.setText(param.getValidation());
                }
            } else {
                // Without an incoming invitation, a friendId of "2" shows only the add-friend
                // button, and any other value shows send and ignore.
                if ("2".equals(user.getFriendId())) {
                    addFriendBtn.setVisibility(View.VISIBLE);
                } else {
                    sendBtn.setVisibility(View.VISIBLE);
                    ignoreBtn.setVisibility(View.VISIBLE);
                }
            }
            // For "2", a missing or blank cached remark shows the set-remark link, otherwise the
            // cached remark replaces the displayed one; any other value shows the remark
            // description row instead.
            if ("2".equals(user.getFriendId())) {
                if (remarkEntity == null || StringUtil.isBlank(remarkEntity.getRemark())) {
                    setRemarkView.setVisibility(View.VISIBLE);
                } else {
                    showRemark(remarkEntity.getRemark());
                }
            } else {
                remarkDesView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A relation id of "2" shows the follow button, and any other value, null included, shows the
     * unfollow button; exactly one of the two is visible afterwards.
     */
    private void refreshRelationButtons() {
        if ("2".equals(user.getRelationId())) {
            addFocusBtn.setVisibility(View.VISIBLE);
            addFocusOffBtn.setVisibility(View.GONE);
        } else {
            addFocusBtn.setVisibility(View.GONE);
            addFocusOffBtn.setVisibility(View.VISIBLE);
        }
    }

    private void refreshMessage() {
        messageView.setText(user.getMessage());
    }

    /**
     * Example: remark "Boss" with nickname "Tom" shows "Boss" above "昵称：Tom"; a null or blank
     * remark shows "Tom" and an empty second line.
     */
    private void showRemark(String remark) {
        if (!StringUtil.isBlank(remark)) {
            remarkView.setText(remark);
            nicknameView.setText("昵称：" + user.getNickName());
        } else {
            remarkView.setText(user.getNickName());
            nicknameView.setText("");
        }
    }

    /**
     * Images take priority: a non-empty image list shows the grid and hides the text; otherwise
     * the text is shown only when not blank, and with neither both stay hidden.
     */
    private void refreshTiebaImages() {
        if (user.getTiebaImg() == null || user.getTiebaImg().isEmpty()) {
            tiebaImageList.setVisibility(View.GONE);
            if (StringUtil.isBlank(user.getTiebaContent())) {
                tiebaContentView.setVisibility(View.GONE);
            } else {
                tiebaContentView.setVisibility(View.VISIBLE);
                tiebaContentView.setText(user.getTiebaContent());
            }
        } else {
            tiebaContentView.setVisibility(View.GONE);
            tiebaImageList.setVisibility(View.VISIBLE);
            tiebaImageAdapter.setItems(user.getTiebaImg());
        }
    }


    /**
     * Applies a remark edit posted under this tag only when it targets the displayed user; both
     * remark and message are copied, then the whole view is rebuilt.
     */
    @Subscriber(tag = "FriendPresenterImpl_edit_remark")
    public void editRemark(RemarkEntity remarkEntity) {
        if (user.getUserId().equals(remarkEntity.getToUserId())) {
            user.setRemark(remarkEntity.getRemark());
            user.setMessage(remarkEntity.getMessage());
            refreshView();
        }
    }

    /**
     * Updates the relation id from a follow event and redraws just the follow buttons, leaving the
     * rest of the view as it is.
     */
    @Subscriber(tag = "FocusPresenterImpl_focus")
    private void focusEvent(String status) {
        user.setRelationId(status);
        refreshRelationButtons();
    }
}
