/*
 * Shows the adoption tab of search results as a list, loaded through requestYangList. The keyword
 * comes from the arguments and is replaced on an EventRefresh with flag 520, followed by
 * resetRefresh. Besides the keyword and coordinates, each request may carry a city for ordering,
 * read from stored temp data at request time. The parsed SuperBean items are appended to dataList
 * for the YangAdapter built in initializeView.
 */
package com.cyreto.compass.petapp.ui.common.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.YangAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SearchYangFrag extends BaseAppListFragment {

    private String keyword;

    /**
     * Stores the keyword under "keyword" for initializeVariate to read back.
     */
    public static SearchYangFrag newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchYangFrag fragment = new SearchYangFrag();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initializeVariate() {
        // Keyword stays null if no arguments were set.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeView() {

        // YangAdapter shares dataList, so additions appear after notifyDataSetChanged.
        adapter = new YangAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The title is the keyword at request time, so changes made by the event handler apply to
        // the next reload.
        params.put("lng", appUtils.getLng());
        params.put("lat", appUtils.getLat());
        params.put("title", keyword);
        // 优先使用选择的城市，其次是定位城市
        if(!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_SELECT"))){
            params.put("cityOrderBy", mDataManager.readTempData("USER_CITY_SELECT"));
        }else if(!ZStringUtil.isBlank(mDataManager.readTempData("USER_CITY_DINGWEI"))){
            params.put("cityOrderBy", mDataManager.readTempData("USER_CITY_DINGWEI"));
        }
        return apiService.requestYangList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String data) {
        // Parses a JSON array into SuperBean items and appends them after the existing list
        // contents.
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
     * Subscribes until onDestroy unregisters this fragment.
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
     * Runs on the main thread. Flag 520 sets the keyword from the event value before resetRefresh,
     * so the reload uses the new term.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // 搜索关键词更新
        if(event.getFlag()== 520){
            keyword = event.getValue();
            resetRefresh();
        }
    }
}
