/*
 * Shows one category of the user's favourites as a refreshable list, chosen by the "from" label
 * passed through newInstance. The label picks the adapter in initializeView and the numeric type
 * sent to requestFavList in requestCustomeRefreshObservable, so both switches must keep the same
 * set of labels. Parsed results are appended to the inherited dataList in onRefreshSuccess, and
 * for the 商品 label a countdown timer then keeps redrawing the list. EventBus refresh events with
 * flags 260, 261 or 258 restart the list through resetRefresh, and the timer is cancelled in
 * onDestroy.
 */
package com.cyreto.compass.petapp.ui.mine.fav;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.GoodsAllAdapter;
import com.cyreto.compass.petapp.adapter.GoodsMiaoshaAdapter;
import com.cyreto.compass.petapp.adapter.GoodsPinAdapter;
import com.cyreto.compass.petapp.adapter.JiAdapter;
import com.cyreto.compass.petapp.adapter.NewsAdapter;
import com.cyreto.compass.petapp.adapter.StateAdapter;
import com.cyreto.compass.petapp.adapter.TrainAdapter;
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

public class FavListFrag extends BaseAppListFragment {
    /**
     * rvCommonRefresh and mSwipeRefreshLayout are package-private so the view binder can assign
     * and clear them. The adapter is attached to the inherited rvRefresh rather than to
     * rvCommonRefresh.
     */
    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Held so that a repeat refresh or onDestroy can cancel the running redraw timer. It stays
     * null until the first successful 商品 load.
     */
    private CountDownTimer timer;

    /**
     * Stores the label under the "from" key, which initializeVariate reads back. The label must
     * match one of the switch cases for a list adapter and request type to be set up.
     */
    public static FavListFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        FavListFrag fragment = new FavListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeVariate() {
        // Without arguments, from keeps its inherited value. A switch on a null String in
        // initializeView or requestCustomeRefreshObservable would throw NullPointerException.
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // Every favourites list tags its adapter with "收藏" except the two community-style labels.
        // Those share StateAdapter and pass their own label so the adapter can tell them apart. A
        // label matching no case leaves adapter as it was.
        switch (from) {
            case "商品":
                adapter = new GoodsAllAdapter(dataList);
                adapter.setFrom("收藏");
                break;
            case "秒杀商品":
                adapter = new GoodsMiaoshaAdapter(dataList);
                adapter.setFrom("收藏");
                break;
            case "拼团商品":
                adapter = new GoodsPinAdapter(dataList);
                adapter.setFrom("收藏");
                break;
            case "领养":
                adapter = new YangAdapter(dataList);
                adapter.setFrom("收藏");
                break;
            case "寄养":
                adapter = new JiAdapter(dataList);
                adapter.setFrom("收藏");
                break;
            case "招聘培训":
                adapter = new TrainAdapter(dataList);
                adapter.setFrom("收藏");
                break;
            case "寻医问诊":
                adapter = new StateAdapter(dataList);
                adapter.setFrom("寻医问诊");
                break;
            case "宠物社区":
                adapter = new StateAdapter(dataList);
                adapter.setFrom("宠物社区");
                break;
            case "社区资讯":
                adapter = new NewsAdapter(dataList);
                adapter.setFrom("收藏");
                break;
        }
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Maps each label to the type value the favourites request sends; for example, 秒杀商品 puts
        // "9". A label matching no case adds no type key. fastjson converts params to JSON before
        // it is passed to the API call.
        switch (from) {
            case "商品":
                params.put("type", "1");
                break;
            case "秒杀商品":
                params.put("type", "9");
                break;
            case "拼团商品":
                params.put("type", "8");
                break;
            case "领养":
                params.put("type", "2");
                break;
            case "寄养":
                params.put("type", "3");
                break;
            case "招聘培训":
                params.put("type", "4");
                break;
            case "寻医问诊":
                params.put("type", "5");
                break;
            case "社区资讯":
                params.put("type", "6");
                break;
            case "宠物社区":
                params.put("type", "7");
                break;
        }
        return apiService.requestFavList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Appends rather than replaces, so any clearing between refreshes must happen before this
        // call. JSON.parseArray turns the result string into SuperBean items.
        dataList.addAll(JSON.parseArray(result, SuperBean.class));
        adapter.notifyDataSetChanged();
        // isBlank runs before equals, and only the 商品 list gets the redraw timer.
        if (!ZStringUtil.isBlank(from) && from.equals("商品")) {
            // Cancelling the old timer first keeps a single timer running when the list is
            // refreshed again.
            if (timer != null) {
                timer.cancel();
            }
            // Redraws the list every second for a day
            timer = new CountDownTimer(24 * 3600 * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The null check means a tick arriving when no adapter is set does nothing
                    // instead of throwing.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            timer.start();
        }
    }

    @Override
    protected void onRefreshFail(String message) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the view binder's unbind when the view goes away,
        // while the fragment and its timer may still live on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the whole
        // fragment lifetime, including while its view is destroyed.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Stops the redraw ticks so they no longer run after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Events are delivered on the main thread, so resetRefresh may touch views. Flags 260, 261 and
     * 258 each trigger one reset, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 260) {
            resetRefresh();
        }
        if (event.getFlag() == 261) {
            resetRefresh();
        }
        if (event.getFlag() == 258) {
            resetRefresh();
        }
    }
}
