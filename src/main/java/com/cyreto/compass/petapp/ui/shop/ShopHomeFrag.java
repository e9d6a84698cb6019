/*
 * Shows the shop home screen: an image banner, a short Miao list, a short Pin list and a
 * two-column goods grid. loadDataFromServer fills them with four independent server requests, and
 * pull-to-refresh runs it again. Each list is owned by the fragment and handed to its adapter in
 * initializeView. Each successful response clears and refills that same list and then notifies the
 * adapter. A 24-hour CountDownTimer redraws the Miao list every second; it is replaced on each
 * Miao response and cancelled in onDestroy. Because responses arrive asynchronously, callbacks
 * test the bound views for null before touching them.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.GoodsGridAdapter;
import com.cyreto.compass.petapp.adapter.GoodsMiaoshaAdapter;
import com.cyreto.compass.petapp.adapter.GoodsPinAdapter;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.petapp.bean.BannerBean;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ShopHomeFrag extends BaseAppFragment {
    /**
     * Filled by ShopHomeFrag$$ViewBinder in onCreateView and set to null in onDestroyView.
     */
    BGABanner banner;
    LinearLayout llMore1;
    RecyclerView rvMiao;
    LinearLayout llMore2;
    RecyclerView rvPin;
    LinearLayout llMore3;
    RecyclerView rvGoods;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout llHuodong;

    /**
     * Shared by reference with the adapters, so responses must change these lists in place rather
     * than assign new ones, or the adapters would keep showing the old lists.
     */
    private List<SuperBean> listGoods = new ArrayList<>();
    private List<SuperBean> listMiao = new ArrayList<>();
    private List<SuperBean> listPin = new ArrayList<>();
    private GoodsGridAdapter adapter;
    private GoodsMiaoshaAdapter adapterMiao;
    private GoodsPinAdapter adapterPin;
    /**
     * At most one instance is live, because each Miao response cancels the previous timer before
     * creating the next.
     */
    private CountDownTimer timer;

    private List<BannerBean> bannerBeanList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_shop_home};
    }

    @Override
    protected void initializeView() {
        // Adapters are created once per view and keep the fragment's lists; the request callbacks
        // only call notifyDataSetChanged, so they rely on these adapters existing.
        adapterMiao = new GoodsMiaoshaAdapter(listMiao);
        rvMiao.setLayoutManager(new LinearLayoutManager(activity));
        rvMiao.setAdapter(adapterMiao);
        rvMiao.setNestedScrollingEnabled(false);

        adapterPin = new GoodsPinAdapter(listPin);
        rvPin.setLayoutManager(new LinearLayoutManager(activity));
        rvPin.setAdapter(adapterPin);
        rvPin.setNestedScrollingEnabled(false);

        adapter = new GoodsGridAdapter(listGoods);
        rvGoods.setLayoutManager(new GridLayoutManager(activity, 2));
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);

        // Width is the device width minus 30 dp, and height keeps a 351:170 ratio. For example, a
        // 1080 px wide device at 3x density gives width 1080 - 90 = 990 and height (int)(990 * 170
        // / 351f) = 479.
        int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(10 * 3);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) (width * 170 / 351f));
        // Margins are 15 dp per side, so left plus right equals the 30 dp taken off the width.
        layoutParams.topMargin = DipUtil.dip2px(15);
        layoutParams.leftMargin = DipUtil.dip2px(15);
        layoutParams.rightMargin = DipUtil.dip2px(15);
        layoutParams.bottomMargin = DipUtil.dip2px(15);
        banner.setLayoutParams(layoutParams);
        mSwipeRefreshLayout.setColorSchemeColors(mDataManager.getColor(R.color.status_color));
        // A refresh reruns all four requests, but only the banner request's callbacks stop the
        // spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataFromServer();
            }
        });
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void loadDataFromServer() {
        // 1、商品列表
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1, up to 100 hot goods of type 1, sorted by is_hot_sort. The Miao and Pin
        // requests below differ only in type (3 and 2) and in a limit of 3.
        map.put("limit", "100");
        map.put("page", "1");
        map.put("type", "1");
        map.put("isHot", "1");
        map.put("orderColumn", "is_hot_sort");
        mModel.request(apiService.requestGoodsList(JSON.toJSON(map)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject retObj) {
                super.onSuccess(retObj);
                // A blank page.list leaves the previously shown goods untouched rather than
                // emptying the grid.
                if (ZStringUtil.isBlank(JSON.parseObject(retObj.getString("page")).getString("list")))
                    return;
                listGoods.clear();
                listGoods.addAll(JSON.parseArray(JSON.parseObject(retObj.getString("page")).getString("list"), SuperBean.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
        // 2、秒杀商品列表
        Map<String, Object> map2 = new HashMap<>();
        map2.put("limit", "3");
        map2.put("page", "1");
        map2.put("type", "3");
        map2.put("isHot", "1");
        map2.put("orderColumn", "is_hot_sort");
        mModel.request(apiService.requestGoodsList(JSON.toJSON(map2)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject retObj) {
                super.onSuccess(retObj);
                if (ZStringUtil.isBlank(JSON.parseObject(retObj.getString("page")).getString("list")))
                    return;
                listMiao.clear();
                listMiao.addAll(JSON.parseArray(JSON.parseObject(retObj.getString("page")).getString("list"), SuperBean.class));
                adapterMiao.notifyDataSetChanged();
                // If the view is gone by the time the response arrives, the list is still refilled
                // but no timer is started.
                if (rvMiao == null)
                    return;
                // Cancelling the old timer first keeps repeated refreshes from stacking several
                // per-second timers.
                if (timer != null) {
                    timer.cancel();
                }
                // Runs for 86,400,000 ms with a 1,000 ms interval, so the Miao adapter rebinds
                // about 86,400 times unless cancelled. onFinish does nothing.
                timer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (adapterMiao != null) {
                            adapterMiao.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
        // 3、团购商品列表
        Map<String, Object> map3 = new HashMap<>();
        map3.put("limit", "3");
        map3.put("page", "1");
        map3.put("type", "2");
        map3.put("isHot", "1");
        map3.put("orderColumn", "is_hot_sort");
        mModel.request(apiService.requestGoodsList(JSON.toJSON(map3)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject retObj) {
                super.onSuccess(retObj);
                if (ZStringUtil.isBlank(JSON.parseObject(retObj.getString("page")).getString("list")))
                    return;
                listPin.clear();
                listPin.addAll(JSON.parseArray(JSON.parseObject(retObj.getString("page")).getString("list"), SuperBean.class));
                adapterPin.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });

        // 4、广告列表
        Map<String, Object> map5 = new HashMap<>();
        map5.put("limit", "200");
        map5.put("page", "1");
        // openType is sent as an integer, while every value in the goods requests is a string.
        map5.put("openType", 2);
        mModel.request(apiService.requestBannerList(JSON.toJSON(map5)), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject retObj) {
                super.onSuccess(retObj);
                // Stops the refresh spinner 400 ms after any successful banner response, on the
                // main thread, when the one-shot timer completes. It runs even when the view is
                // gone, hence its own null check.
                Observable.timer(400, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnCompleted(() -> {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }).subscribe();
                // A destroyed view or a blank list leaves the earlier banner items in place.
                if (banner == null)
                    return;
                if (ZStringUtil.isBlank(JSON.parseObject(retObj.getString("page")).getString("list")))
                    return;
                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(JSON.parseObject(retObj.getString("page")).getString("list"), BannerBean.class));
                // setData supplies the item layout and the list; the adapter fills each page and
                // the delegate handles taps.
                banner.setData(R.layout.banner_home, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {

                    @Override
                    public void fillBannerItem(BGABanner bgaBanner, FrameLayout itemView, BannerBean model, int position) {
                        LinearLayout llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
                        // Each item container repeats the banner's own size rule from
                        // initializeView: device width minus 30 dp, with a 351:170 height.
                        int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(10 * 3);
                        llContainer.setLayoutParams(new FrameLayout.LayoutParams(width, (int) (width * 170 / 351f)));
                        HttpImageView ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);

                        // The banner image URL is passed with 8 to loadRoundImage, and appUtils
                        // then adds a shadow to the container.
                        ivImage.loadRoundImage(model.getBannerImg(), 8);
                        appUtils.setShadow(llContainer);
                    }
                });
                banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {

                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        appUtils.doBannerClick(activity, model);
                    }
                });
                // Auto-play is turned off only when exactly one banner item exists; with two or
                // more, the banner's auto-play setting is left as it was.
                if (!bannerBeanList.isEmpty() && bannerBeanList.size() == 1) {
                    banner.setAutoPlayAble(false);
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // On failure the spinner stops at once, without the 400 ms delay used on success.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView has produced the hierarchy, so the view fields
        // are filled from the layout just created.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every view field, which is the state the request callbacks check for.
        ButterKnife.unbind(this);
    }

    /**
     * Receives taps from llMore1, llMore2 and llMore3 through the binder. The first two open the
     * Miao and Pin list screens, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llMore1:
                gotoActivity(GoodsMiaoListAct.class);
                break;
            case R.id.llMore2:
                gotoActivity(GoodsPinListAct.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the per-second redraws once the fragment itself is destroyed, not
        // just its view.
        if (timer != null) {
            timer.cancel();
        }
    }
}
