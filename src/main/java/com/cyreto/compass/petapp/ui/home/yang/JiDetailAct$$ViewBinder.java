/*
 * Connects the views of a JiDetailAct's layout to its fields and its click handling. bind looks up
 * each id in source through the finder, casts the view to the field's type and stores it on the
 * target. For tvFocus, llAddress, llChat, llFav, tvSubmit and llShop it also attaches a listener
 * that passes the tapped view to target.onClick, which tells them apart by view id. unbind clears
 * the fields that bind set, so it belongs after bind on the same target.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

/**
 * The type is generic over T so a subclass of JiDetailAct can be bound by the same code. The
 * fields it writes are package-private, so this class has to stay in the same package.
 */
public class JiDetailAct$$ViewBinder<T extends JiDetailAct> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that names the description string when the id is
    // missing from source. castView reports that same string if the view has the wrong type. A
    // mismatched layout therefore fails here at bind time rather than as a later null field.
    target.znzToolBar = finder.castView(
        (android.view.View) finder.findRequiredView(
            source, R.id.znzToolBar, "field 'znzToolBar'"),
        R.id.znzToolBar,
        "field 'znzToolBar'");
    // lineNav is declared as a plain View, so a cast of the found view is enough and castView is
    // not used.
    target.lineNav = (android.view.View) finder.findRequiredView(
        source, R.id.lineNav, "field 'lineNav'");
    target.znzRemind = finder.castView(
        (android.view.View) finder.findRequiredView(
            source, R.id.znzRemind, "field 'znzRemind'"),
        R.id.znzRemind,
        "field 'znzRemind'");
    target.llNetworkStatus = finder.castView(
        (android.widget.LinearLayout) finder.findRequiredView(
            source, R.id.llNetworkStatus, "field 'llNetworkStatus'"),
        R.id.llNetworkStatus,
        "field 'llNetworkStatus'");
    target.banner = finder.castView(
        (cn.bingoogolapple.bgabanner.BGABanner) finder.findRequiredView(
            source, R.id.banner, "field 'banner'"),
        R.id.banner,
        "field 'banner'");
    target.tvPrice = finder.castView(
        (android.widget.TextView) finder.findRequiredView(
            source, R.id.tvPrice, "field 'tvPrice'"),
        R.id.tvPrice,
        "field 'tvPrice'");
    target.tvTitle = finder.castView(
        (android.widget.TextView) finder.findRequiredView(
            source, R.id.tvTitle, "field 'tvTitle'"),
        R.id.tvTitle,
        "field 'tvTitle'");
    target.ivImageShop = finder.castView(
        (com.cyreto.compass.znzlibray.views.imageloder.HttpImageView) finder.findRequiredView(
            source, R.id.ivImageShop, "field 'ivImageShop'"),
        R.id.ivImageShop,
        "field 'ivImageShop'");
    target.tvNameShop = finder.castView(
        (android.widget.TextView) finder.findRequiredView(
            source, R.id.tvNameShop, "field 'tvNameShop'"),
        R.id.tvNameShop,
        "field 'tvNameShop'");
    target.tvTime = finder.castView(
        (android.widget.TextView) finder.findRequiredView(
            source, R.id.tvTime, "field 'tvTime'"),
        R.id.tvTime,
        "field 'tvTime'");
    // One local is reused for each view that also gets a listener. It is assigned, stored on the
    // target and given its listener before the next lookup overwrites it.
    android.view.View view;
    view = (android.view.View) finder.findRequiredView(
        source, R.id.tvFocus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = finder.castView(
        view,
        R.id.tvFocus,
        "field 'tvFocus'");
    // DebouncingOnClickListener calls doClick only for the first click until it re-enables itself
    // on the main thread, so a double tap does not run target.onClick twice. The target then
    // applies its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = finder.castView(
        (android.widget.TextView) finder.findRequiredView(
            source, R.id.tvAddress, "field 'tvAddress'"),
        R.id.tvAddress,
        "field 'tvAddress'");
    view = (android.view.View) finder.findRequiredView(
        source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(
        view,
        R.id.llAddress,
        "field 'llAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.wvHtml = finder.castView(
        (com.cyreto.compass.znzlibray.views.WebViewWithProgress) finder.findRequiredView(
            source, R.id.wvHtml, "field 'wvHtml'"),
        R.id.wvHtml,
        "field 'wvHtml'");
    view = (android.view.View) finder.findRequiredView(
        source, R.id.llChat, "field 'llChat' and method 'onClick'");
    target.llChat = finder.castView(
        view,
        R.id.llChat,
        "field 'llChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    target.ivFav = finder.castView(
        (android.widget.ImageView) finder.findRequiredView(
            source, R.id.ivFav, "field 'ivFav'"),
        R.id.ivFav,
        "field 'ivFav'");
    view = (android.view.View) finder.findRequiredView(
        source, R.id.llFav, "field 'llFav' and method 'onClick'");
    target.llFav = finder.castView(
        view,
        R.id.llFav,
        "field 'llFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = (android.view.View) finder.findRequiredView(
        source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(
        view,
        R.id.tvSubmit,
        "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0) {
        target.onClick(p0);
      }
    });

    // llShop is bound only for its click. No field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.llShop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.ivImageShop = null;
    target.tvNameShop = null;
    target.tvTime = null;
    target.tvFocus = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.wvHtml = null;
    target.llChat = null;
    target.ivFav = null;
    target.llFav = null;
    target.tvSubmit = null;
  }
}
