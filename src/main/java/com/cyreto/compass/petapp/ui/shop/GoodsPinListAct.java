/*
 * Fills in the hooks of a base list activity for a goods list titled 团购. It supplies a layout, an
 * adapter over the dataList shared with the base, and a goods-list request whose parameters are
 * tagged with type 2. A success handler parses the JSON reply into SuperBean items and appends
 * them to the list. It also listens for EventRefresh events and calls resetRefresh when the
 * event's flag is 289.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.GoodsPinAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 拼购
 */
public class GoodsPinListAct extends BaseAppListActivity {

    /**
     * These fields are set by the generated view binder; they are not read in this file, because
     * the list work goes through the base's rvRefresh.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("团购");
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the shared dataList, so later changes to that list appear after
        // notifyDataSetChanged; it is attached to rvRefresh, not rvCommonRefresh.
        adapter = new GoodsPinAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }


    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The key is written before each request, so repeated refreshes overwrite the same entry
        // rather than adding new ones.
        params.put("type", "2");
        // fastjson turns the parameter map into a JSON object, which is then passed to
        // requestGoodsList.
        return apiService.requestGoodsList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Parses the reply as a JSON array of SuperBean; the items are added to the end of
        // dataList rather than replacing it, and notifyDataSetChanged redraws the whole list.
        List<SuperBean> list = JSON.parseArray(result, SuperBean.class);
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate and is undone in onDestroy, so it matches the
        // activity's lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivered on the main thread, so resetRefresh can work with the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only events whose flag is 289 reset the list; events with any other flag are ignored.
        if (event.getFlag() == 289) {
            resetRefresh();
        }
    }


}
