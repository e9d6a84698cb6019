/*
 * Lists the user's coupons through the shared list base. The request sends the base params map as
 * JSON, and each result page is appended to dataList. When from equals 选择, the title changes and a
 * tap posts the tapped coupon on EventBus with flag 293, then finishes. Otherwise no item click
 * listener is set here.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.CouponMineAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 我的优惠券. Opened with from "选择" by OrderConfirmAct, tapping a coupon hands it back through
 * flag 293 and closes the screen.
 */
public class MineCouponAct extends BaseAppListActivity<SuperBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择".equals(from) ? "选择优惠券" : "我的优惠券");
    }

    @Override
    protected void initializeView() {
        // The adapter is built on dataList itself, so appending to dataList and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new CouponMineAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        if ("选择".equals(from)) {
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                // The event carries the SuperBean at the tapped position. It is posted before
                // finish, and a screen must be registered for flag 293 to receive it.
                EventBus.getDefault().post(new EventRefresh<>(293, dataList.get(position)));
                finish();
            });
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestMineCouponList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Appends the parsed page to dataList. Nothing in this class clears the list.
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
