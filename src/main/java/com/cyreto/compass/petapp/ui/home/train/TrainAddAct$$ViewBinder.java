/*
 * Connects TrainAddAct's view fields to the inflated layout through ButterKnife. bind looks up
 * each view by its resource id, casts it to the field's type and stores it on the target. It also
 * wires the four clickable views to the target's single onClick. unbind clears the same fields, so
 * bind must run before the activity touches any of them, and unbind only after it stops using
 * them.
 */
package com.cyreto.compass.petapp.ui.home.train;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

/**
 * Typed on T so one binder serves TrainAddAct and any subclass of it. It writes the target's
 * fields directly, so those fields can't be private in the activity.
 */
public class TrainAddAct$$ViewBinder<T extends TrainAddAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description if the id is absent from
    // source. A layout missing any of these views therefore stops binding at once rather than
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // No cast here, because the field is declared as a plain View.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled. The clicked view is passed through so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onClick'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.llMap, "field 'llMap' and method 'onClick'");
    target.llMap = finder.castView(view, R.id.llMap, "field 'llMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvType = null;
    target.llType = null;
    target.uploadImageLayout = null;
    target.etRemark = null;
    target.tvSubmit = null;
    target.etTitle = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.etAddress = null;
    target.llMap = null;
    target.etPhone = null;
  }
}
