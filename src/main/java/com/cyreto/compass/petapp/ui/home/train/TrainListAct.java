/*
 * Lists records in a pull-to-refresh list that has a search entry and, when appUtils.isShop() is
 * true, a publish button. dataList, params, adapter and the refresh hooks come from the inherited
 * list activity. This class supplies the request through requestCustomeRefreshObservable and
 * appends each parsed result in onRefreshSuccess. While alive it listens on EventBus and calls
 * resetRefresh when an EventRefresh with flag 264 arrives.
 */
package com.cyreto.compass.petapp.ui.home.train;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.TrainAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class TrainListAct extends BaseAppListActivity {
    private String jobType;

    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    LinearLayout llSearchCommon;
    private String type;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_with_search, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("招聘培训");
        // The publish button is added only for shop accounts. Each tap is still checked by
        // doShopStateJudge before TrainAddAct opens.
        if (appUtils.isShop()) {
            znzToolBar.setNavRightImg(R.mipmap.fabu);
            znzToolBar.setOnNavRightClickListener(view1 -> {
                if (!appUtils.doShopStateJudge(activity)) {
                    return;
                }
                gotoActivity(TrainAddAct.class);
            });
        }
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new TrainAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is serialised to JSON at each request, so any changes to it apply to the next
        // refresh.
        return apiService.requestTrainList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String jsonString) {
        // Parsed entries are appended rather than replacing the list, and the adapter is then told
        // that the whole data set changed.
        dataList.addAll(JSON.parseArray(jsonString, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String resultMsg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and is undone in onDestroy, so the activity receives
        // EventRefresh only between these two points.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // Only flag 264 is handled; any other flag falls through and does nothing.
        switch (eventRefresh.getFlag()) {
            case 264:
                resetRefresh();
                break;
        }
    }

    public void onClick() {
        Bundle bundle = new Bundle();
        // The search screen receives, under the "type" key, the same string used as this screen's
        // title.
        bundle.putString("type", "招聘培训");
        gotoActivity(SearchCommonAct.class, bundle);
    }
}
