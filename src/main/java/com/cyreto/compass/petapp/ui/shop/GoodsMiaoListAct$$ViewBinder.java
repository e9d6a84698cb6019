/*
 * Binds the flash-sale list screen's six views into a GoodsMiaoListAct. bind looks each id up in
 * the source, casts the view to the field type and assigns it, and unbind nulls the same fields.
 * Unlike the cart binder, it attaches no click listeners.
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

public class GoodsMiaoListAct$$ViewBinder<T extends GoodsMiaoListAct> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView and castView fail with the quoted field description when the id is
        // missing from the layout or the view has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        target.lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.rvCommonRefresh = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'"), R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    }

    /**
     * Clearing the fields drops the activity's references to the views once it is unbound.
     */
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.rvCommonRefresh = null;
        target.mSwipeRefreshLayout = null;
    }
}
