/*
 * Screen listing a goods item's reviews. The base list activity asks
 * requestCustomeRefreshObservable for each request and feeds the returned list JSON to
 * onRefreshSuccess. An EventRefresh with flag 256, received while the screen is alive, starts the
 * loading over through resetRefresh.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.CommentAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * All reviews of the goods "id" (comment type 3), page by page; reloaded on flag 256, which a like
 * on a review posts.
 */
public class GoodsCommentListAct extends BaseAppListActivity<SuperBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("商品评价");
    }

    @Override
    protected void initializeView() {
        adapter = new CommentAdapter(dataList);
        adapter.setFrom("商品");
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Both keys are written into the shared params on every request: the base class's id is
        // the review target and "3" is the comment type.
        params.put("fkId", id);
        params.put("type", "3");
        return apiService.requestCommentList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String listJson) {
        // Parsed items are appended to whatever dataList already holds rather than replacing it,
        // and the adapter is then told the whole set changed.
        dataList.addAll(JSON.parseArray(listJson, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription lasts exactly
        // as long as the activity.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread, so resetRefresh may touch the list views; events with any other
     * flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 256) {
            resetRefresh();
        }
    }
}
