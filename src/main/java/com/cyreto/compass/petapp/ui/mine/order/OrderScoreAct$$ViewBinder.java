/*
 * Connects OrderScoreAct's view fields to the views of its layout and releases them again. bind
 * looks up each id in the source, casts the view to the field's type and assigns it, and hooks the
 * submit button to the activity's onClick. unbind sets the same fields back to null, so the
 * activity must not use them after that.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class OrderScoreAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.mine.order.OrderScoreAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws, naming the quoted field, when
    // the id is absent, and castView throws when the view has the wrong type, so a layout missing
    // any of these ten ids cannot be bound.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so no cast is needed.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener ignores taps in quick succession, so one submit does not start two
    // uploads. It calls the no-argument onClick and does not pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
    target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above, tvSubmit included; the click listener itself stays on the
    // view.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.star = null;
    target.etContent = null;
    target.uploadImageLayout = null;
    target.tvSubmit = null;
    target.llContainer = null;
    target.shContainer = null;
  }
}
