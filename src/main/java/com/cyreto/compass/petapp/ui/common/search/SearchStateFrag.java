/*
 * Lists search results from requestStateList. The tab host uses it for two pages that differ only
 * in type. Keyword and type come from the arguments. Each request sends the keyword as queryText
 * plus the type and coordinates, then appends the parsed SuperBean items to dataList. Unlike the
 * other search pages it reloads on three event flags, and only one of those also replaces the
 * keyword.
 */
package com.cyreto.compass.petapp.ui.common.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.StateAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SearchStateFrag extends BaseAppListFragment {


    private String keyword;
    private String type;

    /**
     * This overload sets no type, so initializeVariate reads null for it.
     */
    public static SearchStateFrag newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchStateFrag fragment = new SearchStateFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tab host passes "1" or "2" as the type here.
     */
    public static SearchStateFrag newInstance(String keyword,String type) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("type", type);
        SearchStateFrag fragment = new SearchStateFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        // Both fields stay null when no arguments were set.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            type=getArguments().getString("type");
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeView() {

        adapter = new StateAdapter(dataList);
        // The adapter is always given this same fixed label, whichever type the page shows.
        adapter.setFrom("寻医问诊");
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("lng", appUtils.getLng());
        params.put("lat", appUtils.getLat());
        // This endpoint takes the keyword under queryText, rather than the title key the other
        // search pages use.
        params.put("queryText", keyword);
        // The type is put as read from the arguments, null included.
        params.put("type", type);
        return apiService.requestStateList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String data) {
        // Expects a JSON array and appends each parsed SuperBean after the current items before
        // notifying the adapter.
        dataList.addAll(JSON.parseArray(data,SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String message) {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    /**
     * Registered from here until onDestroy, so events reach this page only while it exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册Eventbus
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销Eventbus
        EventManager.unregister(this);
    }
    /**
     * Runs on the main thread. Flag 520 replaces the keyword with the event value before
     * resetRefresh. Flags 258 and 256 reload with the keyword unchanged. An event has one flag
     * value, so at most one branch runs per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // 搜索关键词更新
        if(event.getFlag()== 520){
            keyword = event.getValue();
            resetRefresh();
        }
        if(event.getFlag()==258){
            resetRefresh();
        }
        if(event.getFlag()==256){
            resetRefresh();
        }
    }
}
