package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.base.WebViewActivity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.ResponseEntity;

import api.listener.UserCenterCallback;
import app.presenter.UserApi;
import app.presenter2.UserPresenterImpl;

/**
 * A news page (KEY_TITLE, KEY_URL) in the web view, with a toolbar item that collects it for the
 * signed-in user, or cancels the collection made here.
 */
public class WebViewAndCollectMenuActivity extends WebViewActivity {

    /** Collect type of a news page. */
    private static final String COLLECT_TYPE_NEWS = "2";

    private UserApi collectPresenter;
    private MenuItem collectMenuItem;
    /** Id of the collection made on this screen, null while not collected. */
    private String collectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectPresenter = new UserPresenterImpl(this, collectListener);
        inflateToolbarMenu(R.menu.web_collect);
        collectMenuItem = getToolbar().getMenu().findItem(R.id.collection);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.collection) {
                    collect();
                }
                return true;
            }
        });
    }

    private void collect() {
        if (!ChatApplication.getInstance().isLoggedIn()) {
            BizUtils.requireLogin(this);
            return;
        }
        if (collectId == null) {
            // COLLECT_INSERT: the page url is the collected resource.
            collectPresenter.updateUserContact(url, COLLECT_TYPE_NEWS, ChatApplication.getInstance().getUser().getUserId());
        } else {
            // COLLECT_CANCEL
            collectPresenter.getUser(collectId);
        }
    }

    UserCenterCallback collectListener = new api.callback.UserCenterCallback() {
        @Override
        public void onNicknameUpdated(ResponseEntity<String> entity) {
            collectId = entity.getResult();
            collectMenuItem.setTitle("已收藏");
        }

        @Override
        public void onAvatarUpdated(ResponseEntity<String> entity) {
            collectId = null;
            collectMenuItem.setTitle("收藏");
        }
    };
}
