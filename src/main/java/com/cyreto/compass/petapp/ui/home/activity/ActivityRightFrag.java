/*
 * Lists news through BaseAppListFragment's refresh, which calls requestCustomeRefreshObservable
 * and passes the list JSON to onRefreshSuccess. The results are appended to dataList, which
 * NewsAdapter shares. The event bus subscription lasts from onCreate to onDestroy, so a flag 261
 * post restarts the refresh whenever it arrives in that span.
 */
package com.cyreto.compass.petapp.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.NewsAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The second tab of ActivityTabAct: a news list, reloaded when news change (flag 261).
 */
public class ActivityRightFrag extends BaseAppListFragment<SuperBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, so a news change posted while the tab is
        // hidden still restarts its list.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Any flag other than 261 is ignored.
        if (event.getFlag() == 261) {
            resetRefresh();
        }
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // NewsAdapter reads dataList directly, so later additions only need a notify.
        adapter = new NewsAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Returns no layout manager of its own, unlike SearchGoodsFrag, which asks for a
        // two-column grid.
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The request body is the base class's params map turned into JSON, with no extra filter
        // added here.
        return apiService.requestNewsList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Parsed items are appended after whatever dataList already holds.
        dataList.addAll(JSON.parseArray(result, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String message) {

    }

    @Override
    protected void loadDataFromServer() {

    }
}
