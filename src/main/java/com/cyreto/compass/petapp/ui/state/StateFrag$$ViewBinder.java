/*
 * Connects the views of a StateFrag layout to that fragment's package-private fields and routes
 * the search row's clicks back to the fragment. bind looks up each id in the source view, casts it
 * to the field's type and assigns it. findRequiredView fails with the quoted description if an id
 * is absent, so every listed view must exist in the inflated layout. unbind nulls the same six
 * fields so the fragment keeps no views after its view is torn down.
 */
package com.cyreto.compass.petapp.ui.state;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;

public class StateFrag$$ViewBinder<T extends StateFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        View view = (View) finder.findRequiredView(source, R.id.llSearchCommon, "field 'llSearchCommon' and method 'onClick'");
        target.llSearchCommon = (LinearLayout) finder.castView(view, R.id.llSearchCommon, "field 'llSearchCommon'");
        // The debouncing listener drops clicks that arrive while an earlier one is still being
        // handled, so a quick burst of taps reaches the fragment's argument-less onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.banner = (BGABanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.rvCommonRefresh = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'"), R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.llSearchCommon = null;
        target.banner = null;
        target.rvCommonRefresh = null;
        target.mSwipeRefreshLayout = null;
    }
}
