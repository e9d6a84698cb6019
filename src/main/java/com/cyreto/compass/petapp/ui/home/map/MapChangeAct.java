/*
 * Lets the user pick a point on a map and, after confirming, posts that point's latitude and
 * longitude on the event bus, then closes. A location client started in initializeVariate delivers
 * fixes to LocationListenner. The first valid fix centres the map and places the marker, either on
 * coordinates passed in the intent or on the device position. Later map taps move the marker.
 * Heading values from the sensor manager and from MyOrientationListener are stored in
 * mCurrentDirection, which is drawn on the location layer with the last known position. The
 * lifecycle methods start and stop the sensors, the location client and the map view.
 */
package com.cyreto.compass.petapp.ui.home.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.utils.clusterutil.MyOrientationListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class MapChangeAct extends BaseAppActivity implements SensorEventListener {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    MapView mMapView;
    TextView tvSubmit;
    private LatLng mCurrentPt;//标记点的位置
    /**
     * 定位图层显示方式
     */
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * Taken from mMapView in initializeView; both the tap handler and the location listener draw
     * through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * 定位相关
     */
    private LocationClient mLocClient;
    //普通的标志物
    private Marker mMarker;
    /**
     * Marker icon shared by the tap handler and the first-fix marker.
     */
    private BitmapDescriptor mBitmapCun = BitmapDescriptorFactory.fromResource(R.mipmap.ra_cun);
    /**
     * Stays true until the first accepted fix, so centring and the initial marker happen once;
     * later fixes only update the location layer.
     */
    private boolean isFirstLoc = true;
    private MyLocationData locData;
    /**
     * Last known position, seeded from saved data in initializeVariate and refreshed on each fix,
     * so onSensorChanged can redraw the heading without waiting for a new fix.
     */
    private double mCurrentLon;
    private double mCurrentLat;
    private float mCurrentAccracy;
    private MapStatus currentMapStatus;
    private SensorManager mSensorManager;
    /**
     * Starts at 0.0, so the first sensor reading more than 1 degree from zero triggers a redraw.
     */
    private double lastX;
    private float mCurrentDirection;
    private MyOrientationListener myOrientationListener;
    /**
     * Taken from the intent extras and null when absent; only lat is checked to choose the passed
     * point over the device position.
     */
    private String lng;
    private String lat;
    private LatLng mineLoaction;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_map_change, 1};
    }

    @Override
    protected void initializeVariate() {
        // Both extras are optional; a caller with no prior position passes neither.
        if (getIntent().hasExtra("lng")) {
            lng = getIntent().getStringExtra("lng");
        }
        if (getIntent().hasExtra("lat")) {
            lat = getIntent().getStringExtra("lat");
        }

        // If the location client cannot be created the activity closes and returns before any
        // listener or option is set on it.
        try {
            mLocClient = new LocationClient(activity);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        //注册定位监听
        mLocClient.registerLocationListener(new LocationListenner());
        initLocationOptions();
        mLocClient.start();
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Uses the position saved by an earlier fix until this session's first fix arrives.
        mCurrentLat = ZStringUtil.stringToDouble(mDataManager.readTempData("Latitude"));
        mCurrentLon = ZStringUtil.stringToDouble(mDataManager.readTempData("Longitude"));
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("更新位置");
        //禁用侧滑返回
        setSwipeBackEnable(false);
        // White status bar with dark icons to match the light toolbar.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initializeView() {
        //隐藏比例尺
        mMapView.showScaleControl(false);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
        //隐藏logo
        try {
            // The view at index 1 is hidden only when it is an ImageView or ZoomControls; the try
            // guards map views whose children differ.
            View child = mMapView.getChildAt(1);
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取地图控制器
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // A tap stores the point, clears every overlay and draws a single marker there.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mCurrentPt = latLng;
                mBaiduMap.clear();//清除其他点
                updateMapState();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    private void updateMapState() {
        // tvSubmit is null once the views are unbound, which stops drawing on a map that is no
        // longer shown.
        if (tvSubmit == null) {
            return;
        }
        if (mCurrentPt != null) {
            MarkerOptions ooB = new MarkerOptions().position(mCurrentPt).icon(mBitmapCun);
            // Removing the previous marker keeps exactly one marker on the map.
            if (mMarker !=null){
                mMarker.remove();
                mMarker=null;
            }
            mMarker = (Marker) mBaiduMap.addOverlay(ooB);
        }
    }

    private void initLocationOptions() {
        // NORMAL mode draws the location point without moving or rotating the map to follow it.
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        LocationClientOption option = new LocationClientOption();
        //设置高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //坐标类型
        option.setCoorType("bd09ll");
        //是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        //每60秒定位一次
        option.setScanSpan(1000 * 60);
        option.setOpenGps(true);// 打开gps
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mLocClient.setLocOption(option);
        //实例化方向监听器
        myOrientationListener = new MyOrientationListener(context);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentDirection = x;
            }
        });
    }


    @Override
    protected void loadDataFromServer() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public class LocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null || appUtils.isLocationFailed(location)) {
                return;
            }
            // Saved as strings so the next opening of the screen can seed its position in
            // initializeVariate.
            mDataManager.saveTempData("Latitude", location.getLatitude() + "");
            mDataManager.saveTempData("Longitude", location.getLongitude() + "");
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            // Combines this fix with the most recent heading, so the location layer shows both.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            //设置定位图层配置
            MyLocationConfiguration config = new MyLocationConfiguration(locationMode, true, null);
            mBaiduMap.setMyLocationConfigeration(config);
            if (isFirstLoc) {
                isFirstLoc = false;
                // For extras lat "31.2" and lng "121.5" the map animates to that point at zoom 16
                // and the marker goes there; with no lat it goes to the fix's own position.
                if (!ZStringUtil.isBlank(lat)) {
                    LatLng latLng = new LatLng(ZStringUtil.stringToDouble(lat), ZStringUtil.stringToDouble(lng));
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    builder1.target(latLng).zoom(16.0f);
                    currentMapStatus = builder1.build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(currentMapStatus));
                    mCurrentPt = latLng;
                } else {
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    mineLoaction = latLng;
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    builder1.target(latLng).zoom(16.0f);
                    currentMapStatus = builder1.build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(currentMapStatus));
                    mCurrentPt = latLng;
                }
                // Places the initial marker at whichever point was chosen above, so the user can
                // confirm it without tapping.
                MarkerOptions ooB = new MarkerOptions().position(mCurrentPt).icon(mBitmapCun);
                if (mMarker !=null){
                    mMarker.remove();
                    mMarker=null;
                }
                mMarker = (Marker) mBaiduMap.addOverlay(ooB);
            }
        }


    }


    public void onClick() {
        // mCurrentPt is null only before the first fix and before any tap.
        if (mCurrentPt != null) {
            //完成 更新位置
            new UIAlertDialog(activity).builder().setMsg("是否确定使用该位置？").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                SuperBean superBean = new SuperBean();
                superBean.setLat(mCurrentPt.latitude + "");
                superBean.setLng(mCurrentPt.longitude + "");
                EventBus.getDefault().post(new EventRefresh<>(295, superBean));
                finish();
            }).show();
        } else {
            // With no point chosen, confirming just closes without posting anything.
            new UIAlertDialog(activity).builder().setMsg("您还未选择位置，是否放弃修改？").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                finish();
            }).show();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For the orientation sensor, the first value is the heading in degrees.
        float x = sensorEvent.values[SensorManager.DATA_X];

        // Redraws only when the heading moves more than 1 degree from the heading last drawn. For
        // example, 10.0 to 10.8 gives no redraw, but 10.0 to 11.5 does.
        if (Math.abs(x - lastX) > 1.0) {
            //方向改变
            mCurrentDirection = x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
            // Kept as the heading last drawn, so a slow turn is drawn once it adds up.
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onStart() {
        super.onStart();
        //方向传感器
        myOrientationListener.start();
    }

    @Override
    public void onPause() {
        // The map view is paused before the activity, so it stops drawing first.
        mMapView.onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
        //方向传感器SensorManager
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
        // Stops the orientation listener started in onStart.
        myOrientationListener.stop();
    }

    @Override
    public void onDestroy() {
        //取消位置监听
        if (mLocClient != null) {
            mLocClient.stop();
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            // Nulling the map view makes any location callback that arrives after this return
            // early.
            mMapView = null;
        }
        super.onDestroy();
    }
}
