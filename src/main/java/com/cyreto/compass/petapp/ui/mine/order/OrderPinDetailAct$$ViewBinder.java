/*
 * Binds the group order detail screen's views into the activity's fields and wires its submit
 * button. bind looks each id up in the given source, casts it to the field's declared type and
 * assigns it, so every id listed must exist in the inflated layout. unbind clears the same fields
 * back to null. The activity's countdown ticks check tvDay for null, so once unbind has cleared
 * the fields those ticks return without touching any view.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

public class OrderPinDetailAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.mine.order.OrderPinDetailAct> implements ButterKnife.ViewBinder<T> {

  /**
   * The description string passed with each id is used only in the exception raised when a
   * required view is missing or has the wrong type, where it names the field so the broken binding
   * can be found.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails straight away on a missing id instead of leaving the field null, so
    // the layout ids and this list of fields have to be changed together.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    target.tvPriceOrgain = finder.castView(view, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    view = finder.findRequiredView(source, R.id.rvUser, "field 'rvUser'");
    target.rvUser = finder.castView(view, R.id.rvUser, "field 'rvUser'");
    view = finder.findRequiredView(source, R.id.tvCountDiff, "field 'tvCountDiff'");
    target.tvCountDiff = finder.castView(view, R.id.tvCountDiff, "field 'tvCountDiff'");
    view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tvHour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tvHour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tvMin, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tvMin, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.tvSec, "field 'tvSec'");
    target.tvSec = finder.castView(view, R.id.tvSec, "field 'tvSec'");
    view = finder.findRequiredView(source, R.id.llTimeTG, "field 'llTimeTG'");
    target.llTimeTG = finder.castView(view, R.id.llTimeTG, "field 'llTimeTG'");
    view = finder.findRequiredView(source, R.id.llPing, "field 'llPing'");
    target.llPing = finder.castView(view, R.id.llPing, "field 'llPing'");
    // This is the only view bound both to a field and to a handler, and its description names both
    // uses so a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap calls onClick once and opens a single share popup.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            // Calls the activity's no-argument onClick; the clicked view itself is not passed on.
            target.onClick();
          }
        });
    view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
    target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
    view = finder.findRequiredView(source, R.id.tvEnd, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tvEnd, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tvPing, "field 'tvPing'");
    target.tvPing = finder.castView(view, R.id.tvPing, "field 'tvPing'");
    view = finder.findRequiredView(source, R.id.tvPMoney, "field 'tvPMoney'");
    target.tvPMoney = finder.castView(view, R.id.tvPMoney, "field 'tvPMoney'");
    view = finder.findRequiredView(source, R.id.tvPState, "field 'tvPState'");
    target.tvPState = finder.castView(view, R.id.tvPState, "field 'tvPState'");
    view = finder.findRequiredView(source, R.id.tvPTime, "field 'tvPTime'");
    target.tvPTime = finder.castView(view, R.id.tvPTime, "field 'tvPTime'");
    view = finder.findRequiredView(source, R.id.shPingSuccess, "field 'shPingSuccess'");
    target.shPingSuccess = finder.castView(view, R.id.shPingSuccess, "field 'shPingSuccess'");
    view = finder.findRequiredView(source, R.id.tvGuige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tvGuige, "field 'tvGuige'");
  }

  /**
   * Nulls every field that bind assigned, releasing the activity's references to its views; the
   * click listener set on tvSubmit stays on that view and is not removed here.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvState = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvPriceOrgain = null;
    target.rvUser = null;
    target.tvCountDiff = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.llTimeTG = null;
    target.llPing = null;
    target.tvSubmit = null;
    target.shContainer = null;
    target.tvEnd = null;
    target.tvPing = null;
    target.tvPMoney = null;
    target.tvPState = null;
    target.tvPTime = null;
    target.shPingSuccess = null;
    target.tvGuige = null;
  }
}
