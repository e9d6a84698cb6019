/*
 * Wires the second reset screen to its layout. bind finds the toolbar, divider, remind view,
 * network-status row, both password inputs and the submit button, casting each one to its field
 * type, and unbind nulls all seven fields. A click on tvSubmit calls the activity's no-argument
 * onClick, so the clicked view is not passed along.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class ForgetPayPsd2Act$$ViewBinder<T extends com.cyreto.compass.petapp.ui.mineshop.pay.ForgetPayPsd2Act> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is stored without castView because the field is declared as a plain View.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etPayPsd1, "field 'etPayPsd1'");
    target.etPayPsd1 = finder.castView(view, R.id.etPayPsd1, "field 'etPayPsd1'");
    view = finder.findRequiredView(source, R.id.etPayPsd2, "field 'etPayPsd2'");
    target.etPayPsd2 = finder.castView(view, R.id.etPayPsd2, "field 'etPayPsd2'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so one quick double tap cannot send the reset request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etPayPsd1 = null;
    target.etPayPsd2 = null;
    target.tvSubmit = null;
  }
}
