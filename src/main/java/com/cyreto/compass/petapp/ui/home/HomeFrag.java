/*
 * Runs the app's home tab: a banner carousel, a paged menu grid, a pet grid, a short news list, a
 * city label and a badge with the unread-message count. initializeView builds the lists, sizes the
 * banner, hooks up pull-to-refresh, handles the location permission prompt and loads the menu
 * once. loadDataFromServer sends four independent requests (pets, news, banners, coupons), and it
 * runs on pull-to-refresh, after each valid location fix and on a refresh event. The location
 * listener saves the fix to temp data, updates the city label, reloads, then stops location;
 * onResume, onPause and onHiddenChanged start and stop it again. The event bus is registered from
 * onCreate to onDestroy, which outlives the view, so callbacks check the bound views for null.
 */
package com.cyreto.compass.petapp.ui.home;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.esaysidebar.EasySideBarBuilder;
import com.esaysidebar.activity.SortCityActivity;
import com.hyphenate.chat.EMClient;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cyreto.compass.petapp.AppApplication;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.MenuAdapter;
import com.cyreto.compass.petapp.adapter.NewsAdapter;
import com.cyreto.compass.petapp.adapter.PetAdapter;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.MenuBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.ScanAct;
import com.cyreto.compass.petapp.ui.common.search.SearchCommonAct;
import com.cyreto.compass.petapp.ui.home.msg.MsgTabAct;
import com.cyreto.compass.petapp.ui.home.news.NewsListAct;
import com.cyreto.compass.petapp.ui.home.yang.YangTabAct;
import com.cyreto.compass.petapp.utils.LocationService;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 首页
 */
public class HomeFrag extends BaseAppFragment {
    /**
     * View fields are set by ButterKnife.bind in onCreateView and set back to null in
     * onDestroyView; they are package-private so the binder can assign them.
     */
    TextView tvCity;
    LinearLayout llCity;
    LinearLayout llSearch;
    LinearLayout llMsg;
    LinearLayout llScan;
    BGABanner banner;
    BGABanner bannerMenu;
    LinearLayout llMore2;
    RecyclerView rvNews;
    LinearLayout llMore1;
    RecyclerView rvPet;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The full menu from the dictionary request, before it is split into pages of five.
     */
    private List<MenuBean> menuList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private PetAdapter adapterPet;
    private NewsAdapter adapterNews;
    private List<SuperBean> listPet = new ArrayList<>();
    private List<SuperBean> listCoupon = new ArrayList<>();
    private List<SuperBean> listNews = new ArrayList<>();
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * One entry per menu carousel page, each holding up to five MenuBean items built from
     * menuList.
     */
    private List<BannerBean> bannerBeanMenuList = new ArrayList<>();
    /**
     * Attached to llMsg in initializeView; requestRedDot sets its number.
     */
    private Badge badge;

