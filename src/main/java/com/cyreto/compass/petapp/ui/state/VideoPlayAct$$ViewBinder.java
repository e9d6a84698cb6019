/*
 * Binds VideoPlayAct's five view fields to layout views by id, and nulls them again in unbind.
 */
package com.cyreto.compass.petapp.ui.state;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class VideoPlayAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.state.VideoPlayAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the field description in its failure message; lineNav is assigned as a
    // plain View, and the other fields are cast to their declared types.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.detailPlayer, "field 'detailPlayer'");
    target.detailPlayer = finder.castView(view, R.id.detailPlayer, "field 'detailPlayer'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity keeps no views after unbinding.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.detailPlayer = null;
  }
}
