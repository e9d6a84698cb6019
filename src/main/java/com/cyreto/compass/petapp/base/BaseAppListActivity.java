package com.cyreto.compass.petapp.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Base of the paged list screens: the screen supplies the adapter (over dataList), the request
 * (built on params) and the parsing of each page; paging and refresh are done here. The first
 * page is requested once the screen is set up.
 */
public abstract class BaseAppListActivity<T> extends BaseAppActivity {
    protected List<T> dataList = new ArrayList<>();
    protected BaseAppAdapter adapter;
    protected Map<String, String> params = new HashMap<>();
    protected RecyclerView rvRefresh;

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
    public void onContentChanged() {
        super.onContentChanged();
        if (findViewById(com.cyreto.compass.petapp.R.id.rvCommonRefresh) != null) {
            rvRefresh = pager.attach(getWindow().getDecorView(), getLayoutManager(), mModel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isFinishing()) {
            resetRefresh();
        }
    }

    /**
     * Loads the list again from page 1.
     */
    public void resetRefresh() {
        pager.refresh();
    }
}
