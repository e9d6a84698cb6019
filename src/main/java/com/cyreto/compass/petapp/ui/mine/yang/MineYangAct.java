/*
 * Lists the current account's entries from requestYangMineList in a YangMineAdapter, using the
 * refresh cycle of BaseAppListActivity. The base class takes its request from
 * requestCustomeRefreshObservable and passes the result string to onRefreshSuccess, which appends
 * the parsed entries to dataList. An EventRefresh with flag 288 restarts the refresh while the
 * activity is registered.
 */
package com.cyreto.compass.petapp.ui.mine.yang;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.YangMineAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MineYangAct extends BaseAppListActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的领养");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events reach this
        // activity only between those two calls.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // FeedbackListAct listens for the same flag 288, so one post reloads both lists when both
        // screens are open.
        if (event.getFlag() == 288) {
            resetRefresh();
        }
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the same dataList that onRefreshSuccess fills, so notifyDataSetChanged
        // is enough to show new entries.
        adapter = new YangMineAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The request body is the base class's shared params map converted to JSON, with no fields
        // added here.
        return apiService.requestYangMineList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Parsed entries are appended to dataList rather than replacing what is already in it.
        dataList.addAll(JSON.parseArray(result, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void loadDataFromServer() {

    }
}
