/*
 * Shows one carpool trip in detail and draws its driving route on a Baidu map. onCreate reads the
 * intent extras, builds the presenter, the join dialog, the map and the two chooser dialogs, then
 * setRefreshing(false) starts the load. detailCallback stores carpoolDetail and carpool, binds
 * them to the layout and calls updateCarpoolInfo, which sets the join button and driver section
 * and starts a driving route search. The route result fills routeLine and adds an overlay whose
 * marker taps open an info window; navigation stores a destination and then launches an installed
 * map app by URI. Any status event, or leaving the trip, calls setRefreshing(true) to reload.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.CarpoolSearchDialog;
import com.aw.citycommunity.entity.CarpoolDetailEntity;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.baidu.DrivingRouteOverlay;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.aw.citycommunity.widget.CircleImageView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.PhoneUtil;
import com.umeng.socialize.UMShareAPI;

import app.adapter.CarpoolListAdapter;
import app.databinding.ActivityDetailCarpoolSearchPersonBinding;
import app.presenter.CarpoolApi;
import app.presenter2.CarpoolPresenterImpl;
import app.presenter2.PhoneCallPresenter;

import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.ToastUtil;

import api.callback.CarpoolCallback;

import com.aw.citycommunity.dialog.ActionSheetDialog;
import com.aw.citycommunity.dialog.ActionSheetItem;
import com.aw.citycommunity.dialog.GoodsCountItemListener;

import animation.AnimatorWrapper;
import animation.PropertyAnimatorHelper;

import ui.adapter.EmptyListener;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 拼车-搜索 车的详情
 */
public class CarpoolSearchCarDetailActivity extends RefreshActivity implements OnGetRoutePlanResultListener {


    /**
     * Intent extra keys read in applyTransitionAnim: the trip id passed to the presenter, and a
     * flag that chooses which toolbar menu initToolbar inflates (default false).
     */
    public static final String ID_EXTRA = "id";
    public static final String IS_ABOUT_ME_EXTRA = "is_about_me";

    private String carpoolId;
    private boolean aboutMe;

    private ActivityDetailCarpoolSearchPersonBinding binding;
    private CarpoolApi carpoolPresenter;

    /**
     * Both are set together in onCarpoolDetailLoaded and stay null until the first result. carpool
     * is the trip inside carpoolDetail, which also carries the current user's join record and the
     * linked driver.
     */
    private CarpoolDetailEntity carpoolDetail;
    private CarpoolEntity carpool;

    /**
     * animView is the sliding info panel and triangleImg its toggle handle; the panel's slide
     * distance is animView height minus triangle height.
     */
    private View animView;
    private ImageView triangleImg;
    private Button robSeatButton; // 加入行程按钮
    private ActionSheetDialog mapChooser, routePointChooser;
    private CarpoolSearchDialog carpoolDialog;

    /**
     * Changed only in the animation end listeners, so during the 350 ms animation another toggle
     * still sees the old value.
     */
    private boolean panelExpanded;

    /**
     * The location client reports every 1000 ms, but the listener acts only while this flag is
     * true and clears it at once, so each location_img tap recenters the map one time instead of
     * every second.
     */
    private boolean locateRequested;
    private LocationClient locationClient;
    private MapView mapView;
    private BaiduMap baiduMap;
    public CarpoolLocationListener locationListener = new CarpoolLocationListener();

