/*
 * Connects OrderTabAct's toolbar, divider, remind view, network status bar, tab layout and pager
 * to the layout's views by id, and nulls them again in unbind. Each lookup throws if its id is
 * missing or the view has the wrong type.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class OrderTabAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.mine.order.OrderTabAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    // The view with id lineNav is stored in the field named line, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.lineNav, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, the activity's view fields are null and must not be used.
    target.znzToolBar = null;
    target.line = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
