/*
 * Binds the twenty views that OrderDetailAct declares as package-private fields to views found by
 * ID in the given source, and clears them again on unbind. bind must run before the activity
 * touches any of these fields. unbind leaves every one of them null, which is why the activity's
 * network callback checks rvRecycler for null before drawing.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class OrderDetailAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.mine.order.OrderDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Its value only matters between a find and
    // the cast or assignment that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvTimeLimit, "field 'tvTimeLimit'");
    target.tvTimeLimit = finder.castView(view, R.id.tvTimeLimit, "field 'tvTimeLimit'");
    view = finder.findRequiredView(source, R.id.llTimeLimit, "field 'llTimeLimit'");
    target.llTimeLimit = finder.castView(view, R.id.llTimeLimit, "field 'llTimeLimit'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
    target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tvTui, "field 'tvTui'");
    target.tvTui = finder.castView(view, R.id.tvTui, "field 'tvTui'");
    view = finder.findRequiredView(source, R.id.tvWuliu, "field 'tvWuliu'");
    target.tvWuliu = finder.castView(view, R.id.tvWuliu, "field 'tvWuliu'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.tvPin, "field 'tvPin'");
    target.tvPin = finder.castView(view, R.id.tvPin, "field 'tvPin'");
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvState = null;
    target.tvTimeLimit = null;
    target.llTimeLimit = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.rvRecycler = null;
    target.shContainer = null;
    target.commonRowGroup = null;
    target.tvMore = null;
    target.tvTui = null;
    target.tvWuliu = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.tvPin = null;
  }
}
