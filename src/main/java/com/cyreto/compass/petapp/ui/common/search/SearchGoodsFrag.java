/*
 * Reads its first keyword from the arguments and asks BaseAppListFragment's refresh to fetch goods
 * by name. Each refresh result is appended to dataList and drawn by GoodsGridAdapter. Because it
 * is registered on the event bus from onCreate to onDestroy, a flag 520 event swaps the keyword
 * and restarts the refresh at any time in that span.
 */
package com.cyreto.compass.petapp.ui.common.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.GoodsGridAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Goods whose name holds the keyword, in a two-column grid. It is the "商品" tab of
 * SearchResultTabFrag and follows keyword changes sent with flag 520.
 */
public class SearchGoodsFrag extends BaseAppListFragment<SuperBean> {

    /**
     * Null when the fragment was made without arguments. Replaced by each flag 520 event.
     */
    private String keyword;

    public static SearchGoodsFrag newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchGoodsFrag fragment = new SearchGoodsFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments, keyword stays null.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so appending to that list and notifying is enough to update
        // the grid.
        adapter = new GoodsGridAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The keyword is put into params on every refresh, so a request made after a flag 520
        // event filters by the new keyword.
        params.put("name", keyword);
        return apiService.requestGoodsList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String listJson) {
        // New items are appended, and the adapter is told to redraw everything.
        dataList.addAll(JSON.parseArray(listJson, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String msg) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps keyword changes arriving
        // even while this tab is not on screen.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 520 is handled here. Other EventRefresh flags pass through untouched.
        if (event.getFlag() == 520) {
            // Setting the keyword before resetRefresh means the restarted request already uses it.
            keyword = event.getValue();
            resetRefresh();
        }
    }
}
