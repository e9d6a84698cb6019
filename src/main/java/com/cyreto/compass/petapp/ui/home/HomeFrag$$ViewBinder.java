/*
 * Connects a HomeFrag's layout to its view fields and forwards taps to its onClick. bind looks up
 * twelve views by id, casts each to its field's type and stores it on the target; six of them
 * (llCity, llSearch, llMsg, llScan, llMore2, llMore1) also get a click listener that calls
 * target.onClick with the tapped view. unbind sets all twelve fields back to null, so the fragment
 * must not touch them after its view is gone.
 */
package com.cyreto.compass.petapp.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.petapp.R;

/**
 * 首页
 */
public class HomeFrag$$ViewBinder<T extends HomeFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per created view; the local view variable is reused for each lookup, so a listener
   * must be set before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onClick'");
    target.llCity = (LinearLayout) finder.castView(view, R.id.llCity, "field 'llCity'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMsg, "field 'llMsg' and method 'onClick'");
    target.llMsg = (LinearLayout) finder.castView(view, R.id.llMsg, "field 'llMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llScan, "field 'llScan' and method 'onClick'");
    target.llScan = (LinearLayout) finder.castView(view, R.id.llScan, "field 'llScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (BGABanner) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.bannerMenu, "field 'bannerMenu'");
    target.bannerMenu = (BGABanner) finder.castView(view, R.id.bannerMenu, "field 'bannerMenu'");
    // Each click listener calls the same target.onClick, which tells the containers apart by view
    // id.
    view = finder.findRequiredView(source, R.id.llMore2, "field 'llMore2' and method 'onClick'");
    target.llMore2 = (LinearLayout) finder.castView(view, R.id.llMore2, "field 'llMore2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvNews, "field 'rvNews'");
    target.rvNews = (RecyclerView) finder.castView(view, R.id.rvNews, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.llMore1, "field 'llMore1' and method 'onClick'");
    target.llMore1 = (LinearLayout) finder.castView(view, R.id.llMore1, "field 'llMore1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvPet, "field 'rvPet'");
    target.rvPet = (RecyclerView) finder.castView(view, R.id.rvPet, "field 'rvPet'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears every field set in bind; HomeFrag's callbacks check fields such as banner and
   * mSwipeRefreshLayout for null because they can run after this.
   */
  @Override public void unbind(T target) {
    target.tvCity = null;
    target.llCity = null;
    target.llSearch = null;
    target.llMsg = null;
    target.llScan = null;
    target.banner = null;
    target.bannerMenu = null;
    target.llMore2 = null;
    target.rvNews = null;
    target.llMore1 = null;
    target.rvPet = null;
    target.mSwipeRefreshLayout = null;
  }
}
