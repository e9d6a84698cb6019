/*
 * Copies the views of the user settings layout into UserOptionAct's fields and routes taps on the
 * complaint row to the activity. bind looks up each view by id with findRequiredView, which fails
 * with an error naming the field if the view is absent, then casts it to the field's type. unbind
 * sets every field that bind filled back to null.
 */
package com.cyreto.compass.petapp.ui.mine.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class UserOptionAct$$ViewBinder<T extends UserOptionAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.swBlack, "field 'swBlack'");
    target.swBlack = finder.castView(view, R.id.swBlack, "field 'swBlack'");
    view = finder.findRequiredView(source, R.id.llTousu, "field 'llTousu' and method 'onClick'");
    target.llTousu = finder.castView(view, R.id.llTousu, "field 'llTousu'");
    // The debouncing listener ignores a tap that comes right after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.swBlack = null;
    target.llTousu = null;
  }
}
