/*
 * Binds MapHomeAct's layout views to the activity's fields and wires one click handler. bind looks
 * up each id in source through the finder, casts it to the field's type and stores it. unbind sets
 * the same fields back to null. Each description string names the field, and for the search bar
 * also the method, so a missing or wrongly typed view can be reported by name. MapHomeAct's
 * onCreate runs this binder through ButterKnife.bind(this).
 */
package com.cyreto.compass.petapp.ui.home.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mapapi.map.MapView;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.view.scrolllayout.ScrollLayout;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class MapHomeAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.home.map.MapHomeAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes binding
   * throw instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etSerachMap, "field 'etSerachMap'");
    target.etSerachMap = finder.castView(view, R.id.etSerachMap, "field 'etSerachMap'");
    view = finder.findRequiredView(source, R.id.llSearchEdit, "field 'llSearchEdit'");
    target.llSearchEdit = finder.castView(view, R.id.llSearchEdit, "field 'llSearchEdit'");
    view = finder.findRequiredView(source, R.id.bannerMenu, "field 'bannerMenu'");
    target.bannerMenu = finder.castView(view, R.id.bannerMenu, "field 'bannerMenu'");
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.llSearchResult, "field 'llSearchResult'");
    target.llSearchResult = finder.castView(view, R.id.llSearchResult, "field 'llSearchResult'");
    // This view feeds both a field and a click method, which is why its description names both.
    view = finder.findRequiredView(source, R.id.llSearchCommon, "field 'llSearchCommon' and method 'onClick'");
    target.llSearchCommon = finder.castView(view, R.id.llSearchCommon, "field 'llSearchCommon'");
    // The debouncing listener stops a burst of taps from running onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Delegates to the activity's public onClick(), which switches the screen into search
        // mode.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvDaohang, "field 'tvDaohang'");
    target.tvDaohang = finder.castView(view, R.id.tvDaohang, "field 'tvDaohang'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.llMarkerDetail, "field 'llMarkerDetail'");
    target.llMarkerDetail = finder.castView(view, R.id.llMarkerDetail, "field 'llMarkerDetail'");
    view = finder.findRequiredView(source, R.id.rvRecyclerMarker, "field 'rvRecyclerMarker'");
    target.rvRecyclerMarker = finder.castView(view, R.id.rvRecyclerMarker, "field 'rvRecyclerMarker'");
    view = finder.findRequiredView(source, R.id.scrollLayout, "field 'scrollLayout'");
    target.scrollLayout = finder.castView(view, R.id.scrollLayout, "field 'scrollLayout'");
  }

  /**
   * Clears the same twenty fields that bind filled, in the same order, so the activity stops
   * holding the inflated views.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etSerachMap = null;
    target.llSearchEdit = null;
    target.bannerMenu = null;
    target.mMapView = null;
    target.rvRecycler = null;
    target.llSearchResult = null;
    target.llSearchCommon = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvDaohang = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.llMarkerDetail = null;
    target.rvRecyclerMarker = null;
    target.scrollLayout = null;
  }
}
