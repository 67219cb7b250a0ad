/*
 * Shows the entries loaded for one user under a profile header, with paging, a follow toggle and a
 * title bar that fades in as the list scrolls. The user id comes from the EXTRA_CIRCLES_USER_ID
 * extra and is sent with the logged-in user's id to UserPresenterImpl. topicCallback replaces or
 * appends list items, refreshes the header binding and follow button, or swaps in an empty-state
 * adapter. currentPage tracks the last page appended and is reset to 1 by loadFirstPage and
 * onRefresh. Follow changes go through FocusPresenter, and focusCallback keeps topicUser's
 * relation id and the icon in step.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.MyTopicEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.ResourceUtil;
import com.aw.citycommunity.widget.CircleImageView;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;

import app.adapter.CirclesAdapter;
import app.adapter.NoDataAdapter;

import api.callback.FocusCallback;
import api.callback.UserCenterCallback;


import app.databinding.MyTopicHeaderBinding;

import app.presenter.UserApi;
import app.presenter.ItemDetailApi;

import app.presenter2.FocusPresenter;
import app.presenter2.UserPresenterImpl;

import listener.ItemClickListener;
import listener.SafeClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTopicActivity extends BaseAppCompatActivity
    implements SwipeRefreshLayout.OnRefreshListener {
  /**
   * Intent extra holding the id of the user whose entries are shown. It must be present, because
   * onCreate reads it with no default and updateFocusButton calls equals on it.
   */
  public static final String EXTRA_CIRCLES_USER_ID = "circles_user_id";
  MyTopicHeaderBinding headerBinding;
  private XRecyclerView recyclerView;
  private CirclesAdapter adapter;
  private UserApi presenter;
  private ItemDetailApi focusPresenter;
  private String topicUserId;
  private String loginUserId;
  private UserEntity topicUser;
  private View headerView;

  private RelativeLayout topHeaderLayout;
  private RelativeLayout bottomLayout;
  private CircleImageView hearImg;
  private ImageView focusImg;
  private ImageView backBtn;
  private TextView titleView;

  //列表累计滚动距离
  private int scrollDistance;

  /**
   * Page number of the last page in the list. It is 1 after a first load or a refresh.
   */
  private int currentPage = 1;

  @Override protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_my_topic);
    topicUserId = getIntent().getStringExtra(EXTRA_CIRCLES_USER_ID);
    loginUserId = ChatApplication.getInstance().getUser().getUserId();
    applyTransitionAnim();
  }

  private void applyTransitionAnim() {
    presenter = new UserPresenterImpl(this, topicCallback);
    focusPresenter = new FocusPresenter(this, focusCallback);
    // Inflated with no parent and attached through addHeaderView below, so it scrolls as the
    // list's first row.
    headerView = LayoutInflater.from(getContext()).inflate(R.layout.my_topic_header_view, null);
    headerBinding = (MyTopicHeaderBinding) DataBindingUtil.bind(headerView);
    recyclerView = (XRecyclerView) findViewById(R.id.my_topic_recycle_view);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addHeaderView(headerView);
    backBtn = (ImageView) findViewById(R.id.back_btn);
    titleView = (TextView) findViewById(R.id.title_rl);
    topHeaderLayout = headerBinding.headerBgLayout;
    bottomLayout = headerBinding.headerTranBgLayout;
    hearImg = headerBinding.genderImg;
    focusImg = headerBinding.focusImg;
    // focusImg, bottomLayout and backBtn share clickListener. Its switch acts only on the back_btn
    // and my_topic_header_focus_img ids; any other id falls through to default.
    focusImg.setOnClickListener(clickListener);
    bottomLayout.setOnClickListener(clickListener);
    backBtn.setOnClickListener(clickListener);
    adapter = new CirclesAdapter(this, null);
    recyclerView.setAdapter(adapter);
    adapter.setItemClickListener(new ItemClickListener() {
      @Override protected void onSafeItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The clicked position is shifted down by one before it indexes the adapter's items, in
        // step with the header view added above the list.
        bundle.putString("tieba_id",
            adapter.getItem(position - 1).getTiebaId());
        ActivityNavigator.startActivity(MyTopicActivity.this, CirclesDetailActivity.class, bundle);
      }
    });
    recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
      }

      @Override public void onLoadMore() {
        // The next page is requested; the page number advances only when it arrives, so a failed
        // request leaves it unchanged.
        presenter.updateUserSetting(topicUserId, loginUserId, currentPage + 1, true);
      }
    });
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy is signed, so the running total falls again when the list scrolls back up.
        scrollDistance += dy;
        int heightPixels = topHeaderLayout.getBottom();
        // Worked example: with the header bottom at 400 px and 100 px scrolled, scale is 0.25 and
        // alpha is 63, a mostly transparent bar. Past 400 px the bar takes the solid primary
        // colour.
        if (scrollDistance <= heightPixels) {
          //滑动距离不超过头部高度时，标题背景透明度随滑动渐变
          float scale = (float) scrollDistance / heightPixels;
          float alpha = 255 * scale;
          titleView.setBackgroundColor(Color.argb((int) alpha, 242, 94, 56));
        } else {
          titleView.setBackgroundResource(R.color.colorPrimary);
        }
      }
    });
    // First request, for page 1, sent with false as the last flag, whereas onRefresh sends true.
    loadFirstPage();
  }

  /**
   * topicUser must already be set; both callers are callbacks that assign it just before.
   */
  private void updateFocusButton() {
    // Compares against the app's current user on each call, so the button is hidden on the user's
    // own page.
    if (topicUserId.equals(ChatApplication.getInstance().getUser().getUserId())) {
      focusImg.setVisibility(View.GONE);
    } else {
      focusImg.setVisibility(View.VISIBLE);
      BizUtils.setFocusIcon(focusImg, topicUser.getRelationId());
    }
  }

  @Override protected View getVaryTargetView() {
    return findViewById(R.id.activity_my_topic);
  }

  /**
   * Serves the first load and the retry handlers in showLoading and showCustom.
   */
  private void loadFirstPage() {
    currentPage = 1;
    presenter.updateUserSetting(topicUserId, loginUserId, currentPage, false);
  }

  @Override public void onRefresh() {
    currentPage = 1;
    presenter.updateUserSetting(topicUserId, loginUserId, currentPage, true);
  }

  /**
   * Shows the error view with message as its text, and its retry reloads page 1.
   */
  @Override public void showLoading(String message) {
    showError(message, new SafeClickListener() {
      @Override protected void onSafeClick(View v) {
        loadFirstPage();
      }
    });
  }

  /**
   * A click on the empty view also reloads page 1.
   */
  @Override public void showCustom() {
    setEmptyListener(new SafeClickListener() {
      @Override protected void onSafeClick(View v) {
        loadFirstPage();
      }
    });
  }

  SafeClickListener clickListener = new SafeClickListener() {
    @Override protected void onSafeClick(View v) {
      switch (v.getId()) {
        case R.id.back_btn:
          onBackPressed();
          break;
        case R.id.my_topic_header_focus_img:
          // relationId must be loaded, since equals is called on it. When it is "2", both user ids
          // go through fetchItemByKey; any other value is passed alone to fetchItem.
          if (topicUser.getRelationId().equals("2")) {
            focusPresenter.fetchItemByKey(loginUserId, topicUserId);
          } else {
            focusPresenter.fetchItem(topicUser.getRelationId());
          }
          break;
        default:
          break;
      }
    }
  };

  FocusCallback focusCallback = new FocusCallback() {
    @Override public void onFocusActionResult(ResponseEntity<String> entity) {
      // Stores the relation id from the reply, so the next tap hands it to fetchItem unless it is
      // "2".
      topicUser.setRelationId(entity.getResult());
      BizUtils.setFocusIcon(focusImg, entity.getResult());
      BizUtils.updateCares(true);
    }

    @Override public void onFocusStatusResult(ResponseEntity<String> entity) {
      // Resets to "2", the value that makes the next tap use fetchItemByKey, and calls updateCares
      // with false instead of true.
      topicUser.setRelationId("2");
      BizUtils.setFocusIcon(focusImg, topicUser.getRelationId());
      BizUtils.updateCares(false);
    }
  };

  UserCenterCallback topicCallback = new UserCenterCallback() {
    @Override public void onRequestStart() {
    }

    @Override public void onTopicLoaded(ResponseEntity<MyTopicEntity> entity) {
      // Reattaches the list adapter, because onTopicMoreLoaded may have swapped in a
      // NoDataAdapter.
      recyclerView.setAdapter(adapter);
      adapter.setItems(entity.getResult().getPage().getRecords());
      topicUser = entity.getResult().getUser();
      headerBinding.setUser(topicUser);
      updateFocusButton();
      // currentPage is left as it is here. With 1 page in all, the no-more footer shows at once.
      if (currentPage >= entity.getResult().getPage().getPages()) {
        recyclerView.showNoMoreFooter();
      } else {
        recyclerView.showNormalFooter();
      }
    }

    @Override public void onTopicListLoaded(ResponseEntity<MyTopicEntity> entity) {
      // The counter advances before the check. For example, from page 1 with 2 pages in all,
      // currentPage becomes 2 and the toast and no-more footer appear.
      currentPage++;
      adapter.getItems().addAll(entity.getResult().getPage().getRecords());
      topicUser = entity.getResult().getUser();
      headerBinding.setUser(topicUser);
      updateFocusButton();
      adapter.notifyDataSetChanged();
      if (currentPage >= entity.getResult().getPage().getPages()) {
        ToastUtil.showToast("没有更多了");
        recyclerView.showNoMoreFooter();
      } else {
        recyclerView.showNormalFooter();
      }
    }

    // Keeps the header and follow button current, but replaces the list with a NoDataAdapter
    // showing one image. Only onTopicLoaded puts the list adapter back.
    @Override public void onTopicMoreLoaded(ResponseEntity<MyTopicEntity> entity) {
      topicUser = entity.getResult().getUser();
      updateFocusButton();
      headerBinding.setUser(topicUser);
      List<String> resourceUrls = new ArrayList<>();
      resourceUrls.add(ResourceUtil.getResourceUri(R.mipmap.reply_no_data));
      NoDataAdapter noDataAdapter = new NoDataAdapter(MyTopicActivity.this, resourceUrls);
      recyclerView.setAdapter(noDataAdapter);
    }
  };
}
