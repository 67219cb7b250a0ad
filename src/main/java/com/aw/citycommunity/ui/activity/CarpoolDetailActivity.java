/*
 * Shows one carpool trip. The trip id and an is-about-me flag come from the launching intent, a
 * presenter loads the detail, and detailCallback stores the result and calls bindDetail.
 * bindDetail fills the price, seat button, passenger heads and choosers, and starts a Baidu
 * driving-route search. The found route is drawn as an overlay and kept in routeLine, which later
 * drives the marker popups and the start/way/end chooser; both lead to mapAppChooser, which hands
 * a route URI to the Baidu or Amap app. A join result and the status-update event both call
 * setRefreshing, which reloads the detail and rebinds the screen, while carpoolEntity,
 * detailEntity and the choosers stay null until the first load finishes.
 */
package com.aw.citycommunity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.aw.citycommunity.dialog.CarpoolPassengerDialog;
import com.aw.citycommunity.entity.CarpoolDetailEntity;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.wxapi.ShareDialog;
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
import com.baidu.mapapi.search.core.SearchResult;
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
import com.zenriren.util.string.StringUtil;
import com.umeng.socialize.UMShareAPI;

import app.adapter.CarpoolListAdapter;
import app.adapter.PassengerHeadAdapter;

import animation.AnimatorWrapper;
import animation.PropertyAnimatorHelper;

import ui.adapter.EmptyListener;

import app.presenter.CarpoolApi;

import api.callback.CarpoolCallback;


import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.ToastUtil;

import app.databinding.ActivityDetailCarpoolBinding;

import app.presenter2.CarpoolPresenterImpl;
import app.presenter2.PhoneCallPresenter;

import com.aw.citycommunity.dialog.ActionSheetItem;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import com.aw.citycommunity.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Receives route-plan results for this screen; only the driving result does any work.
 */
public class CarpoolDetailActivity extends RefreshActivity implements OnGetRoutePlanResultListener {
    /**
     * Intent extra keys read in applyTransitionAnim; EXTRA_IS_ABOUT_ME defaults to false when
     * absent, which selects the complain/share toolbar menu.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_IS_ABOUT_ME = "is_about_me";
    /**
     * Matched in onActivityResult to take a chosen contact back into the seat dialog; with any
     * other code the result is only forwarded to the share API.
     */
    public static final int CONTACT_REQUEST_CODE = 357;

    private String carpoolId;
    private boolean isAboutMe;

    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    private RoutePlanSearch routeSearch;

    private ActionSheetDialog mapAppChooser;
    private ActionSheetDialog navigationChooser;
    /**
     * True while the map panel is slid up; it is set at the start of each slide animation, so a
     * second touch during the 350 ms slide does not start another expand.
     */
    private boolean mapExpanded;
    /**
     * Target of the next external navigation, set by setDestination from a marker popup or the
     * route chooser and read when a map app is picked; both stay null until one of those runs.
     */
    private String destName;
    private LatLng destLatLng;

    private CarpoolApi presenter;
    private CarpoolPassengerDialog seatDialog;
    /**
     * Both stay null until onCarpoolDetailLoaded and are replaced on every reload.
     */
    private CarpoolEntity carpoolEntity;
    private CarpoolDetailEntity detailEntity;
    private ActivityDetailCarpoolBinding infoView;

