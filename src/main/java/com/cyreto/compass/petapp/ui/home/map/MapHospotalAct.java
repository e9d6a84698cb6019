/*
 * Shows a map centred on the device location, loads nearby service points from the server and
 * draws them as clustered markers, with a detail panel for a tapped point plus search and filter
 * controls. Location fixes update mCurrentLat and mCurrentLon; the first fix also centres the map
 * and sets currentLoaction. loadDataFromServer sends those coordinates together with
 * searchContent, area and endDistance, and adds each point whose service id is not yet shown to
 * myItemList, dataList and the cluster manager. A pan farther than mapDistance from
 * currentLoaction, clearing or submitting the search, or choosing a filter all trigger a new load.
 * The orientation sensor and MyOrientationListener feed mCurrentDirection into the location dot.
 */
package com.cyreto.compass.petapp.ui.home.map;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.socks.library.KLog;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.login.LoginCodeAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.petapp.utils.PopupWindowManager;
import com.cyreto.compass.petapp.utils.clusterutil.MyOrientationListener;
import com.cyreto.compass.petapp.utils.clusterutil.clustering.Cluster;
import com.cyreto.compass.petapp.utils.clusterutil.clustering.ClusterItem;
import com.cyreto.compass.petapp.utils.clusterutil.clustering.ClusterManager;
import com.cyreto.compass.petapp.view.TreeMarker;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页地图
 * * 默认显示marker集合
 * * 如果有多个坐标离的很近，自动显示聚合，点击后才会显示多个坐标点
 */


