/*
 * Binds the commission screen. bind finds eleven views by id: the balance and referral-count
 * labels, the header image, the list, the swipe-refresh container, the shadow container, the
 * toolbar and the status views. Each is assigned to the activity field of the same name, and
 * unbind nulls all eleven. Only tvTixian gets a click handler, which calls the activity's
 * no-argument onClick.
 */
package com.cyreto.compass.petapp.ui.mineshop.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class MineMoneyAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.mineshop.pay.MineMoneyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // Each lookup throws if its id is missing from the layout, and castView throws if the view's
    // class does not fit the field, so layout ids and field types must stay in step.
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvCountPeople, "field 'tvCountPeople'");
    target.tvCountPeople = finder.castView(view, R.id.tvCountPeople, "field 'tvCountPeople'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
    target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
    view = finder.findRequiredView(source, R.id.tvTixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = finder.castView(view, R.id.tvTixian, "field 'tvTixian'");
    // Wrapped in DebouncingOnClickListener, so a rapid double tap opens TixianAct once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped, because the activity's onClick takes no argument and always
        // opens TixianAct.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // Assigned directly, with no cast, since lineNav is a plain View field.
    target.lineNav = view;
  }

  @Override
  public void unbind(T target) {
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.ivTop = null;
    target.tvCount = null;
    target.tvCountPeople = null;
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
    target.shContainer = null;
    target.tvTixian = null;
    target.znzToolBar = null;
    target.lineNav = null;
  }
}
