/*
 * Connects the views in a RegisterAct's layout to the activity's package-visible fields, and
 * disconnects them again. bind finds each required view by id in the source and casts it to the
 * declared type of its field before assigning it. For tvCode and tvLogin, bind also attaches a
 * debounced click listener that passes the clicked view to the activity's onClick, which branches
 * on the view id. unbind sets every field that bind filled back to null. RegisterAct runs bind
 * through ButterKnife.bind in onCreate, so the fields are null until then.
 */
package com.cyreto.compass.petapp.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class RegisterAct$$ViewBinder<T extends RegisterAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; after a cast it still holds the raw View, so click
    // listeners can be attached to it.
    View view;
    // The last argument names the field in the error ButterKnife raises when the id is missing
    // from the layout, so a renamed id fails fast here.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so no cast is needed.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // The description mentions the method as well, because this view is both assigned and given a
    // click handler.
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPsd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.etPsd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.etPsdSure, "field 'etPsdSure'");
    target.etPsdSure = finder.castView(view, R.id.etPsdSure, "field 'etPsdSure'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    // The same debouncing applies to the register button, so a double tap cannot submit two
    // registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbUser, "field 'rbUser'");
    target.rbUser = finder.castView(view, R.id.rbUser, "field 'rbUser'");
    view = finder.findRequiredView(source, R.id.rbCoach, "field 'rbCoach'");
    target.rbCoach = finder.castView(view, R.id.rbCoach, "field 'rbCoach'");
    // The checked-change listener on this group is set in RegisterAct.initializeView, which maps
    // the rbUser and rbCoach ids to an account type.
    view = finder.findRequiredView(source, R.id.rbType, "field 'rbType'");
    target.rbType = finder.castView(view, R.id.rbType, "field 'rbType'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field stops the activity from holding the views after unbind; unbind leaves
    // the listeners on the views in place.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etName = null;
    target.etPsd = null;
    target.etPsdSure = null;
    target.tvLogin = null;
    target.rbUser = null;
    target.rbCoach = null;
    target.rbType = null;
  }
}