public class MapHospotalAct extends BaseAppActivity implements SensorEventListener, ClusterManager.OnClusterItemClickListener<MapHospotalAct.TreeMapItem>,
        ClusterManager.OnClusterClickListener<MapHospotalAct.TreeMapItem> {

    /**
     * These view fields are assigned by MapHospotalAct$$ViewBinder from the layout ids of the same
     * names, and cleared again by its unbind.
     */
    MapView mMapView;
    ImageView ivBack;
    TextView tvOption;
    EditText etSerachMap;
    LinearLayout llSearchEdit;

    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvState;
    TextView tvDaohang;
    TextView tvAddress;
    TextView tvTime;
    LinearLayout llMarkerDetail;

    /**
     * dataList and myItemList are appended together, so the bean at index i belongs to the marker
     * item at index i; onClusterItemClick relies on this to find the bean for a tapped marker.
     */
    private List<SuperBean> dataList = new ArrayList<>();
    private List<SuperBean> listType = new ArrayList<>();//服务类型
    /**
     * Holds the level-3 regions of the user's city. It is refilled by the region request in
     * loadDataFromServer and handed to the filter popup.
     */
    private List<SuperBean> listCity = new ArrayList<>();//区域id

    /**
     * True until the first accepted location fix, which is the only fix that moves the camera.
     */
    private boolean isFirstLoc = true;
    // 定位相关
    private LocationClient mLocClient;
    private MyLocationData locData;
    private float mCurrentAccracy;
    private float mCurrentDirection;
    /**
     * Coordinates sent with every point request. They are seeded from saved temp data, then
     * replaced by each location fix or by the centre of a far pan.
     */
    private double mCurrentLat;
    private double mCurrentLon;
    private MyOrientationListener myOrientationListener;
    private BitmapDescriptor mIconLocation;
    // UI相关
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode locationMode;
    private SensorManager mSensorManager;
    /**
     * Heading in degrees that was last pushed to the map by onSensorChanged; it starts at 0.
     */
    private double lastX;

    private LatLng mineLoaction;
    /**
     * Reference point for the pan distance check. The first fix sets it, and after that it changes
     * only when a pan triggers a reload.
     */
    private LatLng currentLoaction;//当前地图中心位置
    private MapStatus currentMapStatus;//当前地图的状态
    /**
     * Stays false until a point load succeeds, so the region list is requested again on each load
     * before that.
     */
    private boolean isLoaded;

    private float mapLevel = 16;
    /**
     * Distance in metres: if the map centre ends more than 30000 m from currentLoaction, points
     * are reloaded around the new centre.
     */
    private double mapDistance = 30000;//超出多少米重新请求
    private List<TreeMapItem> myItemList = new ArrayList<>();
    private ClusterManager<TreeMapItem> mClusterManager;
    /**
     * The popup tab last chosen; it is passed to the popup each time the popup opens.
     */
    private String filterType = "距离";
    /**
     * Upper distance bound for requests. A blank value or "不限" sends no distance bounds at all.
     */
    private String endDistance;//距离
    private String area;
    private String searchContent;
    /**
     * When true, the next successful load replaces all markers instead of merging into them; it is
     * reset after every successful load.
     */
    private boolean isChangeType;

    @Override
    protected void initializeVariate() {
        // If the location client cannot be built, the screen closes at once and skips listener,
        // option and sensor setup.
        try {
            mLocClient = new LocationClient(activity);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // 定位初始化
        mLocClient.registerLocationListener(new LocationListenner());
        // Options are set before start so the first request already uses them; this step also
        // creates myOrientationListener, which onStart and onStop use.
        initLocationOptions();
        mLocClient.start();

        mSensorManager = (SensorManager) activity.getSystemService(SENSOR_SERVICE);

        // Seeds the request coordinates from the fix that LocationListenner saved earlier, so a
        // load made before any new fix still has a centre.
        mCurrentLat = ZStringUtil.stringToDouble(mDataManager.readTempData("Latitude"));
        mCurrentLon = ZStringUtil.stringToDouble(mDataManager.readTempData("Longitude"));

    }

    @Override
    protected void initializeNavigation() {
        ImmersionBar.with(this).statusBarColor(R.color.white).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        setSwipeBackEnable(false);
    }

    @Override
    protected void initializeView() {
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        try {
            // 地图右下角的缩放按钮
            View child = mMapView.getChildAt(1);
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        mClusterManager = new ClusterManager<TreeMapItem>(activity, mBaiduMap);
        // The overridden status callback keeps the clustering behaviour and adds the reload check.
        // For example, if the centre ends 35000 m from currentLoaction, that centre becomes both
        // the request point and the new reference, and points are fetched there; a 20000 m pan
        // only re-clusters.
        mClusterManager = new ClusterManager<TreeMapItem>(activity, mBaiduMap) {
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                super.onMapStatusChangeFinish(mapStatus);
                LatLng centerLatlng = mapStatus.target;
                double distance = DistanceUtil.getDistance(centerLatlng, currentLoaction);
                KLog.e("distance---->" + distance);
                if (distance > mapDistance) {
                    mCurrentLat = centerLatlng.latitude;
                    mCurrentLon = centerLatlng.longitude;
                    currentLoaction = mapStatus.target;
                    loadDataFromServer();
                }

            }
        };
        // The cluster manager receives map status changes and marker clicks, and passes cluster
        // and item clicks to the two listeners registered below.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // A tap on empty map animates to zoom 16 and closes any open detail panel.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).build()));
                //隐藏 标注详情
                mBaiduMap.hideInfoWindow();
                mDataManager.setViewVisibility(llMarkerDetail, false);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        etSerachMap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a reload: it drops the search term and replaces
                // the markers. Typing alone does not search until the keyboard action fires.
                String keyword = s.toString().trim();
                if (ZStringUtil.isBlank(keyword)) {
                    searchContent = "";
                    isChangeType = true;
                    mDataManager.setViewVisibility(llMarkerDetail, false);
                    loadDataFromServer();
                }
            }
        });
        etSerachMap.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSerachMap.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // This fires on search, send, done, or an Enter key-down. The key-up of the same press
                // is ignored, so one press makes one request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Submitting an empty field sends no serviceName, which gives the same result
                    // as clearing the field.
                    searchContent = view.getText().toString().trim();
                    isChangeType = true;
                    mDataManager.setViewVisibility(llMarkerDetail, false);
                    loadDataFromServer();
                }
                // Returning false leaves the editor's own action handling in place after the
                // search starts.
                return false;
            }
        });
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_map_hospotal};
    }

    @Override
    protected void loadDataFromServer() {
        // While no point load has succeeded yet, each load also fetches the regions of the saved
        // city, or of "北京市" if no city is saved.
        if (!isLoaded) {
            showLoding();
            Map<String, String> mapType = new HashMap<>();
            if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY"))) {
                mapType.put("parentName", mDataManager.readTempData("USER_CITY"));
            } else {
                mapType.put("parentName", "北京市");
            }
            mapType.put("level", "3");
            mModel.request(apiService.requestCityList(mapType), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    listCity.clear();
                    listCity.addAll(JSON.parseArray(jsonObject.getString("list"), SuperBean.class));
                }

                @Override
                public void onFail(String message) {
                    super.onFail(message);
                }
            });
        }
        // Asks for page 1 with up to 200 points around the current coordinates. For example, an
        // endDistance of "5000" adds startDistance 0 and endDistance 5000, while "不限" adds
        // neither.
        Map<String, String> map = new HashMap<>();
        map.put("lng", mCurrentLon + "");
        map.put("lat", mCurrentLat + "");
        map.put("page", "1");
        map.put("limit", "200");

        if (!ZStringUtil.isBlank(searchContent)) {
            map.put("serviceName", searchContent);
        }
        if (!ZStringUtil.isBlank(area)) {
            map.put("area", area);
        }
        if (!ZStringUtil.isBlank(endDistance) && !endDistance.equals("不限")) {
            map.put("startDistance", "0");
            map.put("endDistance", endDistance);
        }
        mModel.request(apiService.requestGpsList(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                hideLoding();
                // A search or type change clears everything first. Otherwise new results are
                // merged, and doJudgeHas skips any service id already in dataList, so a pan over
                // ground already covered adds no duplicate markers.
                if (isChangeType) {
                    myItemList.clear();
                    dataList.clear();
                    mClusterManager.clearItems();
                }
                JSONObject jsonObjectPage = JSON.parseObject(jsonObject.getString("page"));
                List<SuperBean> beanList = JSON.parseArray(jsonObjectPage.getString("list"), SuperBean.class);
                for (SuperBean bean : beanList) {
                    if (!doJudgeHas(bean)) {
                        // The bean's string latitude and longitude become the marker position, and
                        // TreeMarker supplies the view that is drawn as the marker.
                        LatLng position = new LatLng(ZStringUtil.stringToDouble(bean.getLat()), ZStringUtil.stringToDouble(bean.getLng()));
                        TreeMarker treeMarker = new TreeMarker(activity, bean);
                        TreeMapItem treeMapItem = new TreeMapItem(position, treeMarker);
                        myItemList.add(treeMapItem);
                        dataList.add(bean);
                        mClusterManager.addItem(treeMapItem);
                    }
                }
                if (mClusterManager != null) {
                    // Re-clusters every item held so far, so merged and newly added points are
                    // grouped together.
                    mClusterManager.cluster();
                }
                mBaiduMap.hideInfoWindow();
                // Marks the region list as loaded and ends replace mode, so the next pan merges
                // its results into the current markers.
                isLoaded=true;
                isChangeType = false;
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // A failure changes neither isLoaded nor isChangeType, so the next load fetches
                // the regions again and still replaces the markers.
                hideLoding();
            }
        });
    }

    /**
     * Scans dataList linearly by service id and returns true on the first match; an empty list
     * returns false, so every point from the first load is added.
     */
    private boolean doJudgeHas(SuperBean bean) {
        boolean isHas = false;
        for (SuperBean bean1 : dataList) {
            if (bean1.getServiceId().equals(bean.getServiceId())) {
                return true;
            }
        }
        return isHas;
    }

    @Override
    public boolean onClusterItemClick(TreeMapItem treeMapItem) {
        // A logged-out user is sent to login and the click is not consumed. For a logged-in user
        // it is consumed, even if the item is not in myItemList.
        if (!mDataManager.isLogin()) {
            gotoActivity(LoginCodeAct.class);
            return false;
        }
        if (myItemList.contains(treeMapItem)){
            // The item's index in myItemList picks the matching bean in dataList, because both
            // lists are appended in step.
            int position = myItemList.indexOf(treeMapItem);
            SuperBean bean=dataList.get(position);
            mDataManager.setViewVisibility(llMarkerDetail, true);
            ivImage.loadRoundImage(bean.getStorePic());
            mDataManager.setValueToView(tvTitle, bean.getServiceName());
            // The address joins the non-blank province, city, area and street parts in that order,
            // with no separators between them.
            String strAddress = "";
            if (!ZStringUtil.isBlank(bean.getProvince())) {
                strAddress += bean.getProvince();
            }
            if (!ZStringUtil.isBlank(bean.getCity())) {
                strAddress += bean.getCity();
            }
            if (!ZStringUtil.isBlank(bean.getArea())) {
                strAddress += bean.getArea();
            }
            if (!ZStringUtil.isBlank(bean.getAddress())) {
                strAddress += bean.getAddress();
            }
            mDataManager.setValueToView(tvAddress, strAddress);
            mDataManager.setValueToView(tvTime, "营业时间：" + bean.getLicenseTime());
            // Only license types "1", "2" and "3" set the state label. Any other value leaves the
            // text and background from the previously shown marker.
            if (!ZStringUtil.isBlank(bean.getLicenseType())) {
                switch (bean.getLicenseType()) {
                    case "1":
                        mDataManager.setValueToView(tvState, "营业中");
                        tvState.setBackgroundResource(R.drawable.bg_round_blue_50);
                        break;
                    case "2":
                        mDataManager.setValueToView(tvState, "未营业");
                        tvState.setBackgroundResource(R.drawable.bg_round_red_50);
                        break;
                    case "3":
                        mDataManager.setValueToView(tvState, "休息中");
                        tvState.setBackgroundResource(R.drawable.bg_round_gray_30_50);
                        break;
                }
            }
            // Both listeners are replaced on every marker click, so each one captures the bean
            // currently shown. Navigation needs a latitude and passes along the address text shown
            // in the panel.
            tvDaohang.setOnClickListener(view -> {
                if (ZStringUtil.isBlank(bean.getLat())){
                    mDataManager.showToast("未设置定位信息");
                    return;
                }
                appUtils.gotoMapNav(activity,bean.getLat(),bean.getLng(),mDataManager.getValueFromView(tvAddress));
            });
            llMarkerDetail.setOnClickListener(view -> {
                Bundle bundle=new Bundle();
                // The detail screen is opened with the bean's user id, not its service id.
                bundle.putString("id",bean.getUserId());
                gotoActivity(OtherDetailAct.class,bundle);
            });
        }
        return true;
    }

    @Override
    public boolean onClusterClick(Cluster<TreeMapItem> cluster) {
        // Centres the map on the cluster one zoom level closer and consumes the click.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cluster.getPosition()).zoom(mBaiduMap.getMapStatus().zoom + 1).build()));
        return true;
    }

    /**
     * Called by the view binder for ivBack and tvOption, which are the only two ids handled here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvOption:
                PopupWindowManager.getInstance(activity).showPopMap(view, filterType, mDataManager.getValueFromView(tvOption), listCity, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String text, String[] results) {
                        // Any selection clears all markers before the switch. A tab other than the
                        // two known ones clears them without reloading, and the two filters
                        // combine: choosing an area keeps the earlier endDistance.
                        myItemList.clear();
                        dataList.clear();
                        mClusterManager.clearItems();
                        switch (text) {
                            case "距离":
                                endDistance = results[0];
                                loadDataFromServer();
                                break;
                            case "区域":
                                area = results[0];
                                loadDataFromServer();
                                break;
                        }
                        // Stores the chosen tab and shows its first result on the option label,
                        // and both are passed to the popup the next time it opens.
                        filterType = text;
                        mDataManager.setValueToView(tvOption, results[0]);
                    }
                });
                break;
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class LocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null || appUtils.isLocationFailed(location)) {
                return;
            }
            // Saving each fix lets the next opening of this screen start its requests from here.
            mDataManager.saveTempData("Latitude", location.getLatitude() + "");
            mDataManager.saveTempData("Longitude", location.getLongitude() + "");
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();

            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // The configuration is rebuilt on each fix with the NORMAL mode set in
            // initLocationOptions and no custom icon.
            MyLocationConfiguration configuration = new MyLocationConfiguration(locationMode, true, null);
            mBaiduMap.setMyLocationConfigeration(configuration);

            //首次定位 都会执行（因为需要移动到中间位置）
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                // Both the pan reference and the own location start at the first fix. Later fixes
                // move the dot but leave the camera and currentLoaction unchanged.
                currentLoaction = ll;
                mineLoaction = ll;
                //记录地图状态
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 16 matches the level used for map taps.
                builder.target(ll).zoom(16);//设置移动之后的中心地点
                currentMapStatus = builder.build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(currentMapStatus));
            }
        }
    }

    private void initLocationOptions() {
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setScanSpan(60 * 1000);// 设置发起定位请求的间隔时间为60000ms
        option.setOpenGps(true); // 打开gps
        option.setIsNeedLocationDescribe(true); // 可选，设置是否需要地址描述
        option.setEnableSimulateGps(false); // 可选，设置是否需要过滤GPS仿真结果
        mLocClient.setLocOption(option);

        // The orientation listener only stores its heading. The dot is redrawn with it by
        // onSensorChanged or by the next location fix.
        myOrientationListener = new MyOrientationListener(context);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentDirection = x;
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // DATA_X of the orientation sensor is the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // Redraws only when the heading changes by more than 1 degree from the heading last drawn.
        // For example, 10.0 to 10.8 is ignored, while 10.0 to 11.5 redraws. lastX keeps the heading
        // last drawn, so a slow turn redraws once it adds up to more than 1 degree.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (float) x;
            // Redraws the dot with the last known accuracy and coordinates, so only its direction
            // changes between fixes.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon)
                    .build();
            mBaiduMap.setMyLocationData(locData);
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // 开启方向传感器
        myOrientationListener.start();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
        // 为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onStop() {
        // 取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
        // 关闭方向传感器
        myOrientationListener.stop();

    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            // Stops delivery of fixes before the map view is destroyed below.
            mLocClient.stop();
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            // With mMapView nulled, any later location callback returns early instead of touching
            // the destroyed map.
            mMapView = null;
        }
        super.onDestroy();
    }

    /**
     * A cluster item that pairs a position with its TreeMarker view. getBitmapDescriptor builds a
     * bitmap from that view on each call.
     */
    public class TreeMapItem implements ClusterItem {

        private final LatLng mPosition;
        private final View resource;

        public TreeMapItem(LatLng LatLng, View resource) {
            mPosition = LatLng;
            this.resource = resource;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromView(resource);
        }

    }

}
