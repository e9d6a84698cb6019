/*
 * Shows a refreshable post list whose request and banner visibility depend on the from argument,
 * with the same five-per-page menu banner that StateFrag uses. newInstance stores from and,
 * optionally, id. initializeVariate copies them into inherited fields, initializeView shows or
 * hides the banner by source and builds the pages, and requestCustomeRefreshObservable chooses the
 * type, the optional checkUserId and the endpoint from from. Tapping a menu entry sets oneType and
 * restarts the refresh, and EventRefresh messages either restart it or rewrite follow states.
 * Views are bound between onCreateView and onDestroyView.
 */
package com.cyreto.compass.petapp.ui.state;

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
import com.cyreto.compass.petapp.adapter.StateAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 状态
 *
 */

public class StateListFrag extends BaseAppListFragment<SuperBean> {

    /**
     * StateListFrag$$ViewBinder assigns these view fields in onCreateView and nulls them in
     * onDestroyView.
     */
    RecyclerView rvCommonRefresh;

    SwipeRefreshLayout mSwipeRefreshLayout;
    BGABanner banner;


    /**
     * Pages of menu entries; the pages share their SuperBean objects with the cached menu list.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Id of the selected menu entry; it stays null until a tap, so earlier requests carry no
     * oneType.
     */
    private String oneType;

