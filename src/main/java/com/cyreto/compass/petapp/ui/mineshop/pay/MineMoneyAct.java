/*
 * Shows the user's commission. loadDataFromServer fetches a summary and fills the balance and
 * referral-count labels. Meanwhile the list handling inherited from BaseAppListActivity fetches
 * bill records through requestBillList, and onRefreshSuccess appends them into a BillAdapter. The
 * tvTixian button opens TixianAct. Between onCreate and onDestroy the activity is registered on
 * the event bus, and on flag 257 it reloads the summary and restarts the list.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.BillAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MineMoneyAct extends BaseAppListActivity {

    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ImageView ivTop;
    TextView tvCount;
    TextView tvCountPeople;
    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ZnzShadowLayout shContainer;
    TextView tvTixian;
    ZnzToolBar znzToolBar;
    View lineNav;
    private SuperBean bean;

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的佣金");
        ImmersionBar.with(this).statusBarColor(R.color.white).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initializeView() {
        // ivTop is sized from the device width together with the fixed pair 1125 and 1488. The
        // adapter is then built over the inherited dataList, so later additions to that list
        // appear after notifyDataSetChanged.
        mDataManager.setViewFrameLayoutParams(ivTop, mDataManager.getDeviceWidth(activity), 1125, 1488);
        adapter = new BillAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        HashMap<String, String> params = new HashMap<>();
        // params here is an empty local map, separate from the inherited params used for bill
        // requests.
        mModel.request(apiService.requestMineMoney(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // The label values come from object.userBalance.balance and object.myRecommendNum
                // of the response, and the parsed bean is kept in the field.
                bean = JSON.parseObject(jsonObject.getString("object"), SuperBean.class);
                mDataManager.setValueToView(tvCount, bean.getUserBalance().getBalance());
                mDataManager.setValueToView(tvCountPeople, bean.getMyRecommendNum());
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        }, 3);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Uses the inherited params map rather than the local one in loadDataFromServer.
        return apiService.requestBillList(params);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void onRefreshFail(String content) {

    }

    @Override
    protected void onRefreshSuccess(String content) {
        // content is parsed as a JSON array of SuperBean and appended. This method never clears
        // dataList, so entries from earlier calls remain unless the list is cleared elsewhere.
        dataList.addAll(JSON.parseArray(content, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_score, 4};
    }

    public void onClick() {
        gotoActivity(TixianAct.class);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 257:
                // Reloads the header figures, then calls the inherited resetRefresh to restart the
                // bill list; other flags are ignored.
                loadDataFromServer();
                resetRefresh();
                break;
        }
    }
}
