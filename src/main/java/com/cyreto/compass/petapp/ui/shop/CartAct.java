/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list and keeps a running total of
 * the checked rows. The checked rows either go to order confirmation or, in manage mode, are
 * deleted. loadDataFromServer fills dataList from the cart request, and every path that changes
 * selection, mode or contents ends in doTotalComputer. That method recomputes line prices, the
 * select-all icon, the selected quantity and the price total, then refreshes the adapter.
 * onViewClicked relies on the state doTotalComputer leaves behind, so totalSelctCount must be
 * current before submit is handled.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.CartAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 购物车
 *
 */
public class CartAct extends BaseAppActivity {

	/**
	 * The view fields below are assigned by CartAct$$ViewBinder and are null before binding and
	 * after unbind.
	 */
	ZnzToolBar znzToolBar;
	View lineNav;
	ZnzRemind znzRemind;
	LinearLayout llNetworkStatus;
	RecyclerView rvRecycler;
	LinearLayout llNo;
	SwipeRefreshLayout mSwipeRefreshLayout;
	ImageView ivSelect;
	LinearLayout llAll;
	TextView tvPriceTotal;
	LinearLayout llTotalPrice;
	TextView tvSubmit;

	/**
	 * Holds the cart rows. The adapter is built on this list, so it is cleared and refilled in
	 * place rather than replaced, and each change is followed by notifyDataSetChanged.
	 */
	private List<SuperBean> dataList = new ArrayList<>();
	private CartAdapter adapter;
	/**
	 * True when every row is checked. doTotalComputer derives it from the rows, and the select-all
	 * click flips it.
	 */
	private boolean isAll = false;
	/**
	 * Holds the sum of the quantities of the checked rows, not the number of checked rows. Submit
	 * is refused while it is zero or less.
	 */
	private int totalSelctCount;
	/**
	 * True while the toolbar's right button has switched the screen into delete mode.
	 */
	boolean isManage = false;

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_cart, 1};
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("购物车");
		znzToolBar.setNavRightText("管理");
		// Each tap on the right toolbar text flips between checkout and manage mode, and
		// doManageMode then updates the labels and clears every check.
		znzToolBar.setOnNavRightClickListener(view -> {
			isManage = !isManage;
			doManageMode();
		});
	}

	@Override
	protected void initializeVariate() {

	}

	@Override
	protected void initializeView() {
		adapter = new CartAdapter(dataList);
		rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
		rvRecycler.setAdapter(adapter);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadDataFromServer();
			}
		});
		// Pull-to-refresh is allowed only when the list is scrolled to its very top, so an upward
		// swipe inside the list scrolls the list instead of refreshing.
		rvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// With no children the top is treated as 0, which keeps refresh enabled for an
				// empty list.
				int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
				mSwipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}
		});
	}

	/**
	 * Reloads the cart only for a logged-in user. The loading dialog appears only before the first
	 * successful load, and later reloads rely on the swipe spinner.
	 */
	@Override
	protected void loadDataFromServer() {
		if (!isLoaded) {
			showLoding();
		}
		if (mDataManager.isLogin()) {
			Map<String, String> params = new HashMap<>();
			// Only page 1 with limit 100 is requested, and no later page is ever fetched.
			params.put("limit", "100");
			params.put("page", "1");
			mModel.request(apiService.requestCartList(params),
					new ZnzHttpListener() {
						@Override
						public void onSuccess(JSONObject response) {
							super.onSuccess(response);
							hideLoding();
							// The rows sit as a string under page.list in the response, and a
							// blank string switches to the empty view before any rows are parsed.
							if (ZStringUtil.isBlank(JSON
									.parseObject(response.getString("page"))
									.getString("list"))) {
								doNoDataList();
								return;
							}
							dataList.clear();
							dataList.addAll(JSON.parseArray(
									JSON.parseObject(
											response.getString("page"))
											.getString("list"),
									SuperBean.class));
							if (dataList.isEmpty()) {
								doNoDataList();
								return;
							}

							// The server's carNumber becomes the editable count that both the line
							// totals and the quantity total read.
							for(SuperBean bean : dataList){
								bean.setCount(bean.getCarNumber());
							}

							mDataManager.setViewVisibility(llNo, false);
							mDataManager.setViewVisibility(rvRecycler, true);

							doTotalComputer();
							// The swipe spinner is stopped after a 400 ms delay on the main
							// thread, and the null check covers the view having been unbound by
							// then.
							Observable.timer(400L, TimeUnit.MILLISECONDS)
									.observeOn(AndroidSchedulers.mainThread())
									.doOnCompleted(() -> {
										if (null != mSwipeRefreshLayout) {
											mSwipeRefreshLayout.setRefreshing(false);
										}
									})
									.subscribe();
							isLoaded = true;
						}

						@Override
						public void onFail(String msg) {
							super.onFail(msg);
							// On failure the current rows are kept, and only the dialog and the
							// spinner are dismissed.
							hideLoding();
							if (null != mSwipeRefreshLayout) {
								mSwipeRefreshLayout.setRefreshing(false);
							}
						}
					});
		}
	}

	/**
	 * Applies isManage to the labels: manage mode shows a delete button and hides the price total,
	 * and checkout mode restores both. Every row is unchecked on each switch, so a selection never
	 * carries over into the other mode.
	 */
	final void doManageMode(){
		if(isManage){
			znzToolBar.setNavRightText("完成");
			mDataManager.setValueToView(tvSubmit, "删除");
			mDataManager.setViewVisibility(llTotalPrice, false);
		}else{
			znzToolBar.setNavRightText("管理");
			mDataManager.setValueToView(tvSubmit, "结算");
			mDataManager.setViewVisibility(llTotalPrice, true);
		}
		for(SuperBean bean : dataList){
			bean.setChecked(false);
			bean.setManage(true);
		}
		doTotalComputer();
	}

	/**
	 * Empties the rows, swaps the list for the empty view and resets the totals through
	 * doTotalComputer's empty branch.
	 */
	private void doNoDataList(){
		dataList.clear();
		adapter.notifyDataSetChanged();
		Observable.timer(400L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnCompleted(() -> {
					if (null != mSwipeRefreshLayout) {
						mSwipeRefreshLayout.setRefreshing(false);
					}
				})
				.subscribe();
		mDataManager.setViewVisibility(llNo, true);
		mDataManager.setViewVisibility(rvRecycler, false);
		doTotalComputer();
	}

	/**
	 * Recomputes the derived cart state from dataList. Example: row A (count 2, price 10.5,
	 * checked) and row B (count 1, price 3, checked) give line totals formatted from 21.0 and 3.0.
	 * The quantity total is then 3 and the price total is formatted from 24.0. With B unchecked,
	 * isAll turns false and the sums become 2 and 21.0.
	 */
	private void doTotalComputer() {
		// An empty cart resets the price text, the submit label, the quantity and the select-all
		// icon, then returns before the loops below.
		if (dataList.isEmpty()) {
			mDataManager.setValueToView(tvPriceTotal, "0.00");
			if(isManage)
				mDataManager.setValueToView(tvSubmit, "删除");
			else
				mDataManager.setValueToView(tvSubmit, "结算");
			totalSelctCount = 0;
			ivSelect.setImageResource(R.mipmap.cb_n);
			return;
		}
		for (SuperBean bean : dataList) {
			bean.setEnable(doEnableJudge(bean));
		}
		int selectCount = 0;
		for (SuperBean bean : dataList) {
			selectCount += bean.isChecked() ? 1 : 0;
		}
			// The icon shows as checked only when the checked count equals the row count, so
			// unchecking any single row clears select-all.
			if(selectCount==dataList.size()){
				ivSelect.setImageResource(R.mipmap.cb_p);
				isAll = true;
			}else{
				ivSelect.setImageResource(R.mipmap.cb_n);
				isAll = false;
			}
		double count, price;
		for (SuperBean bean : dataList) {
			// Shop accounts are priced with servicePrice and others with price. The quantity is
			// read the same way in both branches.
			if(appUtils.isShop()){
				count = ZStringUtil.stringToDouble(bean.getCount());
				price = ZStringUtil.stringToDouble(bean.getServicePrice());
			}else {
				count = ZStringUtil.stringToDouble(bean.getCount());
				price = ZStringUtil.stringToDouble(bean.getPrice());
			}
			bean.setTotalPrice(ZStringUtil.getPriceFormat((count * price)+""));
		}
		totalSelctCount=0;
		double priceTotal = 0.;
		for (SuperBean bean : dataList) {
			if (!bean.isChecked())
				continue;
			// count and price are reused here as the running sums so far, and the row's quantity
			// and line total are added to them.
			count = totalSelctCount;
			price = priceTotal;
			totalSelctCount = ZStringUtil.stringToInt(bean.getCount())
					+ (int) count;
			priceTotal = ZStringUtil.stringToDouble(bean.getTotalPrice())
					+ price;
		}
		// Only checked rows contribute to the displayed total.
		mDataManager.setValueToView(tvPriceTotal, ZStringUtil.getPriceFormat(priceTotal+""));
		adapter.notifyDataSetChanged();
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
	}

	/**
	 * Flags 292 and 289 reload the cart from the server, while flag 291 only recomputes the totals
	 * from the rows already held.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventRefresh event) {
		if (event.getFlag() == 292) {
			loadDataFromServer();
		}
		if(event.getFlag() == 291) {
			doTotalComputer();
		}
		if(event.getFlag() == 289) {
			loadDataFromServer();
		}
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
		// Select-all sets every row to the new isAll value, and doTotalComputer then re-derives
		// isAll and the icon from the rows.
		case R.id.llAll:
			isAll = !isAll;
			if (isAll) {
				ivSelect.setImageResource(R.mipmap.cb_p);
				for (SuperBean bean : dataList) {
					bean.setChecked(true);
				}
				adapter.notifyDataSetChanged();
			} else {
				ivSelect.setImageResource(R.mipmap.cb_n);
				for (SuperBean bean : dataList) {
					bean.setChecked(false);
				}
				adapter.notifyDataSetChanged();
			}
			doTotalComputer();
			break;
		case R.id.tvSubmit:
			// The check is on the summed quantity, so it refuses a submit when nothing is checked.
			if (totalSelctCount <= 0) {
				mDataManager.showToast("请先选择商品");
				return;
			}
			if(isManage){
				new UIAlertDialog(activity).builder()
						.setMsg("是否确定删除所选中的商品")
						.setNegativeButton("取消", null)
						.setPositiveButton("确定", v -> {
							// Row ids are parsed to integers for the delete request, and only
							// checked rows are included.
							List<Integer> ids = new ArrayList<>();
							for (SuperBean bean : dataList) {
								if (bean.isChecked())
									ids.add(ZStringUtil.stringToInt(bean.getId()));
							}
							mModel.request(apiService.requestCartDelete(ids),
									new ZnzHttpListener() {
										@Override
										public void onSuccess(JSONObject response) {
											super.onSuccess(response);
											mDataManager.showToast("删除成功");
											// After a delete the screen returns to checkout mode,
											// which also unchecks all rows, and then the cart is
											// reloaded.
											isManage = false;
											doManageMode();
											loadDataFromServer();
										}

										@Override
										public void onFail(String msg) {
											super.onFail(msg);
										}
									}, 2);
						})
						.show();
			}else {
				try {
					// The checked rows are edited below for the order screen, so they are taken
					// from a serialized copy to leave the cart's own rows unchanged.
					List<SuperBean> temps = deepCopy(dataList);
          List<SuperBean> mdata = new ArrayList<>();
          for(SuperBean bean : temps){
            if(bean.isChecked()){
              bean.setName(bean.getGoodsName());
              bean.setSelectSkuId(bean.getGoodsSpecsId());
              if (appUtils.isShop()) {
                bean.setSelectSkuPrice(bean.getServicePrice());
              } else {
                bean.setSelectSkuPrice(bean.getPrice());
              }
              bean.setSelectSkuImage(bean.getImageUrl());
              bean.setSelectSkuStock(bean.getStock());
              // drop the trailing separator of the spec name
              String splice_name = bean.getGoodsSpecsName();
              if(!ZStringUtil.isBlank(splice_name))
                splice_name = splice_name.substring(0, splice_name.length()-1);
              bean.setSelectSkuName(splice_name);
              mdata.add(bean);
            }
          }
					Bundle bundle = new Bundle();
					// The chosen rows and a source label travel to OrderConfirmAct in the bundle.
					bundle.putSerializable("dataList", (Serializable) mdata);
					bundle.putString("from", "购物车");
					gotoActivity(OrderConfirmAct.class, bundle);
				} catch (IOException e) {
					// If copying fails, the error is only printed and no navigation happens.
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	/**
	 * Copies a list by writing it with Java serialization and reading it back, which produces new
	 * element objects. The list and every element must be Serializable, otherwise an IOException
	 * is thrown.
	 */
	public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {

		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

		ObjectOutputStream out = new ObjectOutputStream(byteOut);

		out.writeObject(src);

		ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());

		ObjectInputStream in = new ObjectInputStream(byteIn);

		@SuppressWarnings("unchecked")

		List<T> dest = (List<T>) in.readObject();

		return dest;

	}

	/**
	 * Always returns true, so doTotalComputer marks every row enabled.
	 */
	private boolean doEnableJudge(SuperBean superBean){
  return true;
  }
}
