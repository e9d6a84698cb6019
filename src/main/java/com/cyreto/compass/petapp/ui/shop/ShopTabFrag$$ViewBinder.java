/*
 * Attaches the ShopTabFrag header views, tab strip and pager to the fragment's fields. Clicks on
 * the search box and cart containers are routed through a debouncing listener to target.onClick. A
 * layout missing any listed id makes findRequiredView throw, and unbind nulls the same six fields
 * bound here.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class ShopTabFrag$$ViewBinder<T extends com.cyreto.compass.petapp.ui.shop.ShopTabFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // Only these two containers are clickable; both share target.onClick, which branches on the
    // view id.
    view = finder.findRequiredView(source, R.id.llSearchCommon, "field 'llSearchCommon' and method 'onClick'");
    target.llSearchCommon = finder.castView(view, R.id.llSearchCommon, "field 'llSearchCommon'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llCart, "field 'llCart' and method 'onClick'");
    target.llCart = finder.castView(view, R.id.llCart, "field 'llCart'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The tab layout and pager get no listener here; ShopTabFrag links them to each other and to
    // their pages in initializeView.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llSearchCommon = null;
    target.llCart = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
