/*
 * Binds the ten views of ShangJoinAct's application form from a layout source and clears them
 * again. bind finds each id, casts it to the field's type, and gives the type row and the submit
 * button debounced click listeners. Both listeners call the same onClick(View) with the tapped
 * view, which tells them apart by view id. unbind nulls every field that bind assigned, so the
 * form views can no longer be reached through the activity afterwards.
 */
package com.cyreto.compass.petapp.ui.home.shangwu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class ShangJoinAct$$ViewBinder<T extends ShangJoinAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and uses the quoted description
    // as the field name in the failure message.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View and needs no cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tvType, "field 'tvType'");
    // The description names both the field and the onClick method, since this one view supplies
    // both.
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = (LinearLayout) finder.castView(view, R.id.llType, "field 'llType'");
    // The debouncing listener ignores rapid repeat taps and passes the tapped view on, so onClick
    // can switch on its id to open the type picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = (EditText) finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    // etName and etPhone use the library's EditTextWithDel type, while etRemark is a plain
    // EditText.
    target.etName = (EditTextWithDel) finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditTextWithDel) finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // Same routing as the type row. Here the id sends onClick to the validate-and-submit branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared, including both click-bearing views.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvType = null;
    target.llType = null;
    target.etRemark = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubmit = null;
  }
}
