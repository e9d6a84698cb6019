/*
 * Shows the flash-sale goods list on a generic refreshable list screen. The refresh request asks
 * for goods of type 3, and each successful response is appended to dataList. A one-second
 * countdown timer then repaints the list so the per-item countdowns stay current. Only one timer
 * runs at a time, it is cancelled when the activity is destroyed, and an event bus message can
 * restart the refresh.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.GoodsMiaoshaAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 秒杀商品列表
 *
 */
public class GoodsMiaoListAct extends BaseAppListActivity {

	/**
	 * These fields are assigned by GoodsMiaoListAct$$ViewBinder.
	 */
	ZnzToolBar znzToolBar;
	View lineNav;
	ZnzRemind znzRemind;
	LinearLayout llNetworkStatus;
	RecyclerView rvCommonRefresh;
	SwipeRefreshLayout mSwipeRefreshLayout;

	private CountDownTimer timer;

	@Override
	protected int[] getLayoutResource() {
		return new int[] { R.layout.common_list_layout_withnav,
				1 };
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("秒杀");
	}

	@Override
	protected void initializeVariate() {
		
	}

	@Override
	protected void initializeView() {
		adapter = new GoodsMiaoshaAdapter(dataList);
		rvRefresh.setAdapter(adapter);
	}

	@Override
	protected void loadDataFromServer() {
		
	}

	@Override
	protected Observable<ResponseBody> requestCustomeRefreshObservable() {
		// Adds the type filter to the shared request params before they are converted to JSON for
		// the goods list request.
		params.put("type", "3");
		return apiService.requestGoodsList(JSON.toJSON(params));
	}

	@Override
	protected void onRefreshSuccess(String response) {
		// Parsed rows are appended to dataList, not swapped in as a replacement.
		dataList.addAll(JSON.parseArray(response, SuperBean.class));
		adapter.notifyDataSetChanged();
		// The previous timer is cancelled first so that repeated refreshes do not stack timers.
		// The new timer runs for 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, and ticks every
		// 1000 ms.
		if(null!=timer){
			timer.cancel();
		}
		// refresh the list every second so the countdowns update
		timer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if(null!=adapter){
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFinish() {

			}
		};
		timer.start();
	}

	@Override
	protected void onRefreshFail(String msg) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventManager.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventManager.unregister(this);
		// Stops the ticking so the timer no longer refreshes the adapter after the screen is gone.
		if(null!=timer)
		timer.cancel();
	}

	/**
	 * Flag 289 restarts the list refresh through resetRefresh.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventRefresh event) {
		if (event.getFlag() == 289) {
			resetRefresh();
		}
	}
}
