/*
 * Assigns a CouponListFrag's list and swipe-refresh views from a bound root view, failing with the
 * field description if either id is missing, and nulls both fields on unbind.
 */
package com.cyreto.compass.petapp.ui.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CouponListFrag$$ViewBinder<T extends CouponListFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in onDestroyView; the fields stay null until the next
    // onCreateView binds again.
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
  }
}