    /**
     * Null until a driving route result arrives; navigation_img checks it, and node clicks and the
     * start/end chooser read its start and end.
     */
    private RouteLine routeLine = null;
    private RoutePlanSearch routePlanSearch = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // attachContentLayout must run before DataBindingUtil.bind, which binds the content view
        // it set.
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_detail_carpool_search_person, "行程信息");
        // Registration is paired with the unregister in onDestroy; it lets eventModifyStatus
        // receive status changes.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.bind(getContentView());
        // Must precede setRefreshing, which uses carpoolPresenter and carpoolId, and initToolbar,
        // which reads aboutMe.
        applyTransitionAnim();
        initToolbar();
        // Starts the first detail load; the result arrives in
        // detailCallback.onCarpoolDetailLoaded.
        setRefreshing(false);
    }

    /**
     * Reads the extras, builds the presenter and the join dialog, looks up the panel views, then
     * sets up the map and the chooser dialogs.
     */
    private void applyTransitionAnim() {
        carpoolId = getIntent().getStringExtra(ID_EXTRA);
        aboutMe = getIntent().getBooleanExtra(IS_ABOUT_ME_EXTRA, false);

        // detailCallback is a field initializer, so it already exists here; presenter and dialog
        // share it, so results from both reach the same handlers.
        carpoolPresenter = new CarpoolPresenterImpl(this, detailCallback);
        carpoolDialog = new CarpoolSearchDialog(this); // 取消加入
        carpoolDialog.setCallback(detailCallback);

        animView = findViewById(R.id.anim_view);
        triangleImg = (ImageView) findViewById(R.id.triangle_img);
        robSeatButton = (Button) findViewById(R.id.rob_seat_btn);

        initMap();
        initMapChoosers();
    }

    private void initMap() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");// bd09ll：百度经纬度坐标
        // A 1000 ms span gives repeated fixes rather than one; locateRequested limits what the map
        // does with them.
        option.setScanSpan(1000); // setScanSpan设置发起定位请求的间隔，int类型，单位ms 如果设置为0，则代表单次定位
        locationClient.setLocOption(option);
        // Fixes start arriving now, but nothing is drawn until location_img sets locateRequested.
        locationClient.start();

        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.showZoomControls(false); // 隐藏缩放按钮
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true); // 开启定位图层

        // 初始化路线规划
        routePlanSearch = RoutePlanSearch.newInstance();
        // Results of drivingSearch come back to this activity's onGetDrivingRouteResult.
        routePlanSearch.setOnGetRoutePlanResultListener(this);

        // 点击地图
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi arg0) {
                // Returning false leaves POI taps unhandled by this listener.
                return false;
            }

            @Override
            public void onMapClick(LatLng arg0) {
                // InfoWindow 消失
                baiduMap.hideInfoWindow();
            }
        });

        // 点击，地图触摸事件
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent event) {
                // Only ACTION_DOWN matters: any touch on the map expands a collapsed panel, while
                // a touch on an expanded one does nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        if (!panelExpanded) {
                            expandPanel();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Only installed apps get an entry, so mapChooser.getCount() is zero when neither is present;
     * both callers check that before showing it. The labels are matched by substring in
     * mapAppSelectListener.
     */
    private void initMapChoosers() {
        // 导航
        ArrayList<ActionSheetItem> items = new ArrayList<>(); // 有安装高德及百度地图才加进去
        if (PhoneUtil.isAppInstalled("com.baidu.BaiduMap")) {
            items.add(new ActionSheetItem("百度地图", 0));
        }
        if (PhoneUtil.isAppInstalled("com.autonavi.minimap")) {
            items.add(new ActionSheetItem("高德地图", 0));

        }
        mapChooser = new ActionSheetDialog(this, items, null);
        mapChooser.setAnimation((LayoutAnimationController) null).setCancelText(ResourceUtil.getString(R.string.action_sheet_dialog_cancel)).
                setTitleVisible(false);
        mapChooser.setOnItemClickListener(mapAppSelectListener);

        // 起终点
        String[] strings = new String[]{"起点", "终点"};
        // Entry order fixes the positions routePointSelectListener switches on: 0 for start, 1 for
        // end.
        routePointChooser = new ActionSheetDialog(this, strings, null);
        routePointChooser.setAnimation((LayoutAnimationController) null).setCancelText(ResourceUtil.getString(R.string.action_sheet_dialog_cancel)).
                setTitleVisible(false);
        routePointChooser.setOnItemClickListener(routePointSelectListener);
    }

    private void initToolbar() {
        // For the user's own trips every item of the message menu opens MessageCarpoolActivity
        // with position 1.
        if (aboutMe) {
            inflateToolbarMenu(R.menu.message);
            setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1); // 跳到我的拼车消息
                    ActivityNavigator.startActivity(getContext(), MessageCarpoolActivity.class, bundle);
                    return true;
                }
            });
        } else {
            inflateToolbarMenu(R.menu.carpool_detail);
            setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.complain:
                            // Complaints need a logged-in user and a loaded trip, whose id is sent
                            // as the resource id with type "8".
                            if (BizUtils.isLoggedIn(CarpoolSearchCarDetailActivity.this) && carpool != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "8");
                                bundle.putString("resource_id", carpool.getCarpoolingId());
                                ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
                            }

                            break;
                        case R.id.share:
                            new ShareDialog(getContext(), CarpoolSearchCarDetailActivity.this).show();

                            break;
                        default:
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Refreshes everything shown from carpool and carpoolDetail; called only after both are set in
     * onCarpoolDetailLoaded.
     */
    private void updateCarpoolInfo() {
        CarpoolListAdapter.setCountText((TextView) (findViewById(R.id.count_tv)), carpool);

        // 自己发布且未结束的行程显示我的司机，否则显示加入按钮
        View driverRoot = findViewById(R.id.driver_root);

        // When the current user owns the trip and its route end is "1", the driver section
        // replaces the join button; every other case shows the button and hides the driver
        // section.
        if (ChatApplication.getInstance().getUser().getUserId().equals(carpool.getUserId()) && "1".equals(carpool.getRouteEnd())) {
            robSeatButton.setVisibility(View.GONE);
            driverRoot.setVisibility(View.VISIBLE);
        } else {
            robSeatButton.setVisibility(View.VISIBLE);
            driverRoot.setVisibility(View.GONE);
        }

        //画路线
        PlanNode stNode = PlanNode.withLocation(new LatLng(AppConfig.parseDoubleSafe(carpool.getStartLatitude()), AppConfig.parseDoubleSafe(carpool.getStartLongitude())));
        PlanNode enNode = PlanNode.withLocation(new LatLng(AppConfig.parseDoubleSafe(carpool.getEndLatitude()), AppConfig.parseDoubleSafe(carpool.getEndLongitude())));
        // The start and end coordinates, parsed with parseDoubleSafe, form a driving search that
        // runs asynchronously and answers in onGetDrivingRouteResult.
        routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));

        // Both read carpoolDetail, which is set before this method runs.
        updateRobSeatButton(); // 更新按钮状态
        updateDriverInfo(); // 更新我的司机
    }

    /**
     * A null driver map shows the empty view, whose tap opens the carpool list; otherwise it shows
     * the driver's avatar and nickname, and tapping opens that driver's trip.
     */
    private void updateDriverInfo() {
        View emptyView = findViewById(R.id.driver_empty_view);
        View joinDriverRoot = findViewById(R.id.join_driver_root);

        if (carpoolDetail.getCarpoolingUserMap() == null) {
            emptyView.setVisibility(View.VISIBLE);
            joinDriverRoot.setVisibility(View.GONE);

            emptyView.setOnClickListener(clickListener);
        } else {
            emptyView.setVisibility(View.GONE);
            joinDriverRoot.setVisibility(View.VISIBLE);

            CircleImageView driverHeadImg = (CircleImageView) findViewById(R.id.driver_head_img);
            TextView driverNameTv = (TextView) findViewById(R.id.driver_name_tv);

            ImageLoader.loadUserAvatar(getContext(), driverHeadImg, carpoolDetail.getCarpoolingUserMap().getImage());
            driverNameTv.setText(carpoolDetail.getCarpoolingUserMap().getNickName());

            joinDriverRoot.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets text, enabled state, background and click handler from route end and the user's join
     * record. With route end "1": no record or status "3"/"4" offers to join, "1" shows a disabled
     * waiting state, "2" offers cancelling; a record matching none of these leaves the button as
     * it was unless the last branch applies. Any other route end shows a disabled ended state.
     */
    private void updateRobSeatButton() {
        if ("1".equals(carpool.getRouteEnd())) { // 行程开始
            if (carpoolDetail.getCarpoolingUser() == null ||
                    "3".equals(carpoolDetail.getCarpoolingUser().getStatus()) ||
                    "4".equals(carpoolDetail.getCarpoolingUser().getStatus())) { // 没人或者是被拒绝了
                robSeatButton.setText("邀请加入");
                robSeatButton.setEnabled(true);
                robSeatButton.setBackgroundResource(R.drawable.theme_selector);
                robSeatButton.setOnClickListener(clickListener); // 我要抢座
            } else if ("1".equals(carpoolDetail.getCarpoolingUser().getStatus())) { // 申请
                robSeatButton.setText("已邀请加入，等待审核中");
                robSeatButton.setEnabled(false);
                robSeatButton.setBackgroundResource(R.drawable.disable_shape);
                robSeatButton.setOnClickListener(null);
            } else if ("2".equals(carpoolDetail.getCarpoolingUser().getStatus())) { // 通过
                robSeatButton.setText("邀请成功，我要取消邀请");
                robSeatButton.setEnabled(true);
                robSeatButton.setBackgroundResource(R.drawable.gray_round_shape);
                robSeatButton.setOnClickListener(clickListener);
            } else if ("1".equals(carpool.getIsCar()) && "1".equals(carpool.getIsCar())) {
                robSeatButton.setText("来晚了，已接受Ta人邀请");
                robSeatButton.setEnabled(false);
                robSeatButton.setBackgroundResource(R.drawable.disable_shape);
                robSeatButton.setOnClickListener(null);
            }
        } else {
            robSeatButton.setText("行程结束");
            robSeatButton.setEnabled(false);
            robSeatButton.setBackgroundResource(R.drawable.disable_shape);
            robSeatButton.setOnClickListener(null);
        }
    }

    @Override
    protected void setRefreshing(boolean refresh) {
        carpoolPresenter.listCarpools(carpoolId, ChatApplication.getInstance().getUser().getUserId(), refresh);
    }

    /**
     * Shared by the join button and the two driver views, dispatching on view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rob_seat_btn: // 我要抢座
                    if (BizUtils.isLoggedIn(CarpoolSearchCarDetailActivity.this)) {
                        // 加入行程
                        if (carpoolDetail.getCarpoolingUser() == null ||
                                ("3".equals(carpoolDetail.getCarpoolingUser().getStatus()) ||
                                        "4".equals(carpoolDetail.getCarpoolingUser().getStatus()))) { // 没人或者是被拒绝了
                            carpoolDialog.showAt(Gravity.BOTTOM, 0, 0);
                        } else {
                            if ("2".equals(carpoolDetail.getCarpoolingUser().getStatus())) { // 如果是已经接受，则是取消加入
                                CarpoolMsgStatusParam temp = new CarpoolMsgStatusParam(carpoolDetail.getCarpoolingUser().getCarpoolingUserId(), "4");
                                temp.exitType = "1"; // 行程开始退出
                                // The screen reloads afterwards when eventModifyStatus or
                                // onCarpoolLeaveResult fires.
                                carpoolPresenter.updateMsgStatus(temp);
                            }
                        }
                    }

                    break;

                case R.id.driver_empty_view: // 空的情况下 点击进去找司机
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 2); // 跳到我的拼车-我要加入里面
                    ActivityNavigator.startActivity(getContext(), CarpoolActivity.class, bundle);
                    break;
                case R.id.join_driver_root:
                    Bundle detailbundle = new Bundle();
                    // Opens the detail screen for the driver trip linked to this one, keyed by the
                    // "id" extra.
                    detailbundle.putString("id", carpoolDetail.getCarpoolingUserMap().getDriverCarpooling());
                    ActivityNavigator.startActivity(getContext(), CarpoolDetailActivity.class, detailbundle);
                    break;
            }
        }
    };

    /**
     * Handles taps on the chat, panel toggle, call, navigation and locate icons by view id; all
     * but the toggle and locate cases read the loaded carpool.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_img:
                // Chat is refused when the trip belongs to the current user, with a toast instead.
                if (carpool.getUserId().equals(ChatApplication.getInstance().getUser().getUserId())) {
                    ToastUtil.showToast(R.string.not_self_chat);
                    return;
                }
                PageNavigator.startChat(getContext(), carpool.getUserId(), carpool.getImage(), carpool.getNickName(), carpool.getUserId());
                break;
            case R.id.triangle_img:
                togglePanel();
                break;
            case R.id.call_img:
                // Hands the trip's phone number and contact name to PhoneCallPresenter.
                new PhoneCallPresenter(CarpoolSearchCarDetailActivity.this).saveValue(carpool.getTelephone(), carpool.getName());
                break;

            case R.id.navigation_img: // 导航
                // Navigation is offered only once a route has been found, since the start/end
                // chooser reads routeLine.
                if (routeLine != null)
                    routePointChooser.show();

                break;


            case R.id.location_img:
                // The flag is set before start so the next fix to arrive recenters the map.
                locateRequested = true;
                locationClient.start();
                break;
        }
    }


    /**
     * Receives fixes from locationClient, registered in initMap and unregistered in onDestroy.
     */
    public class CarpoolLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // mapView is nulled in onDestroy, so fixes arriving after destruction are ignored.
            if (bdLocation != null && mapView != null && locateRequested) {
                locateRequested = false;
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                baiduMap.setMyLocationData(locData);

                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());

                MapStatus.Builder builder = new MapStatus.Builder();
                // Centers on the fix at zoom level 18 with an animated move; accuracy comes from
                // the fix radius.
                builder.target(ll).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void handleLocation(BDLocation bdLocation) {
        }
    }

    /**
     * Chooses the direction from panelExpanded, which changes only when an animation finishes.
     */
    private void togglePanel() {
        if (!panelExpanded) {
            expandPanel();
        } else {
            collapsePanel();
        }
    }

    private void expandPanel() {
        // Slides the panel from 0 up to minus (panel height − handle height) over 350 ms; for a
        // 600 px panel and a 40 px handle it ends at −560.
        PropertyAnimatorHelper animator = PropertyAnimatorHelper.ofFloat(animView, "translationY", new float[]{0.0F, -(animView.getHeight() - triangleImg.getHeight())}).setDuration(350L);

        animator.addListener(new EmptyListener() {

            @Override
            public void onAnimationEnd(AnimatorWrapper animation) {
                super.onAnimationEnd(animation);
                // The flag and the handle icon change only after the slide completes.
                panelExpanded = true;
                triangleImg.setImageResource(R.mipmap.car_in);
            }
        });

        animator.start();
    }

    private void collapsePanel() {
        int translationY = animView.getHeight() - triangleImg.getHeight();
        // Reverses the expand animation, from −(panel height − handle height) back to 0.
        PropertyAnimatorHelper animator = PropertyAnimatorHelper.ofFloat(animView, "translationY", new float[]{-translationY, 0.0F}).setDuration(350L);
        animator.addListener(new EmptyListener() {

            @Override
            public void onAnimationEnd(AnimatorWrapper animation) {
                super.onAnimationEnd(animation);
                triangleImg.setImageResource(R.mipmap.car_out);
                panelExpanded = false;
            }
        });

        animator.start();
    }

    CarpoolCallback detailCallback = new CarpoolCallback() {
        @Override
        public void onCarpoolDetailLoaded(ResponseEntity<CarpoolDetailEntity> entity) {
            super.onCarpoolDetailLoaded(entity);
            // The result is assumed non-null; the trip is taken from inside it.
            carpoolDetail = entity.getResult();

            carpool = entity.getResult().getCarpooling();
            // Gives the join dialog the trip so its actions refer to it.
            carpoolDialog.setCarpool(carpool);

            binding.setEntity(carpool);
            // Binding comes first, then updateCarpoolInfo sets the views that depend on join
            // status and starts the route search.
            updateCarpoolInfo();
        }

        @Override
        public void onCarpoolLeaveResult(ResponseEntity<Object> entity) {
            super.onCarpoolLeaveResult(entity);
            // Reloads after leaving so the button and driver section show the new status.
            setRefreshing(true); // 刷新
        }
    };

    /**
     * 监听状态的变化
     */

    @Subscriber(tag = "CarpoolPresenterImpl_updateMesStatus")
    public void eventModifyStatus(CarpoolMsgStatusParam entity) {
        // Any status update posted with this tag reloads the detail, whatever the parameter holds.
        setRefreshing(true);
    }

    @Override
    protected void onPause() {
        // The MapView must get the activity's pause, resume and destroy calls to manage its own
        // rendering.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown undoes onCreate: EventBus, location listener and client, route search, then the
        // map; mapView is nulled so the location guard ignores late fixes.
        EventBus.getDefault().unregister(this);
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        if (routePlanSearch != null)
            routePlanSearch.destroy();
        mapView.onDestroy(); // 退出时销毁地图
        mapView = null;
        super.onDestroy();
    }

    /**
     * Only drivingSearch is issued, so the walking, transit, mass transit, indoor and biking
     * callbacks do nothing.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    /**
     * 开车路径规划
     *
     * @param drivingRouteResult 驾车路线结果
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null result or any error code, ambiguous addresses included, shows a not-found toast
        // and returns.
        if (drivingRouteResult == null || drivingRouteResult.error != com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (drivingRouteResult.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

            //起终点或途经点地址有岐义
            return;
        }
        if (drivingRouteResult.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
            // The first route line is used and kept in routeLine for navigation and for marker
            // popups.
            if (drivingRouteResult.getRouteLines().size() > 0) {
                //获取路径规划数据,(以返回的第一条线路数据为例)
                //为DrivingRouteOverlay实例设置数据
                routeLine = drivingRouteResult.getRouteLines().get(0);

                CarpoolRouteOverlay drivingRouteOverlay = new CarpoolRouteOverlay(baiduMap);
                // The overlay becomes the marker click handler, so tapping a route marker reaches
                // onNodeClick.
                baiduMap.setOnMarkerClickListener(drivingRouteOverlay);
                drivingRouteOverlay.setData((DrivingRouteLine) drivingRouteResult.getRouteLines().get(0));
                //在地图上绘制DrivingRouteOverlay
                drivingRouteOverlay.addToMap();
                // Moves and zooms the map so the whole route fits on screen.
                drivingRouteOverlay.zoomToSpan(); // 移动到合适的位置
            } else

            {
                // An empty route list is only logged; routeLine keeps its previous value.
                Log.d("route result", "结果数<0");

            }
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    // 自定义painter
    private class CarpoolRouteOverlay extends DrivingRouteOverlay {
        /**
         * Overlay for the trip route with its own start, end and waypoint icons; its node click
         * handler opens the popups.
         */
        public CarpoolRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
        @Override
        public BitmapDescriptor getStartIcon() {

            return BitmapDescriptorFactory.fromResource(R.mipmap.car_location_start);
        }

        @Override
        public BitmapDescriptor getEndIcon() {

            return BitmapDescriptorFactory.fromResource(R.mipmap.car_location_end);
        }

        @Override
        public BitmapDescriptor getWayIcon() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.car_location_way);
        }

        @Override
        public boolean onNodeClick(int i) {
            // This handler treats index 0 as the start, 1 as the end and 2 onward as waypoints
            // offset by 2, so index 3 is waypoint 1. Waypoint popups show carpool.getWay() in both
            // fields.
            if (i == 0) {
                LatLng latLng = routeLine.getStarting().getLocation();
                showMapPopup(carpool.getStartCity(), carpool.getStart(), latLng);
            } else if (i == 1) {
                LatLng latLng = routeLine.getTerminal().getLocation();
                showMapPopup(carpool.getEndCity(), carpool.getEnd(), latLng);
            } else {
                DrivingRouteLine drivingRouteLine = (DrivingRouteLine) routeLine;
                LatLng latLng = ((DrivingRouteLine) routeLine).getWayPoints().get(i - 2).getLocation();
                showMapPopup(carpool.getWay(), carpool.getWay(), latLng);
            }
            // The return value comes from the base overlay's handling.
            return super.onNodeClick(i);
        }
    }

    /**
     * Shows an info window for one route point; its location icon stores the point as the
     * destination and opens the map app chooser.
     */
    private void showMapPopup(String city, final String address, final LatLng latLng) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_carpool_map, null, false);
        TextView cityView = (TextView) popupView.findViewById(R.id.city_tv);
        TextView addressView = (TextView) popupView.findViewById(R.id.address_tv);
        ImageView locationView = (ImageView) popupView.findViewById(R.id.location_img);

        cityView.setText(city);
        addressView.setText(address);
        // The point is converted to screen pixels, moved up 90 px and converted back, so the
        // window sits above the marker; a marker at y=500 gets a window anchored at y=410.
        android.graphics.Point p = baiduMap.getProjection().toScreenLocation(latLng);

        //让InfoWindow显示在Mark的上方
        p.y -= 90;
        LatLng ll = baiduMap.getProjection().fromScreenLocation(p);

        baiduMap.showInfoWindow(new InfoWindow(popupView, ll, 0));

        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no supported map app installed a toast is shown instead of the chooser.
                if (mapChooser.getCount() > 0) {
                    setDestination(address, latLng);
                    mapChooser.show();
                } else {
                    ToastUtil.showToast("请安装第高德或百度地图方可导航");
                }
            }
        });
    }

    /**
     * Stores what mapAppSelectListener reads, so it must run before mapChooser is shown, as both
     * callers do.
     */
    private void setDestination(String name, LatLng latLng) {
        destinationName = name;
        destination = latLng;
    }

    // 目的地
    private String destinationName;
    /**
     * Set only through setDestination and read when building the navigation URI.
     */
    private LatLng destination;

    GoodsCountItemListener mapAppSelectListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The chooser closes before the external app starts.
            mapChooser.dismiss();

            // The origin comes from the USER_INFO preferences, falling back to the fixed defaults
            // when a key is missing.
            SharedPreferences sp = getContext().getSharedPreferences("USER_INFO",
                    Context.MODE_PRIVATE);
            String lat = sp.getString("user_info_lat", "38.465839");
            String lng = sp.getString("user_info_lng", "115.057407");
            String addreess = sp.getString("user_info_address", "北京");

            // 唤起百度地图
            if (mapChooser.getItem(position).text.contains("百度")) {
                // Chosen by substring of the tapped item's label, so the list order built in
                // initMapChoosers does not matter.
                ToastUtil.showToast("即将用百度地图打开导航");
                Intent intent = new Intent();
                // The origin and destination are joined into the map app's URI, names encoded, in
                // latitude, longitude order.
                intent.setData(Uri.parse("baidumap://map/direction?origin=" + "latlng:" + lat + "," + lng + "|name:" + Uri.encode(addreess) + "&destination="
                        + "latlng:" + destination.latitude + "," + destination.longitude + "|name:" + Uri.encode(destinationName) + "&mode=driving"));
                // Launches whatever app handles the baidumap URI, with names URI-encoded and
                // coordinates in latitude, longitude order.
                startActivity(intent);
            } else if (mapChooser.getItem(position).text.contains("高德")) {

                ToastUtil.showToast("即将用高德地图打开导航");
                Intent intent = new Intent();
                // Builds an amapuri route-plan URI: s-prefixed parameters for the origin,
                // d-prefixed ones for the destination, names URI-encoded.
                intent.setData(Uri
                        .parse("amapuri://route/plan/"
                                + "?sid=BGVIS1&slat=" + lat + "&slon=" + lng
                                + "&sname=" + Uri.encode(addreess) + "&dlat="
                                + destination.latitude + "&dlon="
                                + destination.longitude
                                + "&dname=" + Uri.encode(destinationName)
                                + "&dev=0&t=0"));
                startActivity(intent);
            }
        }

    };

    /**
     * Turns the start/end choice into a destination, then shows the map app chooser.
     */
    GoodsCountItemListener routePointSelectListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            routePointChooser.dismiss();

            // Positions follow the strings array in initMapChoosers; both points come from
            // routeLine, which navigation_img ensures is set.
            switch (position) {
                case 0: // 起始点
                    LatLng latLng = routeLine.getStarting().getLocation();
                    setDestination(carpool.getStart(), latLng); // 设置目的地为起点
                    break;
                case 1: // 终点
                    latLng = routeLine.getTerminal().getLocation();
                    setDestination(carpool.getEnd(), latLng); // 设置目的地为终点

                    break;

            }
            // Shown after setDestination so the URI builder reads the chosen point.
            if (mapChooser.getCount() > 0) {
                mapChooser.show();
            } else {
                ToastUtil.showToast("请安装第高德或百度地图方可导航");
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so shares started from ShareDialog can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
