/*
 * Shows a refreshable list of posts with a paged banner of category menu entries, and always
 * requests type "2". initializeView builds the list adapter and slices the cached menu into
 * five-entry banner pages. Tapping an entry stores its one-type id in oneType and restarts the
 * refresh, and requestCustomeRefreshObservable adds that id to the request. onRefreshSuccess
 * appends the parsed rows to dataList, while EventRefresh messages either restart the refresh or
 * rewrite the follow state of matching rows. Views are bound between onCreateView and
 * onDestroyView, and event registration lasts from onCreate to onDestroy.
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
import android.widget.LinearLayout;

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
import com.cyreto.compass.petapp.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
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

public class StateFrag extends BaseAppListFragment<SuperBean> {

    /**
     * These view fields are package-private so the binder in this package can assign them; they
     * are set in onCreateView and nulled in onDestroyView.
     */
    ZnzRemind znzRemind;

    LinearLayout llNetworkStatus;

    LinearLayout llSearchCommon;

    BGABanner banner;

    RecyclerView rvCommonRefresh;

    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Banner pages built from the cached menu; each page holds the same SuperBean objects as the
     * menu list, so a checked flag changed through any page changes it everywhere.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Id of the last tapped menu entry; null until a tap, and while it is null requests carry no
     * oneType.
     */
    private String oneType;
    private UploadResultReceiver mReceiver;



    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeView() {
        // The adapter always receives "宠物社区" here, whatever value initializeVariate read into
        // from.
        adapter = new StateAdapter(dataList);
        ((StateAdapter) adapter).setFrom("宠物社区");
        rvRefresh.setAdapter(adapter);


        List<SuperBean> menuList = mDataManager.readTempDataList("PET_MENU_LIST", SuperBean.class);


        if (!menuList.isEmpty()) {
            // The first entry is drawn as selected, yet oneType stays null, so the first request
            // goes out without a oneType filter.
            menuList.get(0).setChecked(true);
        }

        // Example: 12 entries give size 2 and size2 2, so full pages hold entries 0-4 and 5-9 and
        // the remainder block adds a third page with 10 and 11; 10 entries give two pages and no
        // remainder page.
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
        // Each time the banner fills a page it builds a fresh five-column grid adapter over that
        // page's entries; nested scrolling is off so the grid does not scroll separately inside
        // the page.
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

                        // requestCustomeRefreshObservable reads this value and adds it to the
                        // request parameters.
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

                        // Only this page's grid adapter is notified; grids on other pages are not
                        // told that their flags were cleared.
                        menuOnlineAdapter.notifyDataSetChanged();

                        resetRefresh();
                    }
                });
            }
        });

        banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean bean, int position) {
                // A tap on a page passes the whole BannerBean to appUtils.doBannerClick.
                appUtils.doBannerClick(activity, bean);
            }
        });


        // Autoplay is turned off only when there is exactly one page, that is 1 to 5 menu entries;
        // with no entries or several pages the banner's own setting stays.
        if (!bannerBeanList.isEmpty() && bannerBeanList.size() == 1) {
            banner.setAutoPlayAble(false);
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_state};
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
        // A blank oneType is left out; this method only adds keys to params and never removes one.
        if (!ZStringUtil.isBlank(oneType)) {
            params.put("oneType", oneType);
        }
        params.put("type", "2");

        return apiService.requestStateList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String data) {
        // Parsed rows are appended to dataList rather than replacing it, and then the whole list
        // is redrawn.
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
        // Binding uses the root view returned by the base class; unbind in onDestroyView nulls the
        // same fields.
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
        // Registration covers the whole fragment lifetime, which is longer than the bound views,
        // since those exist only from onCreateView to onDestroyView.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flags 258 and 256 both restart the refresh; flag 304 updates the follow state of loaded
        // rows in place without a new request.
        if (event.getFlag() == 258) {
            resetRefresh();
        }

        if (event.getFlag() == 256) {
            resetRefresh();
        }

        if (event.getFlag() == 304) {
            boolean flag = false;

            // Type "add" sets isFollow "2" on every row whose createUser equals the event value; a
            // blank or any other type sets "1". For example, an "add" event with value v marks all
            // rows created by v as "2".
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

    /**
     * The binder attaches this to the search row; it opens SearchCommonAct with type "社区资讯".
     */
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "社区资讯");

        gotoActivity(SearchCommonAct.class, bundle);
    }
}
