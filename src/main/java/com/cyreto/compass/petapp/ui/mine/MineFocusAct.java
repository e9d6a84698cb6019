/*
 * Shows the users being followed through the shared list base and keeps that list current through
 * EventBus. The activity registers in onCreate and unregisters in onDestroy. While registered, an
 * EventRefresh with flag 278 calls resetRefresh to load again. Requests and parsing follow the
 * same pattern as the other list screens, and row display is left to PeopleSimpleAdapter.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.PeopleSimpleAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * The users I follow. A row opens that user's page; cancelling a follow posts flag 278, which
 * reloads this list.
 */
public class MineFocusAct extends BaseAppListActivity<SuperBean> {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的关注");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate. Without it, the flag 278 event that reloads
        // this list would never arrive.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventManager.unregister(this);
    }

    /**
     * MAIN thread mode lets resetRefresh work with views. Events with any other flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 278) {
            resetRefresh();
        }
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so pages appended in onRefreshSuccess show once
        // notifyDataSetChanged runs.
        adapter = new PeopleSimpleAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The base params map is sent as JSON with nothing added.
        return apiService.requestMineFocusList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Each page is parsed as SuperBean and appended to dataList.
        dataList.addAll(JSON.parseArray(result, SuperBean.class));
        // Redraws the whole list after each appended page.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void loadDataFromServer() {

    }
}