    @Override
    protected int[] getLayoutResource() {
        // A single layout, which the base class uses to build the view passed to ButterKnife.bind.
        return new int[]{R.layout.frag_home};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        // Pets show as a two-column grid; turning off nested scrolling leaves scroll gestures to
        // the list's parent.
        adapterPet = new PetAdapter(listPet);
        rvPet.setLayoutManager(new GridLayoutManager(activity, 2));
        rvPet.setAdapter(adapterPet);
        rvPet.setNestedScrollingEnabled(false);

        // News uses a vertical list over listNews, which loadDataFromServer refills in place
        // before notifying the adapter.
        adapterNews = new NewsAdapter(listNews);
        rvNews.setLayoutManager(new LinearLayoutManager(activity));
        rvNews.setAdapter(adapterNews);
        rvNews.setNestedScrollingEnabled(false);

        // Banner width is the screen width less 30dp (the 15dp left and right margins below), and
        // height keeps a 351:170 shape. Example: a 1080px screen at 3 px/dp gives 1080 − 90 = 990
        // wide and 990 × 170 / 351 ≈ 479 high; the float divisor keeps the fraction until the int
        // cast.
        int bannerWidth = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(bannerWidth, (int) (bannerWidth * 170 / 351f));
        bannerParams.topMargin = DipUtil.dip2px(15);
        bannerParams.leftMargin = DipUtil.dip2px(15);
        bannerParams.rightMargin = DipUtil.dip2px(15);
        bannerParams.bottomMargin = DipUtil.dip2px(15);
        banner.setLayoutParams(bannerParams);

        // 设置卷内主题颜色
        mSwipeRefreshLayout.setColorSchemeColors(mDataManager.getColor(R.color.status_color));
        // 设置卷内监听事件
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataFromServer();
            }
        });

        // Fills the city label through appUtils; the same call runs after a city is picked and
        // after a location fix.
        appUtils.setCityName(tvCity);

        // 消息数量
        badge = new QBadgeView(activity).bindTarget(llMsg).setBadgeNumber(0)
                .setShowShadow(false).setBadgeTextSize(10, true)
                .setBadgeTextColor(mDataManager.getColor(R.color.white)).setBadgeBackgroundColor(
                        mDataManager.getColor(R.color.red))
                .setGravityOffset(2, -2, true).setBadgeGravity(Gravity.END | Gravity.TOP);

        // PERMISSION_Location records the answer to the prompt: blank means never asked, "1"
        // granted, "0" denied. Only when blank is the user asked, two seconds after the view is
        // set up; after "0" the prompt is not shown again and location stays off.
        if (ZStringUtil.isBlank(mDataManager.readTempData("PERMISSION_Location"))) {
            // The permission request runs in doOnCompleted, so it starts when the two-second timer
            // finishes, on the main thread.
            Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() ->
                    new RxPermissions(activity).request(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(aBoolean -> {
                                // RxPermissions emits true only when both location permissions are
                                // granted.
                                if (aBoolean) {
                                    isOpenLocationPermissions = true;
                                    // Starts location right away, because the permission can be
                                    // granted after onResume has already called startLocation and
                                    // returned early.
                                    startLocation();
                                    mDataManager.saveTempData("PERMISSION_Location", "1");
                                } else {
                                    mDataManager.saveTempData("PERMISSION_Location", "0");
                                    new AlertDialog.Builder(activity)
                                            .setTitle("权限申请").setMessage("该操作需要获取地理位置权限，请在设置中打开该应用的权限")
                                            .setCancelable(false).setNegativeButton("取消", null)
                                            .setPositiveButton("去设置", (di, i) -> mDataManager.openSettingPermissions(activity))
                                            .show();
                                }
                            })
            ).subscribe();
        } else if ("1".equals(mDataManager.readTempData("PERMISSION_Location"))) {
            // With a stored grant, only the flag is set; onResume then calls startLocation.
            isOpenLocationPermissions = true;
        }

        // The menu is fetched once per created view, not on pull-to-refresh; fkId 5 is passed as
        // given.
        Map<String, String> param = new HashMap<>();
        param.put("fkId", "5");
        mModel.request(apiService.requestDictList(JSON.toJSON(param)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                menuList.clear();
                bannerBeanMenuList.clear();
                // Menu items are read from the list string inside the response's page object;
                // menuList and bannerBeanMenuList are cleared first so a repeat response does not
                // add duplicate pages.
                menuList.addAll(JSON.parseArray(JSON.parseObject(result.getString("page")).getString("list"), MenuBean.class));

                // The menu is split into pages of five. Example: 12 items give bannerIndex 2 and
                // remainder 2, so pages hold items 0–4, 5–9 and 10–11; with 0 items no page is
                // made.
                int bannerIndex = menuList.size() / 5;
                int remainder = menuList.size() % 5;

                // Builds each full page; index starts at 1, so page index covers items (index−1)×5
                // up to index×5−1.
                for (int index = 1; index <= bannerIndex; index++) {
                    BannerBean bannerBean = new BannerBean();
                    List<MenuBean> menuBeanList = new ArrayList<>();
                    for (int number = (index - 1) * 5; number < index * 5; number++) {
                        menuBeanList.add(menuList.get(number));
                    }

                    bannerBean.setMenuHomeList(menuBeanList);
                    bannerBeanMenuList.add(bannerBean);
                }

                // Adds one last, shorter page for the leftover items, starting right after the
                // full pages.
                if (remainder != 0) {
                    List<MenuBean> menuBeanList = new ArrayList<>();
                    BannerBean bannerBean = new BannerBean();
                    int number = bannerIndex * 5;
                    for (int index = number; index < number + remainder; index++) {
                        menuBeanList.add(menuList.get(index));
                    }
                    bannerBean.setMenuHomeList(menuBeanList);
                    bannerBeanMenuList.add(bannerBean);
                }

                // The tips argument is null, so the pages have no captions.
                bannerMenu.setData(R.layout.banner_menu, bannerBeanMenuList, null);
                bannerMenu.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        // Each page shows its items as a five-column grid, so one full page fills
                        // a single row.
                        RecyclerView rvRecycler = (RecyclerView) itemView.findViewById(R.id.rvRecycler);
                        MenuAdapter adapter = new MenuAdapter(model.getMenuHomeList());
                        rvRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
                        rvRecycler.setAdapter(adapter);
                        rvRecycler.setNestedScrollingEnabled(false);
                    }
                });

                // With only one page there is nothing to rotate to, so autoplay is turned off.
                if (!bannerBeanMenuList.isEmpty() && bannerBeanMenuList.size() == 1) {
                    bannerMenu.setAutoPlayAble(false);
                }

            }

            @Override
            public void onFail(String resultMsg) {
                // On failure the menu and its pages keep whatever they held before.
                super.onFail(resultMsg);
            }
        });

    }

    @Override
    protected void loadDataFromServer() {

        Map<String, Object> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", "1");
        // A city picked by hand (USER_CITY_SELECT) comes before the located one
        // (USER_CITY_DINGWEI); if both are blank, no cityOrderBy is sent.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_SELECT"))) {
            map.put("cityOrderBy", mDataManager.readTempData("USER_CITY_SELECT"));
        } else if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_DINGWEI"))) {
            map.put("cityOrderBy", mDataManager.readTempData("USER_CITY_DINGWEI"));
        }
        // Asks for the first page of ten pets; the response replaces listPet's contents in place
        // and the adapter is notified.
        mModel.request(apiService.requestYangList(JSON.toJSON(map)),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        listPet.clear();
                        listPet.addAll(JSON.parseArray(
                                JSON.parseObject(result.getString("page")).getString("list"),
                                SuperBean.class));
                        adapterPet.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String resultMsg) {
                        super.onFail(resultMsg);
                    }
                });

        // Only the first three news items are requested; the full list opens through llMore2.
        Map<String, String> param = new HashMap<>();
        param.put("limit", "3");
        param.put("page", "1");
        mModel.request(apiService.requestNewsList(JSON.toJSON(param)), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                listNews.clear();
                listNews.addAll(JSON.parseArray(
                        JSON.parseObject(result.getString("page")).getString("list"),
                        SuperBean.class));
                adapterNews.notifyDataSetChanged();
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });

        // Asks for up to 200 banners in one page, with openType 1 passed as given.
        Map<String, Object> param1 = new HashMap<>();
        param1.put("limit", "200");
        param1.put("page", "1");
        param1.put("openType", 1);
        mModel.request(apiService.requestBannerList(JSON.toJSON(param1)), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);

                // The spinner is stopped 400 ms after the banner response; the null check covers a
                // view that was destroyed during that delay.
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted(() -> {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }).subscribe();

                // Returns early when the view is already unbound, since banner is null then.
                if (banner == null) {
                    return;
                }
                // A blank list string leaves the banners already on screen unchanged.
                if (ZStringUtil.isBlank(JSON.parseObject(result.getString("page")).getString("list"))) {
                    return;
                }
                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(JSON.parseObject(result.getString("page")).getString("list"), BannerBean.class));
                banner.setData(R.layout.banner_home, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {

                        // Each banner item uses the same size formula as the banner in
                        // initializeView, so the item fills the carousel.
                        LinearLayout llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
                        int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
                        llContainer.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width * 170 / 351f)));

                        HttpImageView img = (HttpImageView) itemView.findViewById(R.id.ivImage);
                        // Loads the banner image with rounded corners of 8; appUtils then adds a
                        // shadow to the container.
                        img.loadRoundImage(model.getBannerImg(), 8);
                        appUtils.setShadow(llContainer);
                    }
                });

                // A banner tap passes the tapped BannerBean to appUtils, which handles the action.
                banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        appUtils.doBannerClick(activity, model);
                    }
                });

                // A single banner does not autoplay, just like the one-page menu.
                if (!bannerBeanList.isEmpty() && bannerBeanList.size() == 1) {
                    banner.setAutoPlayAble(false);
                }
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
                // A failed banner request stops the spinner at once, with no delay.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        Map<String, String> param2 = new HashMap<>();
        param2.put("limit", "100");
        param2.put("page", "1");
        // Fetches up to 100 coupons into listCoupon, replacing its contents in place.
        mModel.request(apiService.requestCouponPopList(JSON.toJSON(param2)), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                listCoupon.clear();
                listCoupon.addAll(JSON.parseArray(
                        JSON.parseObject(result.getString("page")).getString("list"),
                        SuperBean.class));
            }

            @Override
            public void onFail(String resultMsg) {
                super.onFail(resultMsg);
            }
        });
    }

    /**
     * Logged-out users get no request, so the badge keeps its last number (0 at first).
     */
    private void requestRedDot() {
        if (!mDataManager.isLogin()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        mModel.request(apiService.requestMsgUnreadCount(map),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);

                        // The badge shows server-side unread messages plus the chat SDK's unread
                        // message count. Example: a server count of 3 and 2 unread chat messages
                        // show 5.
                        int unReadSys = ZStringUtil.stringToInt(result.getString("unReadCount"));
                        //获取聊天未读消息总数
                        int unReadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                        badge.setBadgeNumber(unReadSys + unReadCount);
                    }

                    @Override
                    public void onFail(String resultMsg) {
                        super.onFail(resultMsg);
                    }
                });
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view fields to the view that the base class returns; this has to happen before
        // initializeView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null after the base teardown; the listeners above check for
        // this.
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        // Every tap first goes through appUtils.doLoginJudge, and nothing happens when it returns
        // false, including city and search taps.
        if (!appUtils.doLoginJudge(activity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.llCity:
                // The city picker shows the located city; a picked city is stored as
                // USER_CITY_SELECT, which loadDataFromServer then prefers over the located city on
                // its next run.
                new EasySideBarBuilder(activity)
                        .setIndexColor(mDataManager.getColor(R.color.text_color))
                        .setLocationCity(mDataManager.readTempData("USER_CITY_DINGWEI"))
                        .setMaxOffset(80)
                        .setOnCityClickListener(new SortCityActivity.OnCityClickListener() {
                            @Override
                            public void onCityClickListener(String cityName) {
                                mDataManager.saveTempData("USER_CITY_SELECT", cityName);
                                appUtils.setCityName(tvCity);
                            }
                        })
                        .start();
                break;
            case R.id.llMsg:
                // Messages open only when all five permissions are granted; otherwise a dialog
                // offers to open the app's settings.
                new RxPermissions(activity).request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                gotoActivity(MsgTabAct.class);
                            } else {
                                new AlertDialog.Builder(activity)
                                        .setTitle("权限申请").setMessage("该操作需要录音和相机权限，请在设置中打开该应用的权限")
                                        .setCancelable(false).setNegativeButton("取消", null)
                                        .setPositiveButton("去设置", (di, i) -> mDataManager.openSettingPermissions(activity))
                                        .show();
                            }
                        });
                break;
            case R.id.llScan:
                // Scanning needs camera and storage permissions, with the same settings dialog
                // when any is denied.
                new RxPermissions(activity).request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                gotoActivity(ScanAct.class);
                            } else {
                                new AlertDialog.Builder(activity)
                                        .setTitle("权限申请").setMessage("该操作需要相册相机权限，请在设置中打开该应用的权限")
                                        .setCancelable(false).setNegativeButton("取消", null)
                                        .setPositiveButton("去设置", (di, i) -> mDataManager.openSettingPermissions(activity))
                                        .show();
                            }
                        });
                break;
            case R.id.llSearch:
                gotoActivity(SearchCommonAct.class);
                break;
            case R.id.llMore2:
                gotoActivity(NewsListAct.class);
                break;
            case R.id.llMore1:
                gotoActivity(YangTabAct.class);
                break;
            default:
                break;
        }
    }

    //==============================================================================================百度定位
    //采集当地坐标
    private LocationService locationService;
    /**
     * True once location permission is known to be granted; startLocation does nothing while it is
     * false.
     */
    private boolean isOpenLocationPermissions;

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only a non-null fix that appUtils does not treat as failed is saved; other callbacks
            // are ignored and location keeps running.
            if (null != location && !appUtils.isLocationFailed(location)) {
                mDataManager.saveTempData("Latitude", "" + location.getLatitude());
                mDataManager.saveTempData("Longitude", "" + location.getLongitude());

                // USER_CITY_DINGWEI is the located city that loadDataFromServer falls back to when
                // no city was picked by hand.
                mDataManager.saveTempData("USER_CITY_DINGWEI", "" + location.getCity());
                mDataManager.saveTempData("USER_LOACTION", location.getAddrStr());

                mDataManager.saveTempData("USER_PROVINCE", location.getProvince());
                mDataManager.saveTempData("USER_CITY", location.getCity());
                mDataManager.saveTempData("USER_AREA", location.getDistrict());
                mDataManager.saveTempData("USER_STREET", location.getStreet());

                appUtils.setCityName(tvCity);
                // Reloads the lists so the pet request can use the newly located city.
                loadDataFromServer();

                // Location stops after the first valid fix, so each start yields at most one saved
                // fix.
                locationService.unregisterListener(mListener); //注销掉监听
                locationService.stop(); //停止定位服务

                // Builds a multi-line summary of the fix and logs it at error level; the branches
                // below add fields that depend on the location type.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlongtitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nProvince : ");// 获取省份
                sb.append(location.getProvince());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nStreetNumber : ");// 获取街道号码
                sb.append(location.getStreetNumber());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append(locationService.getSDKVersion()); // 获取SDK版本


                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    // 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                    // 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                KLog.e("sb.toString()---->" + sb.toString());
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            // Only passes the hotspot message to the base listener.
            super.onConnectHotSpotMessage(s, i);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType,
                                           String diagnosticMessage) {
            // Builds a log line from the location type and diagnostic code; a pair that matches no
            // branch logs only the prefix.
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeOffLineLocationFail) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
            KLog.e("sb.toString()---->" + sb.toString());
        }
    };

    private void startLocation() {
        // Returns early until permission is known, so onResume and onHiddenChanged may call this
        // at any time.
        if (!isOpenLocationPermissions) {
            return;
        }
        try {
            locationService = ((AppApplication) activity.getApplication()).locationService;
            locationService.registerListener(mListener);
            // The scan interval is 1000 × 60 × 5 = 300000 ms (five minutes), set on the default
            // option and then applied.
            locationService.getDefaultLocationClientOption().setScanSpan(1000 * 60 * 5);
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
            locationService.start();
        } catch (Exception ignore) {
            // Any failure while starting is printed and swallowed, so the screen keeps working
            // without location.
            ignore.printStackTrace();
        }
    }

    //==============================================================================================EventBus注册
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so onMessageEvent can run while the view is
        // destroyed.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    //Fragment重新GONE->VISIBLE回调
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The badge is refreshed on both hide and show; hiding stops location, showing starts it
        // again.
        requestRedDot();

        if (hidden) {
            if (locationService != null && locationService.isStart()) {
                locationService.unregisterListener(mListener); //注销掉监听
                locationService.stop(); //停止定位服务
            }
        } else {
            startLocation();
        }
    }

    //Fragment重新STOP->RESUME回调
    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts location (if permitted) and refreshes the badge.
        startLocation();
        requestRedDot();
    }

    //Fragment重新RESUME->STOP回调
    @Override
    public void onPause() {
        super.onPause();
        // Location is only stopped if it was started, since locationService stays null until
        // startLocation succeeds.
        if (locationService != null && locationService.isStart()) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 261 reloads the lists and flag 771 refreshes the badge; each check is separate and
        // runs on the main thread.
        if (event.getFlag() == 261) {
            loadDataFromServer();
        }
        if (event.getFlag() == 771) {
            requestRedDot();
        }
    }
    //==============================================================================================EventBus注册

}