    /**
     * With this overload, id reads as null. Only the "他的社区资讯" and "他的寻医问诊" sources send it, as
     * checkUserId.
     */
    public static StateListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        StateListFrag fragment = new StateListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    public static StateListFrag newInstance(String from, String id) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("id", id);
        StateListFrag fragment = new StateListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            id = getArguments().getString("id");
        }
    }

    @Override
    protected void initializeView() {

        // A switch on a String throws NullPointerException when from is null, so from must be set.
        // Sources not listed here, such as "宠物社区", leave the banner's visibility as the layout set
        // it.
        switch (from) {
            case "他的社区资讯":
                mDataManager.setViewVisibility(banner, false);

                break;
            case "他的寻医问诊":
            case "我的寻医问诊":
                mDataManager.setViewVisibility(banner, false);
                break;
            case "寻医问诊":
                mDataManager.setViewVisibility(banner, true);
                break;

        }


        adapter = new StateAdapter(dataList);
        ((StateAdapter) adapter).setFrom(from);
        rvRefresh.setAdapter(adapter);


        List<SuperBean> menuList = mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class);


        if (!menuList.isEmpty()) {
            // The first entry shows as selected, but oneType stays unset, so the first request has
            // no oneType.
            menuList.get(0).setChecked(true);
        }

        // Example: 7 entries give size 1 and size2 2, so one full page holds entries 0-4 and a
        // remainder page holds 5 and 6; 0 entries give no pages.
        int size = menuList.size() / 5;
        int size2 = menuList.size() % 5;


        bannerBeanList.clear();
        // split the menu into pages of five entries
        for (int i = 1; i <= size; i++) {
            BannerBean bannerBean = new BannerBean();
            List<SuperBean> list = new ArrayList<>();
            for (int j = (i - 1) * 5; j < i * 5; j++) {
                list.add(menuList.get(j));
            }
            bannerBean.setMenuList(list);
            bannerBeanList.add(bannerBean);
        }

        if (size2 != 0) {
            BannerBean bannerBean = new BannerBean();
            List<SuperBean> list = new ArrayList<>();
            for (int j = size * 5; j < size * 5 + size2; j++) {
                list.add(menuList.get(j));
            }

            bannerBean.setMenuList(list);
            bannerBeanList.add(bannerBean);
        }


        banner.setData(R.layout.banner_menu, bannerBeanList, null);
        // Each page gets its own new five-column grid adapter when the banner fills it; nested
        // scrolling is off so the grid does not scroll on its own inside the page.
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean bean, int position) {
                RecyclerView rvRecycler = (RecyclerView) itemView.findViewById(R.id.rvRecycler);

                MenuOnlineAdapter menuOnlineAdapter = new MenuOnlineAdapter(bean.getMenuList());
                rvRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
                rvRecycler.setAdapter(menuOnlineAdapter);
                rvRecycler.setNestedScrollingEnabled(false);

                menuOnlineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SuperBean superBean = bean.getMenuList().get(position);

                        // requestCustomeRefreshObservable adds this id as oneType to later
                        // requests.
                        oneType = bean.getMenuList().get(position).getOneTypeId();

                        // The entries on every page are unchecked, so only the tapped entry stays
                        // checked.
                        for (BannerBean bb : bannerBeanList) {
                            for (SuperBean sb :
                                    bb.getMenuList()) {
                                sb.setChecked(false);
                            }
                        }

                        superBean.setChecked(true);

                        // Only this page's grid is redrawn; the grid adapters of other pages are
                        // not notified.
                        menuOnlineAdapter.notifyDataSetChanged();

                        resetRefresh();
                    }
                });
            }
        });



        // Autoplay is disabled only for a single page, that is 1 to 5 entries. No banner click
        // delegate is set here, unlike in StateFrag.
        if (!bannerBeanList.isEmpty() && bannerBeanList.size() == 1) {
            banner.setAutoPlayAble(false);
        }
    }


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_app_list_menu};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // A blank oneType is skipped; keys are only added to params here and never removed.
        if (!ZStringUtil.isBlank(oneType)) {
            params.put("oneType", oneType);
        }

        switch (from) {
            case "他的寻医问诊":
                params.put("type", "1");
                params.put("checkUserId", id);
                return apiService.requestStateList(JSON.toJSON(params));
            case "他的社区资讯":
                params.put("type", "2");
                params.put("checkUserId", id);
                return apiService.requestStateList(JSON.toJSON(params));
            case "我的寻医问诊":
                params.put("type", "1");

                // Only this source uses requestStateMineList, and it adds no checkUserId.
                return apiService.requestStateMineList(JSON.toJSON(params));
            case "寻医问诊":
                params.put("type", "1");
                return apiService.requestStateList(JSON.toJSON(params));
            default:
                // For unlisted sources, "宠物社区" gets type "2" and any other value gets type "1";
                // all of these requests go to requestStateList.
                if (!ZStringUtil.isBlank(from) && from.equals("宠物社区")) {
                    params.put("type", "2");
                } else {
                    params.put("type", "1");
                }

                return apiService.requestStateList(JSON.toJSON(params));
        }
    }

    @Override
    protected void onRefreshSuccess(String data) {
        // Rows are appended to dataList, not swapped in, and then the whole list is redrawn.
        dataList.addAll(JSON.parseArray(data, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String message) {
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the view fields from the root view that the base class returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts for the fragment's whole lifetime, from onCreate to onDestroy,
        // which outlasts the bound views.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flags 258 and 256 restart the refresh; flag 304 edits the follow state of the loaded
        // rows in place.
        if (event.getFlag() == 258) {
            resetRefresh();
        }

        if (event.getFlag() == 256) {
            resetRefresh();
        }

        if (event.getFlag() == 304) {
            boolean flag = false;

            // Example: type "add" with value v sets isFollow "2" on each row whose createUser
            // equals v; a blank or any other type sets "1" instead. Rows are matched by createUser
            // only.
            if (!ZStringUtil.isBlank(event.getType()) && event.getType().equals("add")) {
                flag = true;
            }

            if (flag) {
                for (SuperBean bean : dataList
                        ) {
                    if (bean.getCreateUser().equals(event.getValue())) {
                        bean.setIsFollow("2");
                    }
                }
            } else {
                for (SuperBean bean : dataList
                        ) {
                    if (bean.getCreateUser().equals(event.getValue())) {
                        bean.setIsFollow("1");
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }

    }
}
