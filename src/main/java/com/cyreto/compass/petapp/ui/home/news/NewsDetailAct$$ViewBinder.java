/*
 * Binds the 18 view fields of NewsDetailAct under a root and sets all of them back to null on
 * unbind. Most fields are plain lookups. tvComment, llFav and llShare also get a debounced click
 * listener that passes the clicked view to target.onClick, where a switch on the view id picks the
 * action. Every lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.cyreto.compass.petapp.ui.home.news;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.view.NestedScrollWebView;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

public class NewsDetailAct$$ViewBinder<T extends NewsDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.znzToolBar = (ZnzToolBar) finder.castView((View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
    // lineNav is stored as a plain View, so no castView type check is needed.
    target.lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
    target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    // wvHtml must be a NestedScrollWebView, the type whose loadContent NewsDetailAct calls;
    // castView fails for any other view.
    target.wvHtml = (NestedScrollWebView) finder.castView((View) finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'"), R.id.wvHtml, "field 'wvHtml'");
    target.collapsBarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'"), R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.commonTabLayout = (ZnzTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
    target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
    target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.commonViewPager = (ZnzViewPager) finder.castView((View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
    target.znzCoordinator = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'"), R.id.znzCoordinator, "field 'znzCoordinator'");
    // view is reused for the three clickable lookups, so each listener lands on the same instance
    // that is stored in the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onClick'");
    target.tvComment = (TextView) finder.castView(view, R.id.tvComment, "field 'tvComment'");
    // Passing v lets one onClick serve all three views; this debounce comes before NewsDetailAct's
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'");
    target.ivFav = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'"), R.id.ivFav, "field 'ivFav'");
    // The listener goes on the llFav area, not on ivFav inside it.
    view = (View) finder.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onClick'");
    target.llFav = (LinearLayout) finder.castView(view, R.id.llFav, "field 'llFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Share uses the same handler, which ignores the click until the article has loaded.
    view = (View) finder.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onClick'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.llShare, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Listeners set in bind stay attached; code that runs after this, such as a late network reply
   * in NewsDetailAct, must allow for the nulled fields.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.wvHtml = null;
    target.collapsBarLayout = null;
    target.commonTabLayout = null;
    target.tvCount = null;
    target.appBarLayout = null;
    target.commonViewPager = null;
    target.znzCoordinator = null;
    target.tvComment = null;
    target.llBottom = null;
    target.ivFav = null;
    target.llFav = null;
    target.llShare = null;
  }
}
