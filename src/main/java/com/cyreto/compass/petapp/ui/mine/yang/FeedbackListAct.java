/*
 * Lists the feedback entries for the adoption record in id, using the refresh cycle of
 * BaseAppListActivity. The base class takes its request from requestCustomeRefreshObservable and
 * passes the result string to onRefreshSuccess. onRefreshSuccess appends the entries, gives the
 * first three their labels and keeps the first entry's adoptId for onClick. An EventRefresh with
 * flag 288 restarts the refresh while the activity is registered.
 */
package com.cyreto.compass.petapp.ui.mine.yang;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.FeedbackAdapter;
import com.cyreto.compass.petapp.base.BaseAppListActivity;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Feedback entries for the adoption info in id. The submit button opens the deposit appeal for
 * the adoptId of the first entry.
 */
public class FeedbackListAct extends BaseAppListActivity<SuperBean> {

    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    RecyclerView rvCommonRefresh;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView tvSubmit;

    /**
     * Stays null until a refresh returns at least one entry; onClick refuses to continue while it
     * is blank.
     */
    private String adoptId;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_feedback_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("查看反馈");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events reach this
        // activity only while it exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Other flags are ignored. MineYangAct reacts to the same flag 288, so one post refreshes
        // both screens if both are open.
        if (event.getFlag() == 288) {
            resetRefresh();
        }
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the same dataList that onRefreshSuccess fills, which is why
        // notifyDataSetChanged is enough to show new entries.
        adapter = new FeedbackAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is the base class's shared map, so each refresh overwrites the same key rather
        // than adding a new one.
        params.put("adoptInfoId", id);
        return apiService.requestFeedbackList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Parsed entries are appended to dataList, and the labels below are then set by position
        // over the whole list.
        dataList.addAll(JSON.parseArray(result, SuperBean.class));
        // Only indices 0, 1 and 2 get a label. For example, with four entries the first three are
        // relabeled and the fourth keeps the title it was parsed with.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                dataList.get(i).setTitle("一次反馈");
            }
            if (i == 1) {
                dataList.get(i).setTitle("二次反馈");
            }
            if (i == 2) {
                dataList.get(i).setTitle("三次反馈");
            }
        }
        adapter.notifyDataSetChanged();
        if (!dataList.isEmpty()) {
            // The first entry's adoptId is the one the appeal uses, even when later entries carry
            // other values.
            adoptId = dataList.get(0).getAdoptId();
        }
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick() {
        // A blank adoptId means no entry has loaded yet, so the user sees a toast and no screen
        // opens.
        if (ZStringUtil.isBlank(adoptId)) {
            mDataManager.showToast("暂无反馈信息，无法申诉");
            return;
        }
        Bundle bundle = new Bundle();
        // The appeal screen receives the adoption id under the key "id".
        bundle.putString("id", adoptId);
        gotoActivity(YajinApplyAct.class, bundle);
    }
}
