/*
 * Connects GoodsPinListAct's view fields to the views in its layout: bind looks up each one by
 * resource id and casts it to the field's declared type, and unbind clears the same six fields.
 * bind has to run before the activity uses any of these fields.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class GoodsPinListAct$$ViewBinder<T extends GoodsPinListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error that names the field when the id is not in the
        // layout, so every id listed here must exist; castView then converts the found view to the
        // field's type.
        target.znzToolBar = finder.castView(finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        // lineNav is declared as a plain View, so it is assigned without a cast.
        target.lineNav = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = finder.castView(finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = finder.castView(finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.rvCommonRefresh = finder.castView(finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'"), R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every reference that bind set, so the activity stops holding these views once it
        // is unbound.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.rvCommonRefresh = null;
        target.mSwipeRefreshLayout = null;
    }
}
