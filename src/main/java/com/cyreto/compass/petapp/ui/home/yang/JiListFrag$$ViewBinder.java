/*
 * Connects JiListFrag's three view fields to their views in the given source, and clears them
 * again. bind looks up each id through the finder, which requires the view to be present, and
 * casts it to the field's type. unbind sets the same three fields to null so the fragment no
 * longer holds those views.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.petapp.R;

public class JiListFrag$$ViewBinder<T extends com.cyreto.compass.petapp.ui.home.yang.JiListFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = (RecyclerView) finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (BGABanner) finder.castView(view, R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
    target.banner = null;
  }
}
