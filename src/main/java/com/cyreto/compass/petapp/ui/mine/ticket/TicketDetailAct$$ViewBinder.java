/*
 * Assigns TicketDetailAct's view fields from its inflated layout and clears them again in unbind.
 * Every lookup goes through findRequiredView and castView, so a missing id, or a view of another
 * type, throws an exception naming the field. No click listeners are attached, because the screen
 * only displays data.
 */
package com.cyreto.compass.petapp.ui.mine.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class TicketDetailAct$$ViewBinder<T extends TicketDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Fields are assigned in the order they are declared; lineNav is stored without a cast because
    // its field is a plain View.
    target.znzToolBar = finder.castView(finder.<View>findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
    target.lineNav = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.znzRemind = finder.castView(finder.<View>findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
    target.llNetworkStatus = finder.castView(finder.<View>findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.tvState = finder.castView(finder.<View>findRequiredView(source, R.id.tvState, "field 'tvState'"), R.id.tvState, "field 'tvState'");
    target.tvNameCompany = finder.castView(finder.<View>findRequiredView(source, R.id.tvNameCompany, "field 'tvNameCompany'"), R.id.tvNameCompany, "field 'tvNameCompany'");
    target.tvShuihao = finder.castView(finder.<View>findRequiredView(source, R.id.tvShuihao, "field 'tvShuihao'"), R.id.tvShuihao, "field 'tvShuihao'");
    // llShuihao is the row whose visibility the activity toggles based on the tax number; it is
    // separate from the tvShuihao text.
    target.llShuihao = finder.castView(finder.<View>findRequiredView(source, R.id.llShuihao, "field 'llShuihao'"), R.id.llShuihao, "field 'llShuihao'");
    target.tvMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tvMoney, "field 'tvMoney'"), R.id.tvMoney, "field 'tvMoney'");
    target.tvTime = finder.castView(finder.<View>findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvEmail = finder.castView(finder.<View>findRequiredView(source, R.id.tvEmail, "field 'tvEmail'"), R.id.tvEmail, "field 'tvEmail'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind set goes back to null here, so the activity no longer holds references
    // to the views.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvState = null;
    target.tvNameCompany = null;
    target.tvShuihao = null;
    target.llShuihao = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvEmail = null;
  }
}
