/*
 * Fragment listing a post's comments. newInstance stores from and id as arguments, and
 * initializeVariate copies them into the base fields. Each request built by
 * requestCustomeRefreshObservable derives the comment type from from. Results are appended to
 * dataList and shown through CommentStateAdapter, and an EventRefresh with flag 256 restarts
 * loading while the fragment exists.
 */
package com.cyreto.compass.petapp.ui.state;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.CommentStateAdapter;
import com.cyreto.compass.petapp.base.BaseAppListFragment;
import com.cyreto.compass.petapp.bean.SuperBean;
import com.cyreto.compass.petapp.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The top-level comments of one post with their replies (fkId = the post id; comment type "1"
 * for 寻医问诊 posts, "2" for the others, as CommentPopAct saves them), reloaded on flag 256.
 */
public class StateCommentFrag extends BaseAppListFragment<SuperBean> {

    /**
     * Use this rather than the constructor: the values travel in the arguments Bundle, which the
     * framework keeps when it recreates the fragment.
     */
    public static StateCommentFrag newInstance(String from, String id) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putString("id", id);
        StateCommentFrag fragment = new StateCommentFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments, such as a fragment built directly, from and id keep whatever values
        // the base class gives them.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            id = getArguments().getString("id");
        }
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        adapter = new CommentStateAdapter(dataList);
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
        params.put("fkId", id);
        // The type is "1" only when from is not blank and contains 寻医问诊; any other source or a
        // blank from gives "2". The blank check comes first, so contains is never reached when
        // ZStringUtil.isBlank reports true.
        params.put("type", !ZStringUtil.isBlank(from) && from.contains("寻医问诊") ? "1" : "2");
        return apiService.requestCommentList(JSON.toJSON(params));
    }

    @Override
    protected void onRefreshSuccess(String listJson) {
        // Items are appended to dataList, not swapped in, before the adapter redraws.
        dataList.addAll(JSON.parseArray(listJson, SuperBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String msg) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events stop reaching a destroyed fragment.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 256) {
            resetRefresh();
        }
    }
}
