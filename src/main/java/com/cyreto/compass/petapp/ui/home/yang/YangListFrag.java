/*
 * Shows a list of adoption pets in a two-column grid, with a paged menu banner above it for
 * filtering by pet type. A factory stores "from", and optionally "id", in the arguments, and
 * initializeVariate reads them back. initializeView builds the adapter and the banner pages.
 * requestCustomeRefreshObservable turns the stored filters (city, area, petOnetypeid, id) into the
 * request for the mode that "from" selects, and onRefreshSuccess appends the returned rows.
 * Filters change from a banner menu tap or an EventBus event, and both paths end in resetRefresh.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.MenuOnlineAdapter;
import com.cyreto.compass.petapp.adapter.PetAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 描述：领养专区fraginfo
 */
public class YangListFrag extends BaseAppListFragment {

    public static YangListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        YangListFrag fragment = new YangListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This form is used for the "他的宠物领养" mode, which sends id as checkUserId in the request.
     */
    public static YangListFrag newInstance(String from, String id) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("id", id);
        YangListFrag fragment = new YangListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            // When the one-argument factory was used, "id" is absent and id stays null.
            id = getArguments().getString("id");
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list_yang};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns per row for the pet grid; each banner page uses its own five-column grid.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected void initializeView() {
        adapter = new PetAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // Only the three listed modes change the banner's visibility, and any other value leaves
        // the layout's default. from must have been set through a factory, because a switch on a
        // null String throws.
        switch (from) {
            case "发布宠物领养":
            case "他的宠物领养":
                mDataManager.setViewVisibility(banner, false);
                break;
            case "领养专区":
                mDataManager.setViewVisibility(banner, true);
                break;
        }

        // The menu items come from temp data saved under "PET_MENU_LIST". The first item starts
        // checked so that a default selection is shown.
        List<SuperBean> superBeans = mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class);
        if (!superBeans.isEmpty()){
            superBeans.get(0).setChecked(true);
        }
        // 每页 5 个菜单项
        int pages = superBeans.size() / 5;
        int remainder = superBeans.size() % 5;
        // The menu is split into banner pages of five. For 12 items, pages = 2 and remainder = 2,
        // so the pages hold indexes 0–4, 5–9 and then 10–11. An empty menu gives no pages.
        // bannerBeanList is cleared first so that a second call does not add duplicate pages.
        bannerBeanList.clear();
        for (int i = 1; i <= pages; i++) {
            BannerBean bannerBean = new BannerBean();
            List<SuperBean> childrenRecommendsBeens = new ArrayList<>();
            for (int j = (i - 1) * 5; j < i * 5; j++) {
                childrenRecommendsBeens.add(superBeans.get(j));
            }
            bannerBean.setMenuList(childrenRecommendsBeens);
            bannerBeanList.add(bannerBean);
        }

        // A last, shorter page is added only when the count is not a multiple of five; for
        // example, 10 items give exactly two full pages.
        if (remainder != 0) {
            BannerBean bannerBean = new BannerBean();
            List<SuperBean> childrenRecommendsBeens = new ArrayList<>();
            for (int j = pages * 5; j < pages * 5 + remainder; j++) {
                childrenRecommendsBeens.add(superBeans.get(j));
            }
            bannerBean.setMenuList(childrenRecommendsBeens);
            bannerBeanList.add(bannerBean);
        }

        banner.setData(R.layout.banner_menu, bannerBeanList, null);
        // Each banner page gets its own MenuOnlineAdapter over that page's sublist. Nested
        // scrolling is turned off so the menu grid does not take scroll gestures itself.
        banner.setAdapter((BGABanner.Adapter<FrameLayout, BannerBean>) (banner, itemView, bannerBean, position) -> {
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.rvRecycler);
            MenuOnlineAdapter menuOnlineAdapter = new MenuOnlineAdapter(bannerBean.getMenuList());
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
            recyclerView.setAdapter(menuOnlineAdapter);
            recyclerView.setNestedScrollingEnabled(false);

            // A click clears the checked flag on the items of every page, then marks the
            // tapped one.
            menuOnlineAdapter.setOnItemClickListener((adapter1, view, position1) -> {
                // position1 is an index into this page's sublist, not the full menu. The chosen
                // type id is kept in petOnetypeid, which requestCustomeRefreshObservable adds only
                // in the "领养专区" mode.
                SuperBean chooseMenuBean = bannerBean.getMenuList().get(position1);
               petOnetypeid = bannerBean.getMenuList().get(position1).getOneTypeId();

                for (SuperBean childrenRecommendsBean :superBeans) {
                   childrenRecommendsBean.setChecked(false);
                }
                chooseMenuBean.setChecked(true);
                menuOnlineAdapter.notifyDataSetChanged();
                resetRefresh();
            });
        });

        // A tap on a banner page itself is passed to appUtils.doBannerClick together with that
        // page's BannerBean.
        banner.setDelegate((BGABanner.Delegate<FrameLayout, BannerBean>) (bgaBanner, itemView, model, position) -> {
            appUtils.doBannerClick(activity, model);
        });

        // Auto-play is turned off when there is exactly one page, which means the menu has five
        // items or fewer.
        if (!bannerBeanList.isEmpty()&&bannerBeanList.size()==1){
            banner.setAutoPlayAble(false);
        }

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        Observable<ResponseBody> mObservable = null;
        // For the city filter, the user's chosen city takes precedence over the located one. If
        // both are blank, no cityOrderBy is put.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_SELECT"))) {//用户选择城市
            params.put("cityOrderBy", mDataManager.readTempData("USER_CITY_SELECT"));
        } else if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_DINGWEI"))) {//定位城市
            params.put("cityOrderBy", mDataManager.readTempData("USER_CITY_DINGWEI"));//定位城市
        }

        // "全部" is the first option in YangTabAct's area list, so choosing it sends no area filter.
        if (!ZStringUtil.isBlank(area)&&!area.equals("全部")){
            params.put("area",area);
        }

        // Each case picks the endpoint. Only "领养专区" adds the type filter, and only "他的宠物领养" adds
        // checkUserId. "发布宠物领养" uses the publish-list endpoint, and every other value uses
        // requestYangList.
        switch (from) {//领养列表，他的宠物列表，我发布的宠物列表
            case "领养专区":
                if (!ZStringUtil.isBlank(petOnetypeid)) {
                    params.put("petOnetypeid", petOnetypeid);
                }
                mObservable = apiService.requestYangList(JSON.toJSON(params));
                break;
            case "他的宠物领养":
                // id is null when the fragment came from the one-argument factory.
                params.put("checkUserId", id);
                mObservable = apiService.requestYangList(JSON.toJSON(params));
                break;
            case "发布宠物领养":
                mObservable = apiService.requestYangMinePublishList(JSON.toJSON(params));
                break;
            default:
                mObservable = apiService.requestYangList(JSON.toJSON(params));
                break;
        }
        return mObservable;
    }


    @Override
    protected void onRefreshSuccess(String value) {
        // Parses the response as a JSON array of SuperBean and appends it to dataList, the list
        // the PetAdapter was built on.
        dataList.addAll(JSON.parseArray(value, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String value) {

    }

    // ==============================================================================================

    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;
    BGABanner banner;


    private String area;
    /**
     * Stays null until a menu item is tapped, so the first request has no type filter even though
     * the first item is shown as checked.
     */
    private String petOnetypeid;
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has produced the view, because
        // YangListFrag$$ViewBinder looks up its ids inside that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // 注册和反注册eventbus
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate to onDestroy, not only while its view
        // exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    // 接受eventbus传递过来的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // Flag 288 only triggers a refresh. Flag 305 also carries an area value, which is stored
        // before resetRefresh so the next request uses it. YangTabAct posts 305 when an area is
        // picked and again on each page change.
        if (eventRefresh.getFlag() == 288) {
            resetRefresh();
        }
        if (eventRefresh.getFlag() == 305) {
            area = eventRefresh.getValue();
            resetRefresh();
        }
    }


}
