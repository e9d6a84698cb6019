/*
 * Binds the three views YangListFrag uses from its inflated layout: the list RecyclerView, the
 * SwipeRefreshLayout and the banner. bind looks up each id with findRequiredView, which throws if
 * the id is absent, and then casts the view to the field's type. unbind sets the same three fields
 * back to null.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.petapp.R;

public class YangListFrag$$ViewBinder<T extends YangListFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
  }

  /**
   * YangListFrag.onDestroyView reaches this through ButterKnife.unbind, so the fragment keeps no
   * view references once its view is gone.
   */
  @Override
  public void unbind(T target) {
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
    target.banner = null;
  }
}
