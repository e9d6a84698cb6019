/*
 * Shows a two-column grid of items fetched from the server, with a paged banner of pet-type menu
 * entries above it. The factories store "from", and optionally "id", as arguments.
 * initializeVariate copies these into inherited fields. initializeView and
 * requestCustomeRefreshObservable both switch on from, to choose banner visibility and which API
 * call to make. A menu click or a matching EventRefresh updates petOnetypeid or area and then
 * calls resetRefresh, so later requests carry the new filter. View bindings live from onCreateView
 * to onDestroyView, while the event bus registration spans onCreate to onDestroy.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.JiGridAdapter;
import com.cyreto.compass.petapp.adapter.MenuOnlineAdapter;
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
 * <寄养专区>
 */

public class JiListFrag extends BaseAppListFragment {
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.banner)
    BGABanner banner;
    /**
     * Pages of menu entries shown by the banner. They are rebuilt in initializeView and also
     * walked by the menu click listener to uncheck every entry.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Pet type filter set by a menu click. It is sent as onetypeid only for "寄养专区" and only when
     * not blank.
     */
    private String petOnetypeid;
    /**
     * Area filter set by the flag 305 event. It is ignored when blank or equal to "全部".
     */
    private String area;

    public static JiListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        JiListFrag fragment = new JiListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores id, which the "他的宠物寄养" case sends as checkUserId.
     */
    public static JiListFrag newInstance(String from, String id) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("id", id);
        JiListFrag fragment = new JiListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list_yang};
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeVariate() {
        // Without arguments, from and id keep whatever values they already had.
        if (null != getArguments()) {
            from = getArguments().getString("from");
            id = getArguments().getString("id");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns for the main list. The banner pages use their own five-column grids.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected void initializeView() {
        adapter = new JiGridAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        // Values of from other than the three listed leave the banner's visibility as the layout
        // set it.
        switch (from) {
            case "寄养专区":
                mDataManager.setViewVisibility(banner, true);
                break;
            case "我的发布":
            case "他的宠物寄养":
                mDataManager.setViewVisibility(banner, false);
                break;
        }

        // The first entry is pre-checked so one type appears selected at start. petOnetypeid stays
        // null until a click, so the first request carries no type filter.
        List<SuperBean> menuList = mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class);
        if (!menuList.isEmpty()) {
            menuList.get(0).setChecked(true);
        }

        // 菜单每页5个，分页放入banner
        int bannerSize = menuList.size() / 5;
        int bannerLast = menuList.size() % 5;
        // Cleared so that running initializeView again does not append the pages twice.
        bannerBeanList.clear();
        // Full pages come first. With 12 entries, bannerSize is 2 and bannerLast is 2, so pages
        // hold indices 0-4 and 5-9, and the remainder page below holds 10 and 11. With 0 entries
        // no page is added.
        for (int i = 1; i <= bannerSize; i++) {
            BannerBean bannerBean = new BannerBean();
            List<SuperBean> menu = new ArrayList<>();
            for (int j = (i - 1) * 5; j < i * 5; j++) {
                menu.add(menuList.get(j));
            }
            bannerBean.setMenuList(menu);
            bannerBeanList.add(bannerBean);
        }
        if (bannerLast != 0) {
            BannerBean bannerBean = new BannerBean();
            List<SuperBean> menu = new ArrayList<>();
            for (int i = 0; i < bannerLast; i++) {
                menu.add(menuList.get(bannerSize * 5 + i));
            }
            bannerBean.setMenuList(menu);
            bannerBeanList.add(bannerBean);
        }

        banner.setData(R.layout.banner_menu, bannerBeanList, null);
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
            @SuppressWarnings("unchecked")
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout itemView, final BannerBean bannerBean, int position) {
                // Each page gets a fresh adapter over its own sublist. The SuperBean objects are
                // the same ones held in bannerBeanList, so checked state changed here applies
                // across pages.
                RecyclerView rvRecycler = (RecyclerView) itemView.findViewById(R.id.rvRecycler);
                final MenuOnlineAdapter menuAdapter = new MenuOnlineAdapter(bannerBean.getMenuList());
                rvRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
                rvRecycler.setAdapter(menuAdapter);
                rvRecycler.setNestedScrollingEnabled(false);
                menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SuperBean selectObj = bannerBean.getMenuList().get(position);
                        // position indexes this page's sublist, not the full menu list.
                        petOnetypeid = bannerBean.getMenuList().get(position).getOneTypeId();
                        // The entries on every banner page are unchecked.
                        for (BannerBean page : bannerBeanList) {
                            for (SuperBean obj : page.getMenuList()) {
                                obj.setChecked(false);
                            }
                        }
                        selectObj.setChecked(true);

                        // Only this page's adapter is notified, although entries on other pages
                        // were also unchecked.
                        menuAdapter.notifyDataSetChanged();
                        // Reloads the list so the new petOnetypeid is sent.
                        resetRefresh();
                    }

                });
            }
        });
        banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                appUtils.doBannerClick(activity, model);
            }
        });
        // A single page has nothing to rotate to, so autoplay is turned off.
        if (!bannerBeanList.isEmpty() && bannerBeanList.size() == 1) {
            banner.setAutoPlayAble(false);
        }
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Location is always sent. Area is added only when set and not "全部".
        params.put("lng", appUtils.getLng());
        params.put("lat", appUtils.getLat());
        if (!ZStringUtil.isBlank(area) && !area.equals("全部")) {
            params.put("area", area);
        }
        // The default case requests the general list without the type filter.
        switch (from) {
            case "寄养专区":
                if (!ZStringUtil.isBlank(petOnetypeid))
                    params.put("onetypeid", petOnetypeid);//按宠物类型筛选
                return apiService.requestJiList(JSON.toJSON(params));
            case "我的发布":
                return apiService.requestJiMinePublishList(JSON.toJSON(params));
            case "他的宠物寄养":
                // id comes from the two-argument factory.
                params.put("checkUserId", id);
                return apiService.requestJiList(JSON.toJSON(params));
            default:
                return apiService.requestJiList(JSON.toJSON(params));
        }
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Parsed items are appended to dataList, the list the grid adapter was built over, and
        // then the grid is redrawn.
        List<SuperBean> list = JSON.parseArray(result, SuperBean.class);
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base inflates the layout, so the three bound fields are null
        // until this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is torn down, so the fragment holds no stale
        // views.
        ButterKnife.unbind(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays subscribed for its whole lifetime, not only while its view exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventUpdate) {
        // Handled on the main thread. Flag 279 only reloads. Flag 305 first takes the event's
        // value as the new area filter and then reloads.
        if (eventUpdate.getFlag() == 279) {
            resetRefresh();
        }
        if (eventUpdate.getFlag() == 305) {
            area = eventUpdate.getValue();
            resetRefresh();
        }
    }

}
