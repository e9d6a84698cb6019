/*
 * Shows the training tab of search results as a list, loaded through requestTrainList. The keyword
 * is read from the arguments at setup and replaced by the value of an EventRefresh with flag 520,
 * after which the inherited resetRefresh reloads. The request sends that keyword as the title with
 * the device coordinates. The parsed SuperBean items are then appended to dataList, which
 * TrainAdapter shares.
 */
package com.cyreto.compass.petapp.ui.common.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.TrainAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SearchTrainFrag extends BaseAppListFragment {


    private String keyword;

    /**
     * Saves the keyword under "keyword", the key initializeVariate reads.
     */
    public static SearchTrainFrag newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchTrainFrag fragment = new SearchTrainFrag();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initializeVariate() {
        // If the fragment has no arguments, keyword remains null.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeView() {

        // TrainAdapter reads the shared dataList, so appended rows show after
        // notifyDataSetChanged.
        adapter = new TrainAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Uses the inherited params map. The title is read at request time, so a keyword update
        // followed by resetRefresh searches the new term.
        params.put("lng", appUtils.getLng());
        params.put("lat", appUtils.getLat());
        params.put("title", keyword);
        return apiService.requestTrainList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String data) {
        // The response must be a JSON array. Each element is parsed to SuperBean and added after
        // the existing entries.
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
     * Event registration lasts from here until onDestroy unregisters it.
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
     * Called on the main thread. On flag 520 the event value becomes the keyword, then
     * resetRefresh reloads with it.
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
