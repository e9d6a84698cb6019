/*
 * Fills NewsListAct's package-visible view fields from a layout source and clears them again. bind
 * looks up each id with the ButterKnife Finder, casts the view to the field's type, and hooks the
 * search row's clicks to the activity's no-argument onClick. unbind nulls the same eight fields.
 * The activity can use these fields only after bind has run and until unbind runs.
 */
package com.cyreto.compass.petapp.ui.home.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class NewsListAct$$ViewBinder<T extends NewsListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and uses the quoted description
    // to name the field in the failure message. Every lookup below follows the same pattern.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so no cast is needed.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // The description names both the field and the method because this one view supplies the
    // llSearchCommon field and also drives the click handler attached below.
    view = finder.findRequiredView(source, R.id.llSearchCommon, "field 'llSearchCommon' and method 'onClick'");
    target.llSearchCommon = (LinearLayout) finder.castView(view, R.id.llSearchCommon, "field 'llSearchCommon'");
    // DebouncingOnClickListener drops rapid repeat taps. The surviving tap calls onClick(), which
    // opens the search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bannerMenu, "field 'bannerMenu'");
    target.bannerMenu = (BGABanner) finder.castView(view, R.id.bannerMenu, "field 'bannerMenu'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = (RecyclerView) finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field that bind set keeps the activity from holding on to its views once they
    // are released.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llSearchCommon = null;
    target.bannerMenu = null;
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
  }
}
