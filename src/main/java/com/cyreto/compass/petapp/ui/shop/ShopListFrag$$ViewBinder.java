/*
 * Attaches the views of a ShopListFrag to its fields and clears them again on unbind. bind looks
 * up each id in source through the Finder, casts the view to the field's type and stores it on
 * target. The four llMenu containers also get a click listener that forwards to target.onClick,
 * where the view id picks the sort mode. unbind sets every field bound here back to null, so the
 * two methods must change together whenever a field is added or removed.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class ShopListFrag$$ViewBinder<T extends com.cyreto.compass.petapp.ui.shop.ShopListFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; it only carries each found view from
    // findRequiredView to castView and, for the clickable containers, on to setOnClickListener.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tvMenu1, "field 'tvMenu1'");
    target.tvMenu1 = finder.castView(view, R.id.tvMenu1, "field 'tvMenu1'");
    view = finder.findRequiredView(source, R.id.llMenu1, "field 'llMenu1' and method 'onClick'");
    target.llMenu1 = finder.castView(view, R.id.llMenu1, "field 'llMenu1'");
    // The debouncing listener ignores a click that follows an accepted one before the main thread
    // re-enables clicks, across all debounced views, so a fast double tap runs onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMenu2, "field 'tvMenu2'");
    target.tvMenu2 = finder.castView(view, R.id.tvMenu2, "field 'tvMenu2'");
    view = finder.findRequiredView(source, R.id.ivMenuUp2, "field 'ivMenuUp2'");
    target.ivMenuUp2 = finder.castView(view, R.id.ivMenuUp2, "field 'ivMenuUp2'");
    view = finder.findRequiredView(source, R.id.ivMenuDown2, "field 'ivMenuDown2'");
    target.ivMenuDown2 = finder.castView(view, R.id.ivMenuDown2, "field 'ivMenuDown2'");
    view = finder.findRequiredView(source, R.id.llMenu2, "field 'llMenu2' and method 'onClick'");
    target.llMenu2 = finder.castView(view, R.id.llMenu2, "field 'llMenu2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMenu3, "field 'tvMenu3'");
    target.tvMenu3 = finder.castView(view, R.id.tvMenu3, "field 'tvMenu3'");
    view = finder.findRequiredView(source, R.id.ivMenuUp3, "field 'ivMenuUp3'");
    target.ivMenuUp3 = finder.castView(view, R.id.ivMenuUp3, "field 'ivMenuUp3'");
    view = finder.findRequiredView(source, R.id.ivMenuDown3, "field 'ivMenuDown3'");
    target.ivMenuDown3 = finder.castView(view, R.id.ivMenuDown3, "field 'ivMenuDown3'");
    view = finder.findRequiredView(source, R.id.llMenu3, "field 'llMenu3' and method 'onClick'");
    target.llMenu3 = finder.castView(view, R.id.llMenu3, "field 'llMenu3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMenu4, "field 'tvMenu4'");
    target.tvMenu4 = finder.castView(view, R.id.tvMenu4, "field 'tvMenu4'");
    view = finder.findRequiredView(source, R.id.ivMenuUp4, "field 'ivMenuUp4'");
    target.ivMenuUp4 = finder.castView(view, R.id.ivMenuUp4, "field 'ivMenuUp4'");
    view = finder.findRequiredView(source, R.id.ivMenuDown4, "field 'ivMenuDown4'");
    target.ivMenuDown4 = finder.castView(view, R.id.ivMenuDown4, "field 'ivMenuDown4'");
    view = finder.findRequiredView(source, R.id.llMenu4, "field 'llMenu4' and method 'onClick'");
    target.llMenu4 = finder.castView(view, R.id.llMenu4, "field 'llMenu4'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views get no listener; ShopListFrag sets up rvMenu's layout manager, adapter and
    // item clicks itself in initializeView.
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rvMenu, "field 'rvMenu'");
    target.rvMenu = finder.castView(view, R.id.rvMenu, "field 'rvMenu'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy go; any later use of these fields in
    // the fragment hits null, so code running after onDestroyView must not touch them.
    target.tvMenu1 = null;
    target.llMenu1 = null;
    target.tvMenu2 = null;
    target.ivMenuUp2 = null;
    target.ivMenuDown2 = null;
    target.llMenu2 = null;
    target.tvMenu3 = null;
    target.ivMenuUp3 = null;
    target.ivMenuDown3 = null;
    target.llMenu3 = null;
    target.tvMenu4 = null;
    target.ivMenuUp4 = null;
    target.ivMenuDown4 = null;
    target.llMenu4 = null;
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
    target.rvMenu = null;
  }
}
