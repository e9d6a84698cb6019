/*
 * Connects TrainListAct's list, refresh, toolbar and status views to its fields, and sends taps on
 * the search bar to the activity's no-argument onClick. Each view is looked up as required and
 * cast to its field type. unbind clears the seven fields again.
 */
package com.cyreto.compass.petapp.ui.home.train;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class TrainListAct$$ViewBinder<T extends TrainListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rvCommonRefresh and mSwipeRefreshLayout must exist in the layout; a missing id makes
    // findRequiredView throw during bind.
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = (RecyclerView) finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.llSearchCommon, "field 'llSearchCommon' and method 'onClick'");
    target.llSearchCommon = (LinearLayout) finder.castView(view, R.id.llSearchCommon, "field 'llSearchCommon'");
    // The tapped view is discarded because TrainListAct.onClick takes no parameter. The debouncing
    // listener still filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the search bar's listener stays attached.
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llSearchCommon = null;
  }
}
