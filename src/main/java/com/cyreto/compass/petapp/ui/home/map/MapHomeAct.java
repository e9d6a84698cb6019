/*
 * Shows a Baidu map of service providers near a point, with a paged category menu, a keyword
 * search panel, a detail card for a tapped marker and the user's own position and heading. Loading
 * fetches the type dictionary while listType is empty and defaults to the first type. It then asks
 * the server for providers around mCurrentLat/mCurrentLon and merges them into dataList and
 * myItemList, which feed the cluster manager. Moving the map far from currentLoaction refetches
 * around the new centre. Choosing a menu type clears the markers and refetches, and a search fills
 * listSearch for the result list. Location fixes and orientation events both redraw the
 * my-location overlay, and the map, sensor and location client follow the activity lifecycle.
 */
package com.cyreto.compass.petapp.ui.home.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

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
import com.cyreto.compass.petapp.adapter.MenuOnlineAdapter;
import com.cyreto.compass.petapp.adapter.ShopAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.ui.login.LoginCodeAct;
import com.cyreto.compass.petapp.ui.mine.user.OtherDetailAct;
import com.cyreto.compass.petapp.utils.clusterutil.MyOrientationListener;
import com.cyreto.compass.petapp.utils.clusterutil.clustering.Cluster;
import com.cyreto.compass.petapp.utils.clusterutil.clustering.ClusterItem;
import com.cyreto.compass.petapp.utils.clusterutil.clustering.ClusterManager;
import com.cyreto.compass.petapp.view.TreeMarker;
import com.cyreto.compass.petapp.view.scrolllayout.ScrollLayout;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MapHomeAct extends BaseAppActivity implements SensorEventListener, ClusterManager.OnClusterItemClickListener<MapHomeAct.TreeMapItem>, ClusterManager.OnClusterClickListener<MapHomeAct.TreeMapItem> {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    EditText etSerachMap;
    LinearLayout llSearchEdit;
    BGABanner bannerMenu;
    MapView mMapView;
    RecyclerView rvRecycler;
    LinearLayout llSearchResult;
    LinearLayout llSearchCommon;
    HttpImageView ivImage;
    TextView tvTitle;
    TextView tvState;
    TextView tvDaohang;
    TextView tvAddress;
    TextView tvTime;
    LinearLayout llMarkerDetail;
    RecyclerView rvRecyclerMarker;
    ScrollLayout scrollLayout;

    /**
     * Lists listSearch in the search result panel, while adapterShow lists dataList in the bottom
     * panel. Both hold the list objects themselves, so those lists are cleared and refilled in
     * place, never reassigned.
     */
    private ShopAdapter adapter;
    private ShopAdapter adapterShow;
    // 定位相关
    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;

    private MyOrientationListener myOrientationListener;
    // 定位图层显示方式
    private MyLocationConfiguration.LocationMode locationMode;
    // 地图当前缩放状态
    private MapStatus currentMapStatus;

    /**
     * Holds the markers for the current providers and groups nearby ones into clusters as the map
     * moves.
     */
    private ClusterManager<TreeMapItem> mClusterManager;

    // 当前中心点坐标
    private LatLng currentLoaction;
    /**
     * Set only on the first location fix and never updated by later fixes or map moves.
     */
    private LatLng mineLoaction;

    /**
     * True while the search panel is open; in that mode tapping a marker shows no detail card.
     */
    private boolean isSearchMode;

    /**
     * Sent as serviceName when not blank. An empty value means no keyword filter.
     */
    private String searchContent;
    /**
     * Id of the checked menu type, sent as serviceType. It stays blank until the type list has
     * loaded.
     */
    private String serviceType;

    /**
     * dataList and myItemList run in parallel: entry i of one is the bean behind marker i of the
     * other. onClusterItemClick relies on this to map a marker back to its bean.
     */
    private List<SuperBean> dataList = new ArrayList<>();
    private List<SuperBean> listSearch = new ArrayList<>();
    private List<SuperBean> listType = new ArrayList<>();
    private List<TreeMapItem> myItemList = new ArrayList<>();
    /**
     * Becomes true after the first successful map load. After that, refreshes run without the
     * loading indicator.
     */
    private boolean isLoaded;

    private SensorManager mSensorManager;

    // 方向传感器X方向值
    private double lastX;

    // 最新一次的经纬度
    private double mCurrentLat;
    private double mCurrentLon;
    private float mCurrentAccracy;
    private float mCurrentDirection;

    private MyLocationData locData;
    // 是否是第一次定位
    private boolean isFirstLoc = true;
    /**
     * When true, the next successful map load replaces all markers instead of merging new ones
     * into them.
     */
    private boolean isChangeType;

    /**
     * Default zoom. It is used for the first fix, and a map click returns the zoom to this level.
     */
    private float mapLevel = 16f;
    /**
     * A map centre further than this from currentLoaction, as measured by DistanceUtil, triggers a
     * refetch.
     */
    private double mapDistance = 30000;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_map, 1};
    }

    @Override
    protected void initializeVariate() {
        try {
            // If the location client cannot be created, the screen closes and the rest of the
            // setup, including the sensor manager and the saved coordinates, is skipped.
            mLocClient = new LocationClient(activity);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // 定位初始化
        mLocClient.registerLocationListener(new LocationListenner());
        // Options are set before start() so the first location request already uses them.
        initLocationOptions();
        mLocClient.start();

        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // Seeds the query position from the last saved fix, so a request made before a new fix
        // arrives still sends coordinates.
        mCurrentLat = ZStringUtil.stringToDouble(mDataManager.readTempData("Latitude"));
        mCurrentLon = ZStringUtil.stringToDouble(mDataManager.readTempData("Longitude"));
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("地图");
        setSwipeBackEnable(false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // Hides the map view's second child only when it is an ImageView or ZoomControls. The try
        // keeps a different child layout from breaking setup.
        try {
            View child = mMapView.getChildAt(1);
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 点聚合相关
        mClusterManager = new ClusterManager<>(activity, mBaiduMap);
        // Reassigns the field to a subclass that refetches after large moves. Example with
        // mapDistance 30000: a move that ends 35000 from currentLoaction loads data around the new
        // centre and makes that centre the reference point. A later move of 20000 from there loads
        // nothing.
        mClusterManager = new ClusterManager<TreeMapItem>(activity, mBaiduMap){
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                super.onMapStatusChangeFinish(status);

                LatLng nowCenter = status.target;
                double distance = DistanceUtil.getDistance(nowCenter, currentLoaction);
                KLog.e("distance---->" + distance);
                if (distance > mapDistance) {
                    mCurrentLat = nowCenter.latitude;
                    mCurrentLon = nowCenter.longitude;
                    currentLoaction = status.target;
                    loadDataFromServer();
                }
            }
        };
        // The cluster manager receives map moves and marker taps, so it can re-cluster and pass
        // taps on to the two listeners set below.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //点击地图恢复默认缩放等级
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(mapLevel).build()));
                mBaiduMap.hideInfoWindow();

                mDataManager.setViewVisibility(scrollLayout, false);
                mDataManager.setViewVisibility(llMarkerDetail, false);

                // A map tap also leaves search mode and clears the query and results, so the
                // normal toolbar and menu return.
                searchContent = "";
                etSerachMap.setText(searchContent);
                listSearch.clear();
                isSearchMode = false;
                doHandleSearchModel();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);

        etSerachMap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box ends search mode. Typing text starts no search; that only
                // happens through the keyboard action below.
                if (ZStringUtil.isBlank(editable.toString().trim())) {
                    searchContent = "";
                    isSearchMode = false;
                    doHandleSearchModel();
                }
            }
        });
        etSerachMap.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSerachMap.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts search, send, done, or an Enter key-down. Returning false lets the
                // editor's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 点击搜索按钮执行相应事件
                    //隐藏虚拟键盘
                    InputMethodManager cancel = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS asks to hide the keyboard unless it was opened explicitly by
                    // the user.
                    cancel.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    // The trimmed text feeds reqeustSearch, which fills the result list and leaves
                    // the map markers unchanged.
                    searchContent = v.getText().toString().trim();
                    reqeustSearch();
                }
                return false;
            }
        });

        // The search list shows listSearch and the bottom list shows dataList. Each is refreshed
        // by notifyDataSetChanged after its list changes in place.
        adapter = new ShopAdapter(listSearch);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        rvRecycler.setNestedScrollingEnabled(false);

        adapterShow = new ShopAdapter(dataList);
        rvRecyclerMarker.setLayoutManager(new LinearLayoutManager(activity));
        rvRecyclerMarker.setAdapter(adapterShow);
        rvRecyclerMarker.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadDataFromServer() {
        // The loading indicator appears only until a first map load has succeeded.
        if (!isLoaded) {
            showLoding();
        }
        // While no types are known, the dictionary is fetched first, and the callback repeats the
        // type-default logic of the else branch. This way a map request always follows a loaded
        // type list.
        if (listType.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("fkId", "3");
            mModel.request(apiService.requestDictList(JSON.toJSON(map)), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    super.onSuccess(json);
                    listType.clear();
                    // Takes the JSON string in page, then its list field, and parses that into the
                    // type beans.
                    listType.addAll(JSON.parseArray(JSON.parseObject(json.getString("page")).getString("list"), SuperBean.class));
                    mDataManager.saveTempDataList("MAP_MENU_LIST", listType);
                    if (!listType.isEmpty()) {
                        // Marks the first type as checked so the menu shows it selected, matching
                        // the default picked just below.
                        listType.get(0).setChecked(true);
                    }
                    doHandleMenu();
                    // With no type chosen yet, the first one becomes serviceType, and isChangeType
                    // makes the result replace whatever markers exist.
                    if (ZStringUtil.isBlank(serviceType)) {
                        if (!listType.isEmpty()) {
                            SuperBean bean = listType.get(0);
                            serviceType = bean.getId();
                            mDataManager.setViewVisibility(llMarkerDetail, false);
                            isChangeType = true;
                            requestMapData();
                        }
                    } else {
                        requestMapData();
                    }
                }

                @Override
                public void onFail(String info) {
                    super.onFail(info);
                    // On failure no map request is made. listType stays empty, so the next load
                    // tries the dictionary again.
                    hideLoding();
                }
            });
        } else {
            if (ZStringUtil.isBlank(serviceType)) {
                if (!listType.isEmpty()) {
                    SuperBean bean = listType.get(0);
                    serviceType = bean.getId();
                    mDataManager.setViewVisibility(llMarkerDetail, false);
                    isChangeType = true;
                    requestMapData();
                }
            } else {
                requestMapData();
            }
        }
    }

    /**
     * Requests page 1 with limit 200 around mCurrentLon/mCurrentLat, adding serviceName and
     * serviceType only when they are not blank.
     */
    private void requestMapData() {
        Map<String, String> map = new HashMap<>();
        map.put("lng", mCurrentLon + "");
        map.put("lat", mCurrentLat + "");
        map.put("page", "1");
        map.put("limit", "200");
        if (!ZStringUtil.isBlank(searchContent)) {
            map.put("serviceName", searchContent);
        }
        if (!ZStringUtil.isBlank(serviceType)) {
            map.put("serviceType", serviceType);
        }
        mModel.request(apiService.requestGpsList(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                hideLoding();
                // A type change wipes both parallel lists and the cluster items before the new
                // results are added. It also shows the bottom panel in its exit state.
                if (isChangeType) {
                    myItemList.clear();
                    dataList.clear();
                    mClusterManager.clearItems();

                    //显示底栏
                    mDataManager.setViewVisibility(scrollLayout, true);
                    scrollLayout.setToExit();
                }
                List<SuperBean> list = JSON.parseArray(JSON.parseObject(json.getString("page")).getString("list"), SuperBean.class);
                for (SuperBean bean : list) {
                    // Skips providers whose serviceId is already listed, so a refetch after
                    // panning only adds new ones. Example: showing A and B, a fetch returning B
                    // and C adds only C.
                    if (!doJudgeHas(bean)) {
                        LatLng latLng = new LatLng(ZStringUtil.stringToDouble(bean.getLat()), ZStringUtil.stringToDouble(bean.getLng()));
                        TreeMarker treeMarker = new TreeMarker(activity, bean);
                        TreeMapItem mClusterItem = new TreeMapItem(latLng, treeMarker);
                        myItemList.add(mClusterItem);
                        dataList.add(bean);

                        // 添加一组mark信息
                        mClusterManager.addItem(mClusterItem);
                        if (null != mClusterManager) {
                            mClusterManager.cluster();
                        }
                    }
                }
                mBaiduMap.hideInfoWindow();
                // The marker list is hidden when no providers are known.
                if (dataList.isEmpty()) {
                    mDataManager.setViewVisibility(rvRecyclerMarker, false);
                } else {
                    mDataManager.setViewVisibility(rvRecyclerMarker, true);
                }
                adapter.notifyDataSetChanged();
                adapterShow.notifyDataSetChanged();

                isLoaded = true;
                isChangeType = false;
            }

            @Override
            public void onFail(String info) {
                super.onFail(info);
                hideLoding();
            }
        });
    }

    /**
     * Uses the same endpoint as requestMapData but without serviceType, so matches are not limited
     * to the checked type. On failure, listSearch keeps its previous contents.
     */
    private void reqeustSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("lng", mCurrentLon + "");
        map.put("lat", mCurrentLat + "");
        map.put("page", "1");
        map.put("limit", "200");
        if (!ZStringUtil.isBlank(searchContent)) {
            map.put("serviceName", searchContent);
        }
        mModel.request(apiService.requestGpsList(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                listSearch.clear();
                // Replaces the previous results instead of merging them.
                listSearch.addAll(JSON.parseArray(JSON.parseObject(json.getString("page")).getString("list"), SuperBean.class));
                mBaiduMap.hideInfoWindow();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String info) {
                super.onFail(info);
            }
        });
    }

    /**
     * Compares serviceId against every entry of dataList, so loading n beans into m existing ones
     * takes up to n*m comparisons.
     */
    private boolean doJudgeHas(SuperBean bean) {
        boolean result = false;
        for (SuperBean item : dataList) {
            if (item.getServiceId().equals(bean.getServiceId())) {
                return true;
            }
        }
        return result;
    }

    /**
     * Splits listType into banner pages of five. Example: 12 types give itemCount1 = 2 and
     * itemCount2 = 2, so the pages are entries 0-4, 5-9 and 10-11.
     */
    private void doHandleMenu() {
        List<BannerBean> data = new ArrayList<>();
        int itemCount1 = listType.size() / 5;
        int itemCount2 = listType.size() % 5;
        for (int m = 1; m <= itemCount1; m++) {
            BannerBean bean = new BannerBean();
            List<SuperBean> list = new ArrayList<>();
            for (int i = (m - 1) * 5; i < 5 * m; i++) {
                list.add(listType.get(i));
            }
            bean.setMenuList(list);
            data.add(bean);
        }
        if (itemCount2 != 0) {
            List<SuperBean> list = new ArrayList<>();
            BannerBean bean = new BannerBean();
            int start = itemCount1 * 5;
            for (int i = start; i < start + itemCount2; i++) {
                list.add(listType.get(i));
            }
            bean.setMenuList(list);
            data.add(bean);
        }

        // The pages are built first, but nothing is shown when the banner view is not bound.
        if (bannerMenu == null) {
            return;
        }
        bannerMenu.setData(R.layout.banner_menu, data, null);
        bannerMenu.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                RecyclerView rvRecycler = itemView.findViewById(R.id.rvRecycler);
                MenuOnlineAdapter menuAdapter = new MenuOnlineAdapter(model.getMenuList());
                // Five grid columns match the page size of five, so each page shows a single row.
                rvRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
                rvRecycler.setAdapter(menuAdapter);
                rvRecycler.setNestedScrollingEnabled(false);
                menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes this page's own list, not listType.
                        SuperBean superBean = model.getMenuList().get(position);
                        serviceType = model.getMenuList().get(position).getId();
                        // Unchecks every type across all pages before checking the chosen one.
                        for (SuperBean menuBean : listType) {
                            menuBean.setChecked(false);
                        }
                        superBean.setChecked(true);
                        menuAdapter.notifyDataSetChanged();

                        mDataManager.setViewVisibility(llMarkerDetail, false);
                        isChangeType = true;
                        // listType is already filled here, so the reload goes straight to
                        // requestMapData, and isChangeType makes it replace the markers.
                        loadDataFromServer();
                    }
                });
            }
        });
        // A single page gets no autoplay.
        if (!data.isEmpty() && data.size() == 1) {
            bannerMenu.setAutoPlayAble(false);
        }
    }

    @Override
    public boolean onClusterItemClick(TreeMapItem item) {
        // Only logged-in users see details. Others are sent to the login screen, and the method
        // returns false.
        if (!mDataManager.isLogin()) {
            gotoActivity(LoginCodeAct.class);
            return false;
        }
        // A marker with no matching entry in myItemList is consumed without showing anything.
        if (!myItemList.contains(item)) {
            return true;
        }
        // Uses the parallel index: marker i in myItemList is bean i in dataList. TreeMapItem does
        // not override equals, so indexOf matches the same instance.
        final SuperBean bean = dataList.get(myItemList.indexOf(item));
        // In search mode the tap is consumed, but no card is shown.
        if (!isSearchMode) {
            mDataManager.setViewVisibility(scrollLayout, false);
            mDataManager.setViewVisibility(llMarkerDetail, true);

            ivImage.loadRoundImage(bean.getStorePic());
            mDataManager.setValueToView(tvTitle, bean.getServiceName());

            // Joins province, city, area and street with no separator, skipping blank parts.
            String locationAddress = "";
            if (!ZStringUtil.isBlank(bean.getProvince())) {
                locationAddress += bean.getProvince();
            }
            if (!ZStringUtil.isBlank(bean.getCity())) {
                locationAddress += bean.getCity();
            }
            if (!ZStringUtil.isBlank(bean.getArea())) {
                locationAddress += bean.getArea();
            }
            if (!ZStringUtil.isBlank(bean.getAddress())) {
                locationAddress += bean.getAddress();
            }

            mDataManager.setValueToView(tvAddress, locationAddress);
            mDataManager.setValueToView(tvTime, "营业时间：" + bean.getLicenseTime());
            // 营业状态：1 营业中、2 未营业、3 休息中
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
                    default:
                        break;
                }
            }

            // The listener is replaced on every marker tap and captures that bean, so navigation
            // targets the provider currently shown.
            tvDaohang.setOnClickListener(view -> {
                if (ZStringUtil.isBlank(bean.getLat())) {
                    mDataManager.showToast("未设置定位信息");
                } else {
                    appUtils.gotoMapNav(activity, bean.getLat(), bean.getLng(), mDataManager.getValueFromView(tvAddress));
                }
            });

            // Tapping the card opens the provider's user page, passing bean.getUserId() as id.
            llMarkerDetail.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getUserId());
                gotoActivity(OtherDetailAct.class, bundle);
            });
        }
        return true;
    }

    /**
     * Centres the map on the cluster one zoom level closer. Returning true consumes the click.
     */
    @Override
    public boolean onClusterClick(Cluster<TreeMapItem> cluster) {
        // Example: a cluster tapped at zoom 14 animates to its position at zoom 15.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(cluster.getPosition()).zoom(mBaiduMap.getMapStatus().zoom + 1).build()));
        return true;
    }

    /**
     * Search mode shows the edit row and result panel and hides the search bar, detail card,
     * bottom panel and menu. Normal mode reverses this and also hides the bottom panel.
     */
    private void doHandleSearchModel() {
        if (isSearchMode) {
            mDataManager.setViewVisibility(llSearchResult, true);
            mDataManager.setViewVisibility(llSearchCommon, false);
            mDataManager.setViewVisibility(llSearchEdit, true);

            mDataManager.setViewVisibility(llMarkerDetail, false);
            mDataManager.setViewVisibility(scrollLayout, false);
            mDataManager.setViewVisibility(bannerMenu, false);

            // timer emits once and then completes, so the focus and keyboard step runs once, 100
            // ms later, on the main thread.
            Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        etSerachMap.setFocusable(true);
                        etSerachMap.setFocusableInTouchMode(true);
                        etSerachMap.requestFocus();
                        //打开软键盘
                        InputMethodManager imm = (InputMethodManager) etSerachMap.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etSerachMap, 0);
                    })
                    .subscribe();
        } else {
            mDataManager.setViewVisibility(llSearchResult, false);
            mDataManager.setViewVisibility(scrollLayout, false);
            mDataManager.setViewVisibility(llSearchCommon, true);
            mDataManager.setViewVisibility(llSearchEdit, false);
            mDataManager.setViewVisibility(bannerMenu, true);
        }
    }

    /**
     * Bound by the view binder to the search bar. It opens search mode with an empty query but
     * leaves listSearch as it was.
     */
    public void onClick() {
        searchContent = "";
        isSearchMode = true;
        doHandleSearchModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated MapHomeAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * x y 正负180之间 z 正负90
     * 当你左右拧动手机的时候，左边是positive(正)，右边是-positive（负）
     * 当你前后点头的时候，如果头在上，脚在下的话是-positive(负)，如果头在下脚在上的话是positive（正）
     *
     * @param event 方向传感器事件
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Reads values[0] of the orientation sensor as the heading. Changes of 1 degree or less
        // from the heading last drawn are ignored to limit redraws; lastX keeps that heading, so
        // a slow turn is drawn once it adds up to more than 1 degree.
        float x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            // 定位图层自定义
            mCurrentDirection = x;
            // Redraws the overlay with the new heading and the last fix's position and accuracy.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(mCurrentLat)
                    .longitude(mCurrentLon)
                    .build();
            mBaiduMap.setMyLocationData(locData);
            lastX = x;
        }
    }

    /**
     * Each valid fix is saved as temp data, which initializeVariate reads on the next start, and
     * it updates the position fields and the overlay. The first fix also centres the map at
     * mapLevel.
     */
    public class LocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null || appUtils.isLocationFailed(location)) {
                return;
            }
            // Stored as strings, which initializeVariate turns back into doubles.
            mDataManager.saveTempData("Latitude", location.getLatitude() + "");
            mDataManager.saveTempData("Longitude", location.getLongitude() + "");

            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();

            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // Uses the mode set in initLocationOptions, with direction display on and no custom
            // marker icon.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    locationMode, true, null);
            mBaiduMap.setMyLocationConfigeration(config);

            if (isFirstLoc) {
                isFirstLoc = false;

                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());

                // currentLoaction is first set here; until a fix arrives, the refetch distance has
                // no reference point.
                currentLoaction = ll;
                mineLoaction = ll;

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(mapLevel);
                currentMapStatus = builder.build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(currentMapStatus));
            }

        }
    }

    /**
     * Asks for high-accuracy fixes in bd09ll coordinates every 60000 ms, with GPS on, address and
     * location description included and simulated GPS off. It also prepares the orientation
     * listener that onStart starts.
     */
    private void initLocationOptions() {
        locationMode = MyLocationConfiguration.LocationMode.NORMAL;

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setScanSpan(60000);
        option.setOpenGps(true);
        option.setIsNeedLocationDescribe(true);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);

        myOrientationListener = new MyOrientationListener(context);
        myOrientationListener
                .setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {

                    @Override
                    public void onOrientationChanged(float x) {
                        // This listener and onSensorChanged both write mCurrentDirection, and the
                        // next overlay update uses whichever value was written last.
                        mCurrentDirection = x;
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 开启方向传感器
        myOrientationListener.start();
    }

    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
        super.onResume();

        // 为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    public void onStop() {
        // 取消注册传感器监听
        mSensorManager.unregisterListener(this);

        super.onStop();
        // 关闭方向传感器
        myOrientationListener.stop();
    }

    @Override
    public void onDestroy() {
        //退出时销毁定位
        if (mLocClient != null) {
            mLocClient.stop();
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onDestroy();
            // Clearing mMapView makes LocationListenner ignore fixes that arrive after destroy.
            mMapView = null;
        }
        super.onDestroy();
    }

    /**
     * A cluster marker: a fixed position plus the view that draws it. getBitmapDescriptor renders
     * that view into a new descriptor on each call.
     */
    public class TreeMapItem implements ClusterItem {

        private final LatLng mPosition;
        private final View resource;

        public TreeMapItem(LatLng latLng, View bmp) {
            mPosition = latLng;
            resource  = bmp;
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