    private View animView;
    private ImageView triangleImg;
    private Button robSeatButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_detail_carpool, "行程信息");
        EventBus.getDefault().register(this);

        // The binding is made on the content view attached above, so attachContentLayout has to
        // run first.
        infoView = DataBindingUtil.bind(getContentView());

        // Order matters: applyTransitionAnim reads the intent extras and builds the presenter,
        // setupToolbar then branches on isAboutMe, and setRefreshing needs the presenter to exist.
        applyTransitionAnim();
        setupToolbar();
        // Starts the first detail load, passing false as the pull-to-refresh flag.
        setRefreshing(false);
    }

    /**
     * One listener instance, registered in applyTransitionAnim and unregistered in onDestroy; both
     * calls need the same reference.
     */
    public LocationListener locationListener = new LocationListener();
    /**
     * Set by the locate button; the listener acts on just the next location result and then clears
     * it, so the map recenters once per tap.
     */
    private boolean locateOnNextFix;
    /**
     * Reads the intent extras, builds the presenter and seat dialog, looks up views, starts
     * location updates and configures the map with its click and touch listeners.
     */
    private void applyTransitionAnim() {
        //presenter
        carpoolId = getIntent().getStringExtra(EXTRA_ID);
        isAboutMe = getIntent().getBooleanExtra(EXTRA_IS_ABOUT_ME, false);
        // The presenter and the seat dialog are both handed detailCallback, so results from either
        // path reach the same handlers.
        presenter = new CarpoolPresenterImpl(this, detailCallback);
        seatDialog = new CarpoolPassengerDialog(this);
        seatDialog.setCallback(detailCallback);

        //views
        animView = findViewById(R.id.anim_view);
        triangleImg = (ImageView) findViewById(R.id.triangle_img);
        robSeatButton = (Button) findViewById(R.id.rob_seat_btn);

        //map
        locationClient = new LocationClient(this); //声明LocationClient类
        locationClient.registerLocationListener(locationListener); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //打开gps
        option.setCoorType("bd09ll"); //设置坐标类型
        // Requests a location result every 1000 ms while the client runs; the listener ignores
        // them unless locateOnNextFix is set.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        mapView = (MapView) findViewById(R.id.bmapView);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // Needed for setMyLocationData in the listener to draw the user's position marker.
        baiduMap.setMyLocationEnabled(true);
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(this);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A plain map tap closes any marker popup opened by showMapPopup.
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // A press on the map while it is collapsed slides the panel open; once open,
                // touches are left to the map.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!mapExpanded) {
                            expandMapPanel();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Runs after each detail load, because the route list depends on carpoolEntity.getWay(); the
     * map list holds only navigation apps found installed, so it can be empty.
     */
    private void setupChoosers() {
        //地图选择
        ArrayList<ActionSheetItem> mapItems = new ArrayList<>();
        if (PhoneUtil.isAppInstalled("com.baidu.BaiduMap")) {
            mapItems.add(new ActionSheetItem("百度地图", 0));
        }
        if (PhoneUtil.isAppInstalled("com.autonavi.minimap")) {
            mapItems.add(new ActionSheetItem("高德地图", 0));
        }
        mapAppChooser = new ActionSheetDialog(this, mapItems, null);
        mapAppChooser.setAnimation((LayoutAnimationController) null).setCancelText(ResourceUtil.getString(R.string.action_sheet_dialog_cancel)).setCanceledOnTouchOutside(false);
        mapAppChooser.setOnItemClickListener(mapAppClickListener);

        ArrayList<ActionSheetItem> routeItems = new ArrayList<>();
        // Item order is start, optional way point, end; routeItemClickListener relies on this
        // order to map list positions to route nodes.
        routeItems.add(new ActionSheetItem("起点", 0));
        if (!StringUtil.isEmpty((CharSequence) carpoolEntity.getWay())) {
            routeItems.add(new ActionSheetItem("途径", 0));
        }
        routeItems.add(new ActionSheetItem("终点", 0));
        navigationChooser = new ActionSheetDialog(this, routeItems, null);
        navigationChooser.setAnimation((LayoutAnimationController) null).setCancelText(ResourceUtil.getString(R.string.action_sheet_dialog_cancel)).setCanceledOnTouchOutside(false);
        navigationChooser.setOnItemClickListener(routeItemClickListener);
    }

    private void setupToolbar() {
        // Own trips get a messages entry that opens MessageCarpoolActivity at position 1; other
        // trips get complain and share.
        if (isAboutMe) {
            inflateToolbarMenu(R.menu.message);
            setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    ActivityNavigator.start(getContext(), MessageCarpoolActivity.class, bundle);
                    return true;
                }
            });
        } else {
            inflateToolbarMenu(R.menu.carpool_detail);
            setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.complain:
                            // Complaints require login, and carpoolEntity is read here, so this
                            // assumes the detail has loaded.
                            if (BizUtils.isLoggedIn(CarpoolDetailActivity.this)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "8");
                                bundle.putString("resource_id", carpoolEntity.getCarpoolingId());
                                ActivityNavigator.start(getContext(), ComplainActivity.class, bundle);
                            }
                            break;
                        case R.id.share:
                            new ShareDialog(getContext(), CarpoolDetailActivity.this).show();
                            break;
                    }

                    return true;
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // MapView has to receive the activity lifecycle calls to pause and resume its rendering.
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
        // Teardown mirrors setup: EventBus, location listener and client, route search, then the
        // MapView; nulling mapView makes a late location result fall through the listener's null
        // check.
        EventBus.getDefault().unregister(this);
        locationClient.unRegisterLocationListener(locationListener); //注销掉监听
        locationClient.stop(); //关闭定位
        if (routeSearch != null) {
            routeSearch.destroy();
        }

        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rob_seat_btn: //抢座,弹出选择座位dialog
                    if (BizUtils.isLoggedIn(CarpoolDetailActivity.this)) {
                        // No membership record, or status 3 or 4 (not in the trip, per the inline
                        // note), opens the seat dialog; status 2 sends an exit request with new
                        // status 4; status 1 does nothing here, and updateRobButton removes this
                        // listener in that state.
                        if (detailEntity.getCarpoolingUser() == null
                                || "3".equals(detailEntity.getCarpoolingUser().getStatus())
                                || "4".equals(detailEntity.getCarpoolingUser().getStatus())) { //未加入行程，可以申请加入
                            seatDialog.showAt(Gravity.BOTTOM, 0, 0);
                        } else if ("2".equals(detailEntity.getCarpoolingUser().getStatus())) { //已加入，退出行程
                            CarpoolMsgStatusParam param = new CarpoolMsgStatusParam(detailEntity.getCarpoolingUser().getCarpoolingUserId(), "4");
                            param.exitType = "2";
                            presenter.updateMsgStatus(param);
                        }
                    }
                    break;
                // Shown when the trip has no passengers; opens CarpoolActivity at position 1.
                case R.id.passenger_empty_view: //都没有，点击后跳转到拼座
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    ActivityNavigator.start(getContext(), CarpoolActivity.class, bundle);
                    break;
                case R.id.join_passenger_root: //点击打开乘客列表
                    openPassengerList();
                    break;
            }
        }
    };

    CarpoolCallback detailCallback = new CarpoolCallback() {
        @Override
        public void onCarpoolDetailLoaded(ResponseEntity<CarpoolDetailEntity> entity) {
            super.onCarpoolDetailLoaded(entity);

            // Both entities come from the same response; seatDialog and the data binding get the
            // trip before bindDetail, which reads carpoolEntity throughout.
            detailEntity = entity.getResult();
            carpoolEntity = entity.getResult().getCarpooling();
            seatDialog.setCarpool(carpoolEntity);
            infoView.setEntity(carpoolEntity);
            bindDetail();
        }

        @Override
        public void onCarpoolJoinResult(ResponseEntity<Object> entity) {
            super.onCarpoolJoinResult(entity);

            // A join result reloads the detail with the pull flag true, so the button reflects the
            // new membership.
            setRefreshing(true); //重新加载
        }
    };

    /**
     * An EventBus post with this tag and a CarpoolMsgStatusParam reloads the detail; registration
     * in onCreate and unregistration in onDestroy bound when it can fire.
     */
    @Subscriber(tag = "CarpoolPresenterImpl_updateMesStatus")
    public void eventModifyStatus(CarpoolMsgStatusParam param) {
        setRefreshing(true);
    }

    /**
     * Fills the screen from carpoolEntity and detailEntity, starts the route search, then
     * refreshes the seat button, the passenger heads and the choosers.
     */
    private void bindDetail() {
        View wayLayout = findViewById(R.id.way_root);
        TextView priceTv = (TextView) findViewById(R.id.price_tv);
        TextView countTv = (TextView) findViewById(R.id.carpool_count_tv);
        CarpoolListAdapter.setCountText(countTv, carpoolEntity);
        // An empty price shows a fixed label; otherwise BizUtils builds a formatted span.
        if (StringUtil.isEmpty((CharSequence) carpoolEntity.getPrice())) {
            priceTv.setText("面议");
        } else {
            priceTv.setText(BizUtils.getPriceSpan(carpoolEntity.getPrice(), 14));
        }

        //乘客头像列表
        View passengerLayout = findViewById(R.id.passenger_root);
        // The trip's own publisher sees the passenger heads instead of the seat button, but only
        // while routeEnd is 1 (not ended, per updateRobButton); ended trips and other users get
        // the button.
        if (ChatApplication.getInstance().getUser().getUserId().equals(carpoolEntity.getUserId()) && "1".equals(carpoolEntity.getRouteEnd())) {
            robSeatButton.setVisibility(View.GONE);
            passengerLayout.setVisibility(View.VISIBLE);
        } else {
            robSeatButton.setVisibility(View.VISIBLE);
            passengerLayout.setVisibility(View.GONE);
        }

        //路线设置
        PlanNode startNode = PlanNode.withLocation(new LatLng(AppConfig.parseDoubleSafe(carpoolEntity.getStartLatitude()), AppConfig.parseDoubleSafe(carpoolEntity.getStartLongitude())));
        PlanNode endNode = PlanNode.withLocation(new LatLng(AppConfig.parseDoubleSafe(carpoolEntity.getEndLatitude()), AppConfig.parseDoubleSafe(carpoolEntity.getEndLongitude())));
        List<PlanNode> passBy = new ArrayList<>();
        if (!StringUtil.isEmpty((CharSequence) carpoolEntity.getWay())) { //有途经点
            passBy.add(PlanNode.withLocation(new LatLng(AppConfig.parseDoubleSafe(carpoolEntity.getWayLatitude()), AppConfig.parseDoubleSafe(carpoolEntity.getWayLongitude()))));
            wayLayout.setVisibility(View.VISIBLE);
        } else {
            wayLayout.setVisibility(View.GONE);
        }
        // The search is asynchronous: its result arrives in onGetDrivingRouteResult, so routeLine
        // keeps its previous value, or null, until then.
        routeSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode).passBy(passBy));

        // These three run on each load, and setupChoosers builds new dialogs each time.
        updateRobButton();
        bindPassengers();
        setupChoosers();
    }

    private void bindPassengers() {
        View emptyView = findViewById(R.id.passenger_empty_view);
        View headsRoot = findViewById(R.id.join_passenger_root);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.passenger_recycler_view);

        //乘客头像列表
        if (detailEntity.getCarpoolingUserList() != null && !detailEntity.getCarpoolingUserList().isEmpty()) {
            emptyView.setVisibility(View.GONE);
            headsRoot.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            PassengerHeadAdapter adapter = new PassengerHeadAdapter(getContext(), detailEntity.getCarpoolingUserList());
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);

            headsRoot.setOnClickListener(buttonClickListener);
            // This touch listener consumes every event and opens the list on finger-up, so the
            // RecyclerView does not scroll and a tap on the heads goes to JoinPassengerActivity.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_UP:
                            openPassengerList();
                            break;
                    }
                    return true;
                }
            });
        } else {
            emptyView.setVisibility(View.VISIBLE);
            headsRoot.setVisibility(View.GONE);

            emptyView.setOnClickListener(buttonClickListener);
        }
    }

    /**
     * Chooses the seat button's text, enabled state, background and listener from routeEnd, the
     * remaining seat count and the user's membership status.
     */
    private void updateRobButton() {
        if ("1".equals(carpoolEntity.getRouteEnd())) { //未结束
            // Full case: nullCount parses to 0 and the user is not an accepted member. For
            // example, nullCount "0" with status 1 shows the full message even though the user has
            // applied, because only status 2 is exempt.
            if (AppConfig.parseIntSafe(detailEntity.getCarpooling().getNullCount()) == 0
                    && (detailEntity.getCarpoolingUser() == null
                    || !"2".equals(detailEntity.getCarpoolingUser().getStatus()))) { //人数已满且未加入行程
                robSeatButton.setText("来晚了，行程人数已满");
                robSeatButton.setEnabled(false);
                robSeatButton.setBackgroundResource(R.drawable.disable_shape);
                robSeatButton.setOnClickListener(null);
            } else if (detailEntity.getCarpoolingUser() != null
                    && !"3".equals(detailEntity.getCarpoolingUser().getStatus())
                    && !"4".equals(detailEntity.getCarpoolingUser().getStatus())) { //已申请加入或已同意加入
                if ("1".equals(detailEntity.getCarpoolingUser().getStatus())) { //已申请加入
                    robSeatButton.setText("已申请加入，等待审核中");
                    robSeatButton.setEnabled(false);
                    robSeatButton.setBackgroundResource(R.drawable.disable_shape);
                    robSeatButton.setOnClickListener(null);
                } else if ("2".equals(detailEntity.getCarpoolingUser().getStatus())) { //已同意加入
                    robSeatButton.setText("抢座成功，我要退出行程");
                    robSeatButton.setEnabled(true);
                    robSeatButton.setBackgroundResource(R.drawable.gray_round_shape);
                    robSeatButton.setOnClickListener(buttonClickListener);
                }
            } else { //没有/未加入行程
                // No membership, or status 3 or 4, with seats left: the button offers joining and
                // shows detailEntity.getCount().
                robSeatButton.setText("已有" + detailEntity.getCount() + "人加入，我要抢座");
                robSeatButton.setEnabled(true);
                robSeatButton.setBackgroundResource(R.drawable.theme_selector);
                robSeatButton.setOnClickListener(buttonClickListener);
            }
        } else {
            // A routeEnd other than "1", including null, is treated as ended.
            robSeatButton.setText("行程结束");
            robSeatButton.setEnabled(false);
            robSeatButton.setBackgroundResource(R.drawable.disable_shape);
            robSeatButton.setOnClickListener(null);
        }
    }

    @Override
    protected void setRefreshing(boolean pullToRefresh) {
        // Reloads go through here with the current user's id, and the pull flag is passed on
        // unchanged.
        presenter.listCarpools(carpoolId, ChatApplication.getInstance().getUser().getUserId(), pullToRefresh);
    }

    /**
     * Handles the icon taps. The chat and call cases read carpoolEntity, and the navigation case
     * does nothing until a route has been found.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_img: //聊天
                // The publisher cannot chat with themselves; otherwise chat opens with the trip
                // owner's id, avatar and nickname.
                if (carpoolEntity.getUserId().equals(ChatApplication.getInstance().getUser().getUserId())) {
                    ToastUtil.showToast(R.string.not_self_chat);
                } else {
                    PageNavigator.startChat(getContext(), carpoolEntity.getUserId(),
                            carpoolEntity.getImage(), carpoolEntity.getNickName(), carpoolEntity.getUserId());
                }
                break;
            case R.id.triangle_img: //展开或收起地图
                toggleMapPanel();
                break;
            case R.id.call_img: //打电话
                // Calling is handed to PhoneCallPresenter with the trip's phone number and name.
                new PhoneCallPresenter(this).saveValue(carpoolEntity.getTelephone(), carpoolEntity.getName());
                break;
            case R.id.navigation_img: //导航
                if (routeLine != null) {
                    navigationChooser.show();
                }
                break;
            case R.id.location_img: //定位我的位置
                // Arms the one-shot flag and calls start on the client again; the next location
                // result recenters the map.
                locateOnNextFix = true;
                locationClient.start();
                break;
        }
    }

    private void openPassengerList() {
        Bundle bundle = new Bundle();
        // The raw cast assumes the list object is an ArrayList.
        bundle.putParcelableArrayList("passenger_list", (ArrayList) detailEntity.getCarpoolingUserList());
        ActivityNavigator.start(getContext(), JoinPassengerActivity.class, bundle);
    }

    private void toggleMapPanel() {
        if (!mapExpanded) {
            expandMapPanel();
        } else {
            collapseMapPanel();
        }
    }

    private void expandMapPanel() {
        // The panel slides up by its own height minus the triangle's. For example, 600 and 40 px
        // give a move to -560 px, which leaves a 40 px strip on screen.
        int translateY = animView.getHeight() - triangleImg.getHeight();
        PropertyAnimatorHelper animator = PropertyAnimatorHelper.ofFloat(animView,
                "translationY", 0F, -translateY)
                .setDuration(350);
        animator.addListener(new EmptyListener() {
            @Override
            public void onAnimationStart(AnimatorWrapper animation) {
                super.onAnimationStart(animation);

                // The flag and icon change when the animation starts, not when it ends.
                mapExpanded = true;
                triangleImg.setImageResource(R.mipmap.car_in);
            }
        });
        animator.start();
    }

    private void collapseMapPanel() {
        // Mirror of expandMapPanel: the panel slides from the same offset back to 0.
        int translateY = animView.getHeight() - triangleImg.getHeight();
        PropertyAnimatorHelper animator = PropertyAnimatorHelper.ofFloat(animView,
                "translationY", -translateY, 0F)
                .setDuration(350);
        animator.addListener(new EmptyListener() {
            @Override
            public void onAnimationStart(AnimatorWrapper animation) {
                super.onAnimationStart(animation);

                triangleImg.setImageResource(R.mipmap.car_out);
                mapExpanded = false;
            }
        });
        animator.start();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null result or any error code shows a not-found toast and returns, leaving routeLine
        // unchanged.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(CarpoolDetailActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }

        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //路线结果
            if (drivingRouteResult.getRouteLines().size() > 0) {
                // Only the first route line is used. It is stored before the overlay is built
                // because onNodeClick reads routeLine.
                routeLine = drivingRouteResult.getRouteLines().get(0);
                //创建路线规划
                CarpoolRouteOverlay overlay = new CarpoolRouteOverlay(baiduMap);
                //绑定监听事件
                baiduMap.setOnMarkerClickListener(overlay);

                //设置路线数据
                overlay.setData(drivingRouteResult.getRouteLines().get(0));
                //将overlay添加到地图
                overlay.addToMap();
                //缩放地图
                overlay.zoomToSpan();
            } else {
                Log.d("route result", "结果数<0");
            }

        }
    }

    /**
     * Null until the first successful driving search; the navigation icon, node popups and route
     * chooser all read it.
     */
    private RouteLine routeLine = null;

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Draws the driving route with this screen's start, end and way icons, and opens a popup when
     * a node is tapped.
     */
    private class CarpoolRouteOverlay extends com.aw.citycommunity.util.baidu.DrivingRouteOverlay {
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
            // Node index 0 is the start, 1 the end, and 2 and above the way points at index i - 2.
            // For example, with one way point, i = 2 reads getWayPoints().get(0).
            if (i == 0) { //起点
                LatLng latLng = routeLine.getStarting().getLocation();
                showMapPopup(carpoolEntity.getStartCity(), carpoolEntity.getStart(), latLng);
            } else if (i == 1) { //终点
                LatLng latLng = routeLine.getTerminal().getLocation();
                showMapPopup(carpoolEntity.getEndCity(), carpoolEntity.getEnd(), latLng);
            } else { //途经点
                DrivingRouteLine drivingRouteLine = (DrivingRouteLine) routeLine;
                LatLng latLng = drivingRouteLine.getWayPoints().get(i - 2).getLocation();
                // The way name fills both the city and the address line of the popup.
                showMapPopup(carpoolEntity.getWay(), carpoolEntity.getWay(), latLng);
            }

            // The base class result is returned after the popup is shown.
            return super.onNodeClick(i);
        }
    }

    /**
     * Shows a popup with city and address above a route node, whose locate icon starts external
     * navigation to that node.
     */
    private void showMapPopup(String cityName, final String address, final LatLng location) {
        View popupView = getLayoutInflater().inflate(R.layout.popup_carpool_map, null, false);
        TextView cityTv = (TextView) popupView.findViewById(R.id.city_tv);
        TextView addressTv = (TextView) popupView.findViewById(R.id.address_tv);
        ImageView locationImg = (ImageView) popupView.findViewById(R.id.location_img);

        cityTv.setText(cityName);
        addressTv.setText(address);

        // The anchor is lifted 90 screen pixels: the location is projected to the screen, moved up
        // and converted back. For example, a node at screen y 500 gets its window anchored at y
        // 410, above the marker.
        Point p = baiduMap.getProjection().toScreenLocation(location);
        p.y -= 90;
        LatLng llInfo = baiduMap.getProjection().fromScreenLocation(p);
        baiduMap.showInfoWindow(new InfoWindow(popupView, llInfo, 0));

        // The popup's locate icon stores this node as the destination and opens the map-app
        // chooser, or shows a toast when neither app was found installed.
        locationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mapAppChooser.getItemCount() > 0) {
                    setDestination(address, location);
                    mapAppChooser.show();
                } else {
                    ToastUtil.showToast("请安装第高德或百度地图方可导航");
                }
            }
        });
    }

    /**
     * Location callback used only to recenter the map after the locate button was tapped.
     */
    public class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // All three conditions must hold; once onDestroy has nulled mapView, a late result is
            // dropped.
            if (location != null && mapView != null && locateOnNextFix) {
                locateOnNextFix = false;

                // Accuracy comes from the result's radius; the map is then animated to that point
                // at zoom 18.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude()).longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locData);

                LatLng llA = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(llA).zoom(18.0f);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onLocation(BDLocation bdLocation) {

        }
    }

    /**
     * Opens the chosen external map app with a driving route from the saved user position to
     * destLatLng.
     */
    GoodsCountItemListener mapAppClickListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mapAppChooser.dismiss();
            // The origin comes from preferences under USER_INFO, with fixed fallback coordinates
            // and name when the keys are absent; the device's live location is not used here.
            SharedPreferences preferences= getContext().getSharedPreferences("USER_INFO", 0);
            String lat = preferences.getString("user_info_lat","38.465839");
            String lng = preferences.getString("user_info_lng","115.057407");
            String address = preferences.getString("user_info_address","北京");

            // The app is chosen by the item label, so labels must stay in step with setupChoosers;
            // destLatLng must already be set by setDestination.
            if (mapAppChooser.getItem(position).text.contains("百度")) {
                ToastUtil.showToast("即将用百度地图打开导航");
                Intent i1 = new Intent();
                // Names are URI-encoded; origin and destination go as lat,lng pairs with driving
                // mode.
                i1.setData(Uri.parse("baidumap://map/direction?origin=latlng:" + lat + "," + lng+ "|name:" + Uri.encode(address)+ "&destination=latlng:" + destLatLng.latitude + "," + destLatLng.longitude + "|name:" + Uri.encode(destName) +"&mode=driving"));
                startActivity(i1);
            } else if (mapAppChooser.getItem(position).text.contains("高德")) {
                ToastUtil.showToast("即将用高德地图打开导航");
                Intent i2 = new Intent();
                // Coordinates go as separate slat/slon and dlat/dlon parameters; sid, dev and t
                // are passed as fixed values.
                i2.setData(Uri.parse("amapuri://route/plan/?sid=BGVIS1&slat=" + lat + "&slon=" + lng + "&sname=" + Uri.encode(address)+ "&dlat=" + destLatLng.latitude + "&dlon=" + destLatLng.longitude + "&dname=" + Uri.encode(destName) + "&dev=0&t=0"));
                startActivity(i2);
            }
        }
    };

    /**
     * The only place that sets the navigation target; callers then open mapAppChooser.
     */
    private void setDestination(String address, LatLng latLng) {
        destName = address;
        destLatLng = latLng;
    }

    /**
     * Turns a tapped start/way/end item into a destination and then opens the map-app chooser.
     */
    GoodsCountItemListener routeItemClickListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            navigationChooser.dismiss();
            //有途经点时列表顺序为起点、途径、终点
            int node = position;
            // With a way point the list is start, way, end, so position 1 maps to node 2 (way) and
            // 2 to node 1 (end); for example, tapping the third item gives node 1 and targets the
            // terminal. Without a way point, positions 0 and 1 already equal the nodes.
            if (!StringUtil.isEmpty((CharSequence) carpoolEntity.getWay()) && position > 0) {
                node = position == 1 ? 2 : 1;
            }
            switch (node) {
                case 0:
                    LatLng startPoint = routeLine.getStarting().getLocation();
                    setDestination(carpoolEntity.getStart(), startPoint);
                    break;
                case 1:
                    LatLng endPoint = routeLine.getTerminal().getLocation();
                    setDestination(carpoolEntity.getEnd(), endPoint);
                    break;
                case 2:
                    DrivingRouteLine drivingRouteLine = (DrivingRouteLine) routeLine;
                    // Only the first way point is offered, matching the single passBy node built
                    // in bindDetail.
                    LatLng wayPoint = drivingRouteLine.getWayPoints().get(0).getLocation();
                    setDestination(carpoolEntity.getWay(), wayPoint);
                    break;
            }

            // Same check as in the popup: with no map app found, only a toast appears.
            if (mapAppChooser.getItemCount() > 0) {
                mapAppChooser.show();
            } else {
                ToastUtil.showToast("请安装第高德或百度地图方可导航");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK first, for every request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            // A contact picked for the seat dialog comes back under the contact_entity extra.
            if (requestCode == CONTACT_REQUEST_CODE) {
                OftenContactEntity contactEntity = (OftenContactEntity) data.getSerializableExtra("contact_entity");
                seatDialog.setContact(contactEntity);
            }
        }
    }
}
