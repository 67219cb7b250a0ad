/*
 * Searches the user's friends by keyword and lists the matches. Typing and the keyboard's search
 * action both write the keyword into the shared friendParam and call searchFriends. searchFriends
 * asks FriendPresenter, whose reply reaches resultCallback, which fills the list adapter. Tapping
 * a row opens FriendDetailActivity for that user, except the signed-in chat user, who gets a toast
 * instead. The empty and loading views offer a retry that runs the same search again.
 */
package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.hyphenate.chat.EMClient;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.callback.ContactCallback;


import app.adapter2.BooleanTextFormatter;

import app.presenter.FriendApi;

import app.presenter2.FriendPresenter;

import listener.ItemClickListener;

import listener.SafeClickListener;

import ui.adapter.TextGrowthWatcher;

import app.util.ActivityNavigator;

import java.util.List;

/**
 * Description : 搜索我的好友
 */
public class SearchFriendListActivity extends BaseAppCompatActivity {
    private EditText searchInput;
    private ListView resultList;
    private BooleanTextFormatter friendAdapter;
    private FriendApi presenter;
    /**
     * Holds the query; both text listeners write its keyword before each search, so it must exist
     * before applyTransitionAnim wires them.
     */
    private FriendParam friendParam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_search_friend_list);
        friendParam = new FriendParam();
        applyTransitionAnim();
    }


    private void applyTransitionAnim() {
        // resultCallback is a field initializer, so it is already set when this runs during
        // onCreate.
        presenter = new FriendPresenter(this, resultCallback);
        resultList = (ListView) findViewById(R.id.public_xrecycler_view);
        searchInput = (EditText) findViewById(R.id.contact_search_view);
        friendAdapter = new BooleanTextFormatter(this, null);
        resultList.setAdapter(friendAdapter);


        resultList.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                // The row's user id is compared with the logged-in Hyphenate user so the user
                // cannot open a detail or chat with themselves.
                if(((UserEntity) friendAdapter.getItem(position)).getUserId().equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(getContext(),R.string.Cant_chat_add,Toast.LENGTH_SHORT).show();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_id", ((UserEntity) friendAdapter.getItem(position)).getUserId());
                    ActivityNavigator.startActivity(getContext(), FriendDetailActivity.class, bundle);

                }
            }
        });


        searchInput.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void onTextGrown(String string) {
                super.onTextGrown(string);
                // Here the keyword is stored untrimmed. When the box is cleared the keyword
                // becomes empty, no search runs, and the previous results stay on screen.
                friendParam.keyword = string;//更新参数
                if (!StringUtil.isEmpty((CharSequence) friendParam.keyword)) {
                    searchFriends(false);
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key trims the text first, so input of only spaces sends no
                    // request.
                    friendParam.keyword = v.getText().toString().trim();
                    if (!StringUtil.isEmpty((CharSequence) friendParam.keyword)) {
                        searchFriends(false);
                    }
                }
                // Returning true for every action consumes it, not only IME_ACTION_SEARCH.
                return true;
            }
        });
    }


    /**
     * Tapping the view with id cancel_tv closes the screen; any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.public_xrecycler_view);
    }


    /**
     * The isFresh flag passes straight to the presenter; every caller in this class passes false.
     */
    private void searchFriends(boolean isFresh) {
        presenter.listFriends(friendParam, isFresh);
    }


    /**
     * 查询好友回调
     */
    api.listener.ContactCallback resultCallback = new ContactCallback() {
        @Override
        public void onUserListRefreshed(ResponseEntity<List<UserEntity>> data) {
            // Replaces the adapter's rows with the whole result list from the response.
            friendAdapter.setData(data.getResult());
        }
    };

    @Override
    public void showLoading(String text) {
        // Shows the empty-search image with the given text. Tapping it repeats the last search
        // with the current keyword.
        showMessage(R.mipmap.search_data_empty, text, new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                searchFriends(false);
            }
        });
    }

    @Override
    public void showCustom() {
        // The empty view's retry re-runs the same search.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                searchFriends(false);
            }
        });
    }

    @Override
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    protected TransitionMode getTransitionMode() {
        return TransitionMode.RIGHT;
    }
}
