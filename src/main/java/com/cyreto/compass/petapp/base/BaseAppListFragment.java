package com.cyreto.compass.petapp.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The fragment form of BaseAppListActivity: same paging and refresh, the first page requested
 * once the fragment's view is set up.
 */
public abstract class BaseAppListFragment<T> extends BaseAppFragment {
    protected List<T> dataList = new ArrayList<>();
    protected BaseAppAdapter adapter;
    protected Map<String, String> params = new HashMap<>();
    protected RecyclerView rvRefresh;
    /** Filled by the fragments from their arguments "from" and "id". */
    protected String from;

    private final RefreshPager pager = new RefreshPager(params, dataList, new RefreshPager.Source() {
        @Override
        public Observable<ResponseBody> request() {
            return requestCustomeRefreshObservable();
        }

        @Override
        public void onSuccess(String listJson) {
            onRefreshSuccess(listJson);
        }

        @Override
        public void onFail(String msg) {
            onRefreshFail(msg);
        }
    });

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    protected abstract void onRefreshSuccess(String listJson);

    protected abstract void onRefreshFail(String msg);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rvRefresh = pager.attach(view, getLayoutManager(), mModel);
        super.onViewCreated(view, savedInstanceState);
        resetRefresh();
    }

    /**
     * Loads the list again from page 1.
     */
    public void resetRefresh() {
        pager.refresh();
    }
}
