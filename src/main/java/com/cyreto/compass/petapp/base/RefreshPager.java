/*
 * Drives page-by-page loading for the list base classes, which share their params map and dataList
 * with it. attach wires pull-to-refresh and a scroll listener to the views under a root view. Each
 * request rebuilds params and then asks the Source for its Observable, so the screen adds its
 * filters inside request(). Replies carry a sequence number, so only the newest request's reply is
 * applied. The page's list JSON goes to Source.onSuccess, and afterwards the empty view is shown
 * if dataList is still empty.
 */
package com.cyreto.compass.petapp.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Paging and refresh of the list base classes. Every request starts from cleared params holding
 * only "page" (from 1) and "limit"; the screen then adds its filters. The reply's page.list goes
 * to the screen, after dataList is cleared when it is page 1. Scrolling to the end asks for the
 * next page until a page comes back short; pulling down starts again from page 1.
 */
final class RefreshPager {
    /**
     * Sent as "limit"; a page that returns fewer rows than this ends paging.
     */
    static final int LIMIT = 10;

    interface Source {
        Observable<ResponseBody> request();

        void onSuccess(String listJson);

        void onFail(String msg);
    }

    private final Map<String, String> params;
    /**
     * The screen's list, which is cleared here on page 1 before onSuccess runs and checked
     * afterwards for the empty view.
     */
    private final List<?> dataList;
    private final Source source;
    private BaseModel model;
    private SwipeRefreshLayout swipeRefresh;
    private View remind;
    private int page = 1;
    /**
     * Raised on each request. A reply whose seq is no longer current is dropped, so a
     * pull-to-refresh started during a next-page load wins, and the stale page is never added.
     */
    private int requestSeq;
    /**
     * Blocks further next-page requests from scrolling; refresh ignores it and overrides the
     * running load through requestSeq.
     */
    private boolean loading;
    private boolean hasMore = true;

    RefreshPager(Map<String, String> params, List<?> dataList, Source source) {
        this.params = params;
        this.dataList = dataList;
        this.source = source;
    }

    /**
     * Finds the list views under root and sets up the list; returns the RecyclerView.
     */
    RecyclerView attach(View root, RecyclerView.LayoutManager layoutManager, BaseModel model) {
        this.model = model;
        RecyclerView recyclerView = root.findViewById(R.id.rvCommonRefresh);
        swipeRefresh = root.findViewById(R.id.mSwipeRefreshLayout);
        remind = root.findViewById(R.id.znzRemind);
        if (swipeRefresh != null) {
            // Pulling down always restarts from page 1.
            swipeRefresh.setOnRefreshListener(this::refresh);
        }
        if (recyclerView != null) {
            // A null layout manager falls back to a vertical LinearLayoutManager.
            recyclerView.setLayoutManager(layoutManager != null ? layoutManager
                    : new LinearLayoutManager(root.getContext()));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // Fires only on a downward scroll that has reached the bottom, while more
                    // pages are expected and no request is running; for example, with page 2
                    // loaded it requests page 3.
                    if (dy > 0 && !rv.canScrollVertically(1) && hasMore && !loading) {
                        request(page + 1);
                    }
                }
            });
        }
        return recyclerView;
    }

    void refresh() {
        request(1);
    }

    private void request(final int requestedPage) {
        // Clearing also drops the previous filters, so Source.request must put them back on every
        // call; requesting page 3 leaves "page"="3" and "limit"="10" before the screen adds its
        // own.
        params.clear();
        params.put("page", String.valueOf(requestedPage));
        params.put("limit", String.valueOf(LIMIT));
        final int seq = ++requestSeq;
        loading = true;
        model.request(source.request(), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject reply) {
                super.onSuccess(reply);
                if (seq != requestSeq) {
                    return;
                }
                done();
                // The expected reply shape is {"page":{"list":[...]}}. A missing page or list
                // passes "[]" to the screen and ends paging.
                JSONObject pageObject = JSON.parseObject(reply.getString("page"));
                String list = pageObject == null ? null : pageObject.getString("list");
                JSONArray rows = JSON.parseArray(list);
                if (list == null) {
                    list = "[]";
                }
                // page moves only on success, so a failed next-page request is retried with the
                // same number on the next scroll.
                page = requestedPage;
                // A page of 10 rows keeps hasMore true and one of 7 sets it false; when the last
                // full page has exactly 10 rows, one more request comes back empty and ends
                // paging.
                hasMore = rows != null && rows.size() >= LIMIT;
                // Clearing before onSuccess means page 1 replaces the list while later pages add
                // to it.
                if (requestedPage == 1) {
                    dataList.clear();
                }
                source.onSuccess(list);
                if (remind != null) {
                    remind.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (seq != requestSeq) {
                    return;
                }
                // done also runs on failure, so the spinner stops and a later scroll can try
                // again.
                done();
                source.onFail(msg);
            }
        });
    }

    /**
     * Resets the loading guard and stops the pull-to-refresh spinner; it runs only for the current
     * request's reply.
     */
    private void done() {
        loading = false;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
