/*
 * Shows one circle topic: a data-bound header with its images and like, focus and collect state, a
 * paged reply list, and a reply box. The topic id comes from the intent. initViews requests the
 * detail and the first page of replies, and circleCallback stores the result in `circle` and fills
 * the adapters. Most click handlers need `circle` to be loaded and the user to be logged in; they
 * then call one of three presenters, whose callbacks rewrite a field of `circle` and refresh its
 * icon through BizUtils. EventBus delivers the reply target and focus changes between register in
 * onCreate and unregister in onDestroy. Display helpers measure the navigation bar.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.ResourceUtil;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.MaxListView;
import com.zenriren.view.XRecyclerView;
import com.umeng.socialize.UMShareAPI;

import app.adapter.CircleReplyAdapter;
import app.adapter.ImageListAdapter;
import app.adapter.ReplyNoDataAdapter;

import app.databinding.CirclesDetailHeaderBinding;

import app.presenter.ItemDetailApi;
import app.presenter.ItemListApi;
import app.presenter.UserApi;

import app.presenter2.CirclePresenterImpl;
import app.presenter2.FocusPresenter;
import app.presenter2.UserPresenterImpl;

import api.callback.CirclesCallback;

import api.listener.CircleCallback;
import api.listener.FocusCallback;
import api.listener.UserCenterCallback;

import app.util.ToastUtil;

import listener.ItemClickListener;
import listener.SafeClickListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CirclesDetailActivity extends TitleActivity {


    public static final String EXTRA_TIEBA_ID = "tieba_id";
    /**
     * VALUE_OFF marks the not-yet state of the fans, like and collect fields; any other fans or
     * collect value comes from a server result and is passed back to a presenter as its argument.
     */
    public static final String VALUE_ON = "1", VALUE_OFF = "2";
    public static final String REPLY_USER_ID_TAG = "TAG_REPLY_USERID";

    private String tiebaId;
    /**
     * listType is sent when the first reply page loads. The two reply-target ids are set by the
     * reply event and cleared after each send.
     */
    private String listType = "2", replyToUserId, userId, replyContent, replyToCommentId;
    private CirclesEntity circle;

    private CircleReplyAdapter replyAdapter;

    /**
     * Number of the last reply page shown. It is reset to 1 by reload and after a posted reply,
     * and raised only in onReplyMoreLoaded.
     */
    private int page = 1;

    private TextView commentEdit;
    private ImageView focusImg, collectImg, shareImg, commentImg;
    private ImageListAdapter photoAdapter;
    private CircleImageView userImg;
    private XRecyclerView recyclerView;
    private MaxListView photoList;
    private TextView replyCountText;
    private ItemListApi circleApi;
    private ItemDetailApi focusApi;
    private UserApi userApi;
    private ImageView touchCountImg;
    private TextView touchCountText;
    private RelativeLayout touchCountLayout, spareLayout, sortParentLayout, narBarLayout;
    private View headerView;
    private CirclesDetailHeaderBinding headerBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_circles_detail);
        setTitle("话题详情");
        EventBus.getDefault().register(this);
        // When no one is logged in, userId stays null and is passed as null to every load below.
        if (ChatApplication.getInstance().isLoggedIn()) {
            userId = ChatApplication.getInstance().getUser().getUserId();
        }
        tiebaId = getIntent().getStringExtra(EXTRA_TIEBA_ID);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on resume so a login made on another screen is used by later clicks and
        // replies.
        if (ChatApplication.getInstance().isLoggedIn()) {
            userId = ChatApplication.getInstance().getUser().getUserId();
        }
    }

    private void initViews() {
        // Inflated without a parent and bound through data binding; the recycler view then shows
        // it as its header.
        headerView = LayoutInflater.from(this).inflate(R.layout.circles_detail_header_view, null);
        headerBinding = DataBindingUtil.bind(headerView);
        circleApi = new CirclePresenterImpl(this, circleCallback);
        focusApi = new FocusPresenter(this, focusCallback);
        userApi = new UserPresenterImpl(this, userCallback);
        recyclerView = (XRecyclerView) findViewById(R.id.circles_detail_xrecycleview);
        photoList = headerBinding.circleDetailImgRecycleView;
        replyCountText = (TextView) findViewById(R.id.reply_count_tv);
        initRecyclerView();
        focusImg = headerBinding.circleDetailFoucsImg;
        touchCountImg = headerBinding.circleDetailTouchCountImg;
        touchCountText = headerBinding.circleDetailHitAmountTv;
        touchCountLayout = headerBinding.circleDetailTouchCountRl;
        sortParentLayout = headerBinding.circleDetailSortParentView;
        userImg = headerBinding.circleTypeUserImgImv;
        commentEdit = (TextView) findViewById(R.id.circles_comment_et);
        commentImg = (ImageView) findViewById(R.id.circle_comment_img);
        collectImg = (ImageView) findViewById(R.id.circle_collect_img);
        shareImg = (ImageView) findViewById(R.id.circle_share_img);
        narBarLayout = (RelativeLayout) findViewById(R.id.circle_detail_narbar_);
        userImg.setOnClickListener(clickListener);
        focusImg.setOnClickListener(clickListener);
        touchCountLayout.setOnClickListener(clickListener);
        commentImg.setOnClickListener(clickListener);
        collectImg.setOnClickListener(clickListener);
        shareImg.setOnClickListener(clickListener);
        commentEdit.setOnClickListener(clickListener);

        recyclerView.addHeaderView(headerView);
        // Detail and first reply page are requested back to back; both results arrive through
        // circleCallback.
        circleApi.loadItemDetail(tiebaId, userId);
        loadReplies();
        commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME Done action or an Enter key-down. Returning false lets
                // the default editor handling still run.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null &&
                        KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                        KeyEvent.ACTION_DOWN == event.getAction())) {
                    replyContent = commentEdit.getText().toString().trim();
                    if (BizUtils.isLoggedIn(CirclesDetailActivity.this)) {
                        if (!StringUtil.isEmpty((CharSequence) replyContent)) {
                            // Sends the reply with the current targets, then clears them so the
                            // next reply goes to the topic unless another reply is tapped first.
                            circleApi.searchItems(tiebaId, replyToUserId, userId, replyContent, replyToCommentId);
                            replyToUserId = null;
                            replyToCommentId = null;
                        }
                        else {
                            ToastUtil.showToast("内容不能为空");
                        }
                    }
                }
                return false;
            }

        });
    }

    private void loadReplies() {
        // Always asks for the current page with the stored listType; reload uses the same call
        // with the last flag false.
        circleApi.loadItemFiltered(listType, tiebaId, page, userId, true);
    }


    private void refreshLikeViews() {
        BizUtils.setLikeBackground(touchCountImg, circle);
        BizUtils.setLikeBackground(touchCountLayout, circle);
        BizUtils.setLikeTextColor(touchCountText, circle);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no items and is attached to the recycler view only when the first page
        // arrives in onReplyListLoaded.
        replyAdapter = new CircleReplyAdapter(this, null);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page is advanced only when it arrives, so the callbacks compare the page
                // loaded against the total.
                circleApi.loadItemFiltered("2", tiebaId, page + 1, userId, true);

            }
        });

    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.circle_type_user_img_imv:
                    // circle is null until the detail load returns, so taps before then do
                    // nothing.
                    if (circle == null) {
                        break;
                    }
                    if (BizUtils.isLoggedIn(CirclesDetailActivity.this)) {
                        PageNavigator.startFriendDetail(getContext(), circle.getUser().getUserId());
                    }
                    break;
                case R.id.circle_detail_foucs_img:
                    if (circle == null) {
                        break;
                    }
                    if (ChatApplication.getInstance().isLoggedIn()) {
                        // When not yet following, both user ids are sent; otherwise the stored
                        // fans value itself is sent to undo it.
                        if (circle.getFans().equals(VALUE_OFF)) {
                            focusApi.fetchItemByKey(userId, circle.getUser().getUserId());
                        } else {
                            focusApi.fetchItem(circle.getFans());
                        }
                    } else {
                        BizUtils.requireLogin(CirclesDetailActivity.this);
                    }

                    break;
                case R.id.circle_detail_touch_count_rl:
                    if (circle == null) {
                        break;
                    }
                    if (ChatApplication.getInstance().isLoggedIn()) {
                        // A like can only be added; once the like state is not VALUE_OFF, the tap
                        // just shows a toast.
                        if (circle.getLike().equals(VALUE_OFF)) {
                            circleApi.loadItemSummary(userId, "1", tiebaId);
                        } else {
                            ToastUtil.showToast(getString(R.string.has_liked_ever));
                        }
                    } else {
                        BizUtils.requireLogin(CirclesDetailActivity.this);
                    }

                    break;
                case R.id.circle_comment_img:
                    // Position 0 is the header view.
                    recyclerView.scrollToPosition(0);
                    break;
                case R.id.circle_collect_img:
                    if (circle == null) {
                        break;
                    }
                    if (ChatApplication.getInstance().isLoggedIn()) {
                        // Same pattern as focus: VALUE_OFF adds with the topic id, and any other
                        // value is sent back as is.
                        if (circle.getCollect().equals(VALUE_OFF)) {
                            userApi.updateUserContact(tiebaId, "1", userId);
                        } else {
                            userApi.getUser(circle.getCollect());
                        }
                    } else {
                        BizUtils.requireLogin(CirclesDetailActivity.this);
                    }
                    break;
                case R.id.circle_share_img:
                    // The share SDK's result comes back through onActivityResult.
                    new ShareDialog(getContext(), CirclesDetailActivity.this).show();
                    break;
            }
        }
    };

    /**
     * The first result stores the returned value as the collect state; the second resets it to
     * VALUE_OFF. Both redraw the collect icon.
     */
    UserCenterCallback userCallback = new api.callback.UserCenterCallback() {

        @Override
        public void onNicknameUpdated(ResponseEntity<String> response) {
            circle.setCollect(response.getResult());
            BizUtils.setCollectIcon(collectImg, circle);
        }

        @Override
        public void onAvatarUpdated(ResponseEntity<String> response) {
            circle.setCollect(VALUE_OFF);
            BizUtils.setCollectIcon(collectImg, circle);
        }
    };

    /**
     * The action result stores the returned value as fans and calls updateCares(true); the status
     * result resets fans to VALUE_OFF and calls updateCares(false).
     */
    FocusCallback focusCallback = new api.callback.FocusCallback() {
        @Override
        public void onFocusActionResult(ResponseEntity<String> response) {
            circle.setFans(response.getResult());
            BizUtils.setFocusIcon(focusImg, circle.getFans());
            BizUtils.updateCares(true);
        }

        @Override
        public void onFocusStatusResult(ResponseEntity<String> response) {
            circle.setFans(VALUE_OFF);
            BizUtils.setFocusIcon(focusImg, circle.getFans());
            BizUtils.updateCares(false);
        }
    };

    CircleCallback circleCallback = new CirclesCallback() {
        @Override
        public void onReplyActionResult(ResponseEntity<String> response) {
            // After a reply is posted, the list restarts at page 1 so the new reply is shown, and
            // the box is cleared.
            page = 1;
            loadReplies();
            commentEdit.setText("");
        }

        @Override
        public void onCircleDetailLoaded(ResponseEntity<CirclesEntity> response) {
            circle = response.getResult();
            headerBinding.setCircle(circle);
            // The count label is made visible only when the count is something other than "0".
            if (!"0".equals(circle.getReplyCount())) {
                replyCountText.setVisibility(View.VISIBLE);
                replyCountText.setText(circle.getReplyCount());
            }
            bindCircle();
        }

        @Override
        public void onReplyListLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> response) {
            // The adapter is set again each time because onReplyExtraLoaded may have swapped in
            // the placeholder adapter.
            recyclerView.setAdapter(replyAdapter);
            replyAdapter.setItems(response.getResult().getRecords());
            replyAdapter.notifyDataSetChanged();
            // For example, with 3 pages in total and page 1 loaded, the normal footer is shown so
            // more can load.
            if (page >= response.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            }
            else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onReplyExtraLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> response) {
            // Replaces the list adapter with one holding a single placeholder image from the app's
            // resources.
            List<String> imgsList = new ArrayList<>();
            imgsList.add(ResourceUtil.getResourceUri(R.mipmap.reply_no_data));
            ReplyNoDataAdapter noDataAdapter = new ReplyNoDataAdapter(CirclesDetailActivity.this, imgsList);
            recyclerView.setAdapter(noDataAdapter);
        }

        @Override
        public void onReplyMoreLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> response) {
            // page is raised before the check; for example, loading page 2 of 2 makes page 2,
            // shows the toast and shows the no-more footer.
            page++;
            replyAdapter.getItems().addAll(response.getResult().getRecords());
            replyAdapter.notifyDataSetChanged();
            if (page >= response.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }
            else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            recyclerView.showNormalFooter();
        }

        @Override
        public void onCirclePublished(ResponseEntity<String> response) {
            // Marks the topic liked locally and adds one to the count string, for example "12"
            // becomes "13", then rebinds the header and like views.
            circle.setLike("1");
            int touch =  Integer.parseInt(circle.getTouchCount()) + 1;
            circle.setTouchCount(touch + "");
            headerBinding.setCircle(circle);
            refreshLikeViews();
        }
    };

    private void bindCircle() {
        // The image list is shown only when the topic has at least one image.
        if (circle.getTiebaImg() != null && !circle.getTiebaImg().isEmpty()) {
            photoList.setVisibility(View.VISIBLE);
            photoAdapter = new ImageListAdapter(this, circle.getTiebaImg(), R.layout.list_item_circle_detail_photo);
            photoList.setAdapter(photoAdapter);
            photoList.setOnItemClickListener(new ItemClickListener() {
                                                 @Override
                                                 protected void onSafeItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                                     // The full path list is rebuilt on each tap so the
                                                     // viewer opens at the tapped position among all
                                                     // images.
                                                     ArrayList<String> imageUrls = new ArrayList<>();
                                                     for (int j = 0; j < circle.getTiebaImg().size(); j++) {

                                                         imageUrls.add(circle.getTiebaImg().get(j).getImgPath());
                                                     }
                                                     PageNavigator.startPictureBig(
                                                             CirclesDetailActivity.this, imageUrls, position);
                                                 }
                                             }
            );
        }
        else {
            photoList.setVisibility(View.GONE);
        }

        refreshLikeViews();
        // Only checked when someone is logged in; the focus icon is still set below even if the
        // button is hidden.
        if (!StringUtil.isEmpty((CharSequence) userId)) {
            if (circle.getUser().getUserId().equals(userId)) {//自己发布的话题不显示关注按钮
                focusImg.setVisibility(View.GONE);
            }
        }
        BizUtils.setFocusIcon(focusImg, circle.getFans());
        BizUtils.setCollectIcon(collectImg, circle);
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_circles_detail);
    }

    private void reload() {
        // Starts over from page 1, requesting both the detail and the first reply page, with the
        // last flag false.
        page=1;
        circleApi.loadItemDetail(tiebaId, userId);
        circleApi.loadItemFiltered("2", tiebaId, page, userId, false);
    }

    @Override
    public void showLoading(String message) {
        // The message is shown through showError, with a click that reloads the topic and replies.
        showError(message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void showCustom() {
        // A click on the empty view reloads in the same way.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                reload();
            }
        });
    }

    @Subscriber(tag = REPLY_USER_ID_TAG)
    private void replyUserId(CircleReplyEntity circleReplyEntity) {
        // Events without a reply user id are ignored; otherwise both target ids are stored for the
        // next send and the keyboard is toggled.
        if (!StringUtil.isEmpty((CharSequence) circleReplyEntity.getCuserId())) {
            replyToUserId = circleReplyEntity.getCuserId();
            replyToCommentId = circleReplyEntity.getTiebaCommentId();
            commentEdit.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Passes 0 as the show flags and HIDE_NOT_ALWAYS as the hide flags.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Subscriber(tag = "FocusPresenterImpl_focus")
    private void focusEvent(String fans) {
        // Uses the posted string as the new fans state and redraws the focus icon.
        circle.setFans(fans);
        BizUtils.setFocusIcon(focusImg, circle.getFans());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which ends the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取底部通知栏的高度
     */
    public int getNavigationBarHeight() {
        // For example, a real height of 1920 and a usable height of 1794 give 126 pixels.
        int[] realScreenSize = getRealScreenSize();
        int realHeight = realScreenSize[1];

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;

        // 当前屏幕里面并不包含底部通知栏，所以 真正屏幕的高度 - 当前屏幕的高度 = 底部通知栏的高度
        return realHeight - height;
    }

    public int[] getRealScreenSize() {
        int[] size = new int[2];
        int screenWidth = 0, screenHeight = 0;

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        try {
            // Display.getRealMetrics is called through reflection. If that fails, both sizes stay
            // 0, so getNavigationBarHeight returns a negative value.
            Class aClass = Class.forName("android.view.Display");

            Method method = aClass.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, realDisplayMetrics);

            screenWidth = realDisplayMetrics.widthPixels;
            screenHeight = realDisplayMetrics.heightPixels;

            size[0] = screenWidth;
            size[1] = screenHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static boolean hasNavigationBar(Context context) {
        Resources rs  = context.getResources();
        // An id of 0 means the system resource was not found, so hasNavigation stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigation = false;
        if (id > 0) {
            hasNavigation = rs.getBoolean(id);
        }
        try{
            // 系统属性 qemu.hw.mainkeys 可覆盖资源里的配置
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // "1" forces false and "0" forces true. Any other value, or any exception, keeps the
            // resource value.
            String navBarOverride = (String)m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigation = false;
            }else if ("0".equals(navBarOverride)){
                hasNavigation = true;
            }
        } catch (Exception ignored) {
        }
        return hasNavigation;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Forwards every result to UMShareAPI so the share started from ShareDialog gets its
            // callback.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
