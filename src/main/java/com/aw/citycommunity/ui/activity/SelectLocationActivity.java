/*
 * Lets the user pick a place on a Baidu map and returns the chosen PoiInfo under POI_ENTITY. When
 * the map stops moving, the map centre is reverse-geocoded and the nearby POIs fill the list.
 * Tapping a POI, or a pick returned from SelectAddressActivity, moves the map and enables OK. The
 * flags shouldReverseGeocode, needLocate, moveToLocation and addressMatched are shared between the
 * map listener, the location receiver and the geocoder callback. They control which camera moves
 * reload the list and which location fixes are used. Optional extras give a start position, an
 * address to pre-select and a city.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppConfig;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zenriren.util.phone.DensityUtil;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.PoiAdapter;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationActivity extends TitleActivity implements SensorEventListener, OnGetGeoCoderResultListener {

    public static final String POI_ENTITY = "poi_entity";
    public static final String DEF_LAT = "def_lat";
    public static final String DEF_LON = "def_lon";
    public static final String DEF_ADDRESS = "def_address";
    public static final String DEF_CITY = "def_city";

    private MapView mapView;
    private BaiduMap baiduMap;

    private PoiAdapter poiAdapter;
    private RecyclerView recyclerView;
    private TextView cityTextView;

    LocationClient locationClient;
    private MyLocationConfiguration.LocationMode locationMode;
    BitmapDescriptor markerIcon;
    private MyLocationData locationData;
    private SensorManager sensorManager;
    /**
     * Request code for SelectAddressActivity; onActivityResult ignores results carrying any other
     * code.
     */
    private int requestCode = 2343;
    GeoCoder geoCoder = null;
    private TextView okTextView;

    public LocationReceiver locationReceiver = new LocationReceiver();
    private String address;
    /**
     * Last compass reading, updated on every sensor event. Direction is only redrawn when a new
     * reading differs from it by more than one.
     */
    private Double lastSensorValue = 0.0;
    private int direction = 18;
    private double latitude = 0;
    private double longitude = 0;
    private float accuracy = 32f;
    /**
     * One-shot skip: a programmatic move sets it false, and the next camera-finish event resets it
     * to true instead of geocoding, so the list is not replaced.
     */
    boolean shouldReverseGeocode = true;
    /**
     * Ensures DEF_ADDRESS is matched against only the first successful reverse-geocode result.
     */
    boolean addressMatched = false;
    /**
     * Only the first location fix after this is set to true is used; later fixes from the periodic
     * client are ignored.
     */
    boolean needLocate = true;
    /**
     * False when start coordinates were passed, so the GPS fix then updates the blue dot without
     * moving the map or reloading POIs.
     */
    boolean moveToLocation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_select_position, "选择位置");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);

        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationReceiver);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Asks for Baidu bd09ll coordinates, the same type used for the map targets below; 1000 ms
        // is the scan interval, so fixes keep arriving and needLocate is what filters them.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        String lon = getIntent().getStringExtra(DEF_LON);
        String lat = getIntent().getStringExtra(DEF_LAT);
        // Both DEF_LON and DEF_LAT must be non-empty; with only one given, the map starts from the
        // device location instead.
        if (!StringUtil.isEmpty(lon) && !StringUtil.isEmpty(lat)) {
            moveToLocation = false;
            double triatlon_lat=AppConfig.parseDoubleSafe(lat);
            double triatlon_lon=   AppConfig.parseDoubleSafe(lon);
            LatLng def = new LatLng(triatlon_lat, triatlon_lon);
            // The map-finish event from this move is skipped and the geocode is requested
            // directly, so the list for the given point loads exactly once.
            shouldReverseGeocode = false;
            moveMapTo(def);
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(def));
        }
       locationClient.start();
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        address = getIntent().getStringExtra(DEF_ADDRESS);
        String city = getIntent().getStringExtra(DEF_CITY);
        if (StringUtil.isEmpty(city)) {
            // Falls back to the city stored under "user_info_city" in "USER_INFO", then to the
            // literal default.
            city = getContext().getSharedPreferences("USER_INFO", MODE_PRIVATE).getString("user_info_city", "北京");
        }
        okTextView = (TextView) findViewById(R.id.ok_tv);
        cityTextView = (TextView) findViewById(R.id.city_tv);
        cityTextView.setText(city);

        poiAdapter = new PoiAdapter(getContext(), null);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dpToPx(getContext(), 1)));
        recyclerView.setAdapter(poiAdapter);
        poiAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View below, int position, long id) {
                poiAdapter.setSelectedIndex(position);
                poiAdapter.notifyDataSetChanged();
                // Suppresses the geocode for the coming camera move, which keeps the list and the
                // selection just made.
                shouldReverseGeocode = false;
                moveMapTo(poiAdapter.getItem(position).location);
                setOkEnabled(true);
            }
        });
        // OK starts disabled; it is enabled only when some POI becomes selected.
        setOkEnabled(false);
    }

    private void updateLocationData() {
        locationData = new MyLocationData.Builder()
                .accuracy(accuracy)
                .direction(direction)
                .latitude(latitude)
                .longitude(longitude).build();
        baiduMap.setMyLocationData(locationData);
    }

    private void moveMapTo(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Every programmatic move uses a fixed zoom of 18.
        builder.target(latLng).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_img://需要定位
                needLocate = true;
                moveToLocation = true;
                // Re-arms both flags, so the next fix both moves the map to the device and reloads
                // POIs there.
                locationClient.start();
                break;
            case R.id.search_view://选择地址
                // Argument 1 opens the search page of SelectAddressActivity and 0 opens the city
                // page, via SHOW_FRAGMENT_POSITION_KEY.
                openSelectAddress(1);
                break;
            case R.id.city_root_view://选择城市
                openSelectAddress(0);
                break;

            case R.id.ok_tv:
                Intent intent = new Intent();
                PoiInfo poiInfo = poiAdapter.getSelectedItem();
                // An empty or single-space address is replaced by the POI name, so the caller
                // always receives some address text.
                if (StringUtil.isEmpty(poiInfo.address) || " ".equals(poiInfo.address)) {
                    poiInfo.address = poiInfo.name;
                }
                intent.putExtra(POI_ENTITY, poiInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }


    private void openSelectAddress(int item) {
        Bundle bundle = new Bundle();
        // The cast needs the adapter's list to be an ArrayList; any other List type would throw
        // ClassCastException here.
        bundle.putParcelableArrayList(SelectAddressActivity.DEF_POI_LIST_KEY, (ArrayList<? extends Parcelable>) poiAdapter.getItems());
        bundle.putString(SelectAddressActivity.CITY_KEY, cityTextView.getText().toString());
        bundle.putInt(SelectAddressActivity.SHOW_FRAGMENT_POSITION_KEY, item);
        ActivityNavigator.startActivityForResult(this, SelectAddressActivity.class, requestCode, bundle);
    }

    private void setOkEnabled(boolean enabled) {
        okTextView.setEnabled(enabled);
        if (enabled) {
            okTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            okTextView.setTextColor(getResources().getColor(R.color.text_disable));
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[0];
        // Example: with the last value at 90.0, a reading of 90.6 is ignored and 92.3 sets
        // direction to 92. Because the last value is stored on every event, a slow turn of under
        // one degree per event is never drawn.
        if (Math.abs(x - lastSensorValue) > 1.0) {// 判断转动是否超过 1
            direction = (int) x;
            // Reuses the latitude, longitude and accuracy that were last stored by the location
            // receiver.
            updateLocationData();
        }
        lastSensorValue = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // On failure the previous list and selection stay as they were; only a toast is shown.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        int selectPosition = -1;
        // Example: with DEF_ADDRESS equal to the address of the third POI on the first result,
        // index 2 is selected and OK is enabled. Every later result selects nothing and disables
        // OK again.
        if (!addressMatched && !StringUtil.isEmpty(address)) {
            addressMatched = true;
            for (int i = 0; result.getPoiList() != null && i < result.getPoiList().size(); i++) {
                if (address.equals(result.getPoiList().get(i).address)) {
                    selectPosition = i;
                    break;
                }
            }
        }
        // The index is set before the items, so the adapter already knows the selection when it
        // gets the new list.
        poiAdapter.setSelectedIndex(selectPosition);
        poiAdapter.setItems(result.getPoiList());
        if (selectPosition > -1) {
            setOkEnabled(true);
        } else {
            setOkEnabled(false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra(SelectAddressActivity.CITY_EXTRA_KEY);
            int selectPosition = data.getIntExtra(SelectAddressActivity.SELECT_POI_POS_KEY, -1);
            // Expects SelectAddressActivity to return a non-null list and a valid position; the -1
            // default would make the get below throw.
            List<PoiInfo> poiList = data.getParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY);
            cityTextView.setText(city);
            poiAdapter.setItems(poiList);
            poiAdapter.setSelectedIndex(selectPosition);
            // Keeps the returned list from being replaced by a geocode of the new camera position.
            shouldReverseGeocode=false;
            moveMapTo(poiList.get(selectPosition).location);
            setOkEnabled(true);
        }
    }


    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
        // 为系统的方向传感器注册监听器
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onStop() {
        // 取消注册传感器监听
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        locationClient.unRegisterLocationListener(locationReceiver);
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // Cleared so the location receiver's null check drops fixes that arrive after destruction.
        mapView = null;
        geoCoder.destroy();
        super.onDestroy();

    }


    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Runs when any camera movement ends, including user drags, which reload the POIs
            // around the new centre.
            if (shouldReverseGeocode) {
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
            } else {
                shouldReverseGeocode = true;
            }

        }
    };

    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location != null && mapView != null) {
                // The client keeps reporting every second; after the first fix, needLocate drops
                // the rest until the locate button re-arms it.
                if (!needLocate) {
                    return;
                }
                needLocate = false;
                // Stored so later compass-driven redraws in updateLocationData keep this position
                // and radius.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                accuracy = location.getRadius();
                // 设置定位数据
                locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(direction)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locationData);
                if (moveToLocation) {
                    LatLng def = new LatLng(location.getLatitude(), location.getLongitude());

                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(def).zoom(18.0f);
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    // Geocodes the fix directly, so the list loads for the device position even if
                    // the camera-finish geocode is being skipped.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(def));
                }

            }
        }

        public void handleLocation(BDLocation location) {
        }
    }
}
