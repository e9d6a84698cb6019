/*
 * Connects TrainDetailAct's view fields to the views in its layout and sends taps on five of them
 * to the activity's onClick(View). bind looks up each view by resource id, casts it to the field's
 * type and stores it on the target. It also attaches a debounced click listener to llAddress,
 * llPhone, llFav, llZan and tvSubmit. unbind reverses the field assignments so the activity stops
 * holding the views. bind must run before any code reads these fields, and the fields are null
 * again after unbind.
 */
package com.cyreto.compass.petapp.ui.home.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class TrainDetailAct$$ViewBinder<T extends TrainDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to whatever view
    // it holds at that moment. A setOnClickListener line must therefore stay directly after its
    // own findRequiredView and cast.
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the source. A
    // layout lacking any of these ids therefore fails here at bind time rather than later through
    // a null field.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is kept as a plain View, so it needs no castView step.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (BGABanner) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvShop, "field 'tvShop'");
    target.tvShop = (TextView) finder.castView(view, R.id.tvShop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
    target.llAddress = (LinearLayout) finder.castView(view, R.id.llAddress, "field 'llAddress'");
    // All five clickable views share one target method, and TrainDetailAct.onClick tells them
    // apart by view id. ButterKnife's DebouncingOnClickListener ignores a tap that arrives while
    // an earlier one is still being handled, and this happens before the activity's own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onClick'");
    target.llPhone = (LinearLayout) finder.castView(view, R.id.llPhone, "field 'llPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = (WebViewWithProgress) finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
    view = finder.findRequiredView(source, R.id.tvCountFav, "field 'tvCountFav'");
    target.tvCountFav = (TextView) finder.castView(view, R.id.tvCountFav, "field 'tvCountFav'");
    view = finder.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onClick'");
    target.llFav = (LinearLayout) finder.castView(view, R.id.llFav, "field 'llFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCountZan, "field 'tvCountZan'");
    target.tvCountZan = (TextView) finder.castView(view, R.id.tvCountZan, "field 'tvCountZan'");
    view = finder.findRequiredView(source, R.id.llZan, "field 'llZan' and method 'onClick'");
    target.llZan = (LinearLayout) finder.castView(view, R.id.llZan, "field 'llZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSubmit is a TextView but gets the same listener as the layouts; its case in onClick opens
    // the chat screen.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
    target.ivFav = (ImageView) finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'");
    target.ivZan = (ImageView) finder.castView(view, R.id.ivZan, "field 'ivZan'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay on the views and still refer to the
    // target until the views themselves are released.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.banner = null;
    target.tvName = null;
    target.tvShop = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.wvHtml = null;
    target.tvCountFav = null;
    target.llFav = null;
    target.tvCountZan = null;
    target.llZan = null;
    target.tvSubmit = null;
    target.ivFav = null;
    target.ivZan = null;
  }
}
