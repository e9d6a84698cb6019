/*
 * Binds the explanation screen's toolbar, nav line, remind view, network status layout and web
 * view into a TixianIntroAct, casting each view to its field type. unbind clears all five fields.
 * Each lookup is required, so the layout the activity uses must contain every one of these ids.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class TixianIntroAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.mineshop.pay.TixianIntroAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // wvHtml is the view that the activity fills with the dictionary text.
    view = (View) finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = (WebViewWithProgress) finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.wvHtml = null;
  }
}
