/*
 * Looks up each of the nine views a ShopHomeFrag needs by resource id in the given source, casts
 * it and stores it in the fragment's matching field. The three "more" rows also get a click
 * listener that forwards to the fragment's onClick. unbind sets the same nine fields back to null,
 * so the fragment holds no views from a torn-down hierarchy. ShopHomeFrag triggers bind through
 * ButterKnife in onCreateView and unbind in onDestroyView, so its view fields are usable only
 * between those two calls.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.view.View;

import com.cyreto.compass.petapp.R;

public class ShopHomeFrag$$ViewBinder<T extends com.cyreto.compass.petapp.ui.shop.ShopHomeFrag> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails at bind time if the id is missing from the source; the description
      // string names the field in that error.
      view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
      target.banner = finder.castView(view, R.id.banner, "field 'banner'");
      view = finder.findRequiredView(source, R.id.llMore1, "field 'llMore1' and method 'onClick'");
      target.llMore1 = finder.castView(view, R.id.llMore1, "field 'llMore1'");
      // The debouncing listener ignores a rapid repeat tap, so a quick double tap on a row runs
      // onClick once.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.rvMiao, "field 'rvMiao'");
      target.rvMiao = finder.castView(view, R.id.rvMiao, "field 'rvMiao'");
      view = finder.findRequiredView(source, R.id.llMore2, "field 'llMore2' and method 'onClick'");
      target.llMore2 = finder.castView(view, R.id.llMore2, "field 'llMore2'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.rvPin, "field 'rvPin'");
      target.rvPin = finder.castView(view, R.id.rvPin, "field 'rvPin'");
      view = finder.findRequiredView(source, R.id.llMore3, "field 'llMore3' and method 'onClick'");
      target.llMore3 = finder.castView(view, R.id.llMore3, "field 'llMore3'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onClick(v);
          }
        });
      view = finder.findRequiredView(source, R.id.rvGoods, "field 'rvGoods'");
      target.rvGoods = finder.castView(view, R.id.rvGoods, "field 'rvGoods'");
      view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
      target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
      view = finder.findRequiredView(source, R.id.llHuodong, "field 'llHuodong'");
      target.llHuodong = finder.castView(view, R.id.llHuodong, "field 'llHuodong'");
    }

    @Override public void unbind(T target) {
      // Clearing every bound field lets the fragment's asynchronous callbacks detect a destroyed
      // view by testing these fields for null.
      target.banner = null;
      target.llMore1 = null;
      target.rvMiao = null;
      target.llMore2 = null;
      target.rvPin = null;
      target.llMore3 = null;
      target.rvGoods = null;
      target.mSwipeRefreshLayout = null;
      target.llHuodong = null;
    }
  }
