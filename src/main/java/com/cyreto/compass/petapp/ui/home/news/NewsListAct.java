/*
 * Shows a news screen with a paged banner of category buttons above a refreshable list.
 * loadDataFromServer fetches the categories, puts a local "all" entry in front of them, caches the
 * list and hands it to doHandleMenu. doHandleMenu splits the entries into banner pages of five.
 * Tapping a category stores its id in type and reloads the list, and
 * requestCustomeRefreshObservable then sends that id as a filter. An EventRefresh with the
 * matching flag, delivered through the bus registered in onCreate, also reloads the list.
 */
package com.cyreto.compass.petapp.ui.home.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.MenuOnlineAdapter;
import com.cyreto.compass.petapp.adapter.NewsAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.petapp.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class NewsListAct extends BaseAppListActivity {
	/**
	 * The binder assigns these package-visible fields. They stay null until binding has run.
	 */
	ZnzToolBar znzToolBar;
	View lineNav;
	ZnzRemind znzRemind;
	LinearLayout llNetworkStatus;
	LinearLayout llSearchCommon;
	BGABanner bannerMenu;
	RecyclerView rvCommonRefresh;
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Id of the category tapped last. It is null until the first tap, so earlier list requests
	 * carry no type filter.
	 */
	private String type;
	/**
	 * Menu entries in display order. After a successful load, index 0 is the locally built "all"
	 * entry.
	 */
	private List<SuperBean> listType = new ArrayList<>();

	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_news_list,1};
	}

	@Override
	protected void initializeNavigation() {
		setTitleName("资讯");
	}

	@Override
	protected void initializeVariate() {
	}

	@Override
	protected void initializeView() {
		// The adapter wraps the base class's dataList, so a refresh only has to append to that
		// list and notify the adapter.
		adapter = new NewsAdapter(dataList);
		rvRefresh.setAdapter(adapter);
	}

	@Override
	protected void loadDataFromServer() {
		Map<String,Object> map = new HashMap<>();
		map.put("fkId","2");
		// The dictionary response holds its entries as a JSON string under page.list, so that
		// string is parsed a second time below.
		mModel.request(apiService.requestDictList(JSON.toJSON(map)), new ZnzHttpListener() {
			@Override
			public void onSuccess(JSONObject responseBody) {
				super.onSuccess(responseBody);
				listType.clear();
				// This entry is built here with a name and an icon but no id, and it always goes
				// first.
				SuperBean superBean = new SuperBean();
				superBean.setName("全部");
				superBean.setResId(R.mipmap.news_all);
				listType.add(superBean);
				JSONObject json = JSON.parseObject(responseBody.getString("page"));
				listType.addAll(JSON.parseArray(json.getString("list"), SuperBean.class));

				// The list always holds at least the entry just added, so the first entry is the
				// one marked checked.
				if (!listType.isEmpty()) {
					listType.get(0).setChecked(true);
				}

				// Cached in the data manager's temporary storage under a fixed key. The banner is
				// then built from the same list.
				mDataManager.saveTempDataList("NEWS_MENU_LIST", listType);
				doHandleMenu();
			}

			@Override
			public void onFail(String msg) {
				super.onFail(msg);
			}
		});
	}

	/**
	 * Groups listType into pages of five entries, each page wrapped in a BannerBean. For example,
	 * 12 entries give bannerCount 2 and lastCount 2, so the pages hold indexes 0–4, 5–9 and 10–11.
	 * Exactly 5 entries give one full page and no remainder page.
	 */
	private void doHandleMenu() {
		List<BannerBean> models = new ArrayList<>();
		int beanCount = 5;
		int bannerCount = listType.size() / beanCount;
		int lastCount = listType.size() % beanCount;

		for (int i = 1; i <= bannerCount; i++) {
			BannerBean bannerModel = new BannerBean();
			List<SuperBean> listMenu = new ArrayList<>();
			for (int j = (i - 1) * beanCount; j < beanCount * i; j++) {
				listMenu.add(listType.get(j));
			}
			bannerModel.setMenuList(listMenu);
			models.add(bannerModel);
		}

		if (lastCount != 0) {
			List<SuperBean> listMenu = new ArrayList<>();
			BannerBean bannerModel = new BannerBean();
			for (int j = bannerCount * beanCount; j < bannerCount * beanCount + lastCount; j++) {
				listMenu.add(listType.get(j));
			}
			bannerModel.setMenuList(listMenu);
			models.add(bannerModel);
		}

		// Each page is inflated from banner_menu, and fillBannerItem below fills it.
		bannerMenu.setData(R.layout.banner_menu, models, null);
		bannerMenu.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
			@Override
			public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {

				// Each page gets its own five-column grid and adapter. Nested scrolling is turned
				// off so that the grid does not scroll on its own inside the banner.
				RecyclerView rvRecycler = (RecyclerView)itemView.findViewById(R.id.rvRecycler);
				final MenuOnlineAdapter menuAdapter = new MenuOnlineAdapter(model.getMenuList());
				rvRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
				rvRecycler.setAdapter(menuAdapter);
				rvRecycler.setNestedScrollingEnabled(false);
				menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// Here position indexes this page's menu list, not listType, so the entry
						// is looked up through the page's model.
						SuperBean bean = model.getMenuList().get(position);
						type = model.getMenuList().get(position).getId();

						// Every page's items are unchecked before the tapped one is checked.
						for (SuperBean item : listType) {
							item.setChecked(false);
						}
						bean.setChecked(true);
						// Only this page's adapter is notified of the change.
						menuAdapter.notifyDataSetChanged();

						// Reloads the list, and the new type is read in
						// requestCustomeRefreshObservable.
						resetRefresh();
					}
				});
			}
		});

		// With a single page there is nothing to cycle through, so auto-play is turned off. For
		// example, 3 entries make one page.
		if (!models.isEmpty() && models.size() == 1) {
			bannerMenu.setAutoPlayAble(false);
		}
	}

	@Override
	protected Observable<ResponseBody> requestCustomeRefreshObservable() {
		// The type parameter is added only when a non-blank id has been chosen. params is the base
		// class's request map.
		if (!ZStringUtil.isBlank(type)) {
			params.put("type", type);
		}
		return apiService.requestNewsList(JSON.toJSON(params));
	}

	@Override
	protected void onRefreshSuccess(String strJson) {
		// Parsed items are appended to the shared dataList.
		dataList.addAll(JSON.parseArray(strJson, SuperBean.class));
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onRefreshFail(String msg) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This registration is paired with the unregister call in onDestroy, so the bus stops
		// delivering events to this activity after it is destroyed.
		EventManager.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventManager.unregister(this);
	}

	/**
	 * MAIN thread mode runs the handler on the UI thread. Only events whose flag equals 261
	 * trigger a reload.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventRefresh event) {
		if (event.getFlag() == 261) {
			resetRefresh();
		}
	}

	/**
	 * The binder calls this method when the search row is tapped. It opens the search screen and
	 * passes the screen label under the key "type".
	 */
	public void onClick() {
		Bundle bundle = new Bundle();
		bundle.putString("type", "资讯");
		gotoActivity(SearchCommonAct.class, bundle);
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}
}
