/*
 * Connects the views of YangDetailAct's layout to the activity's view fields and sends clicks on
 * five of them to the activity's single onClick method, and unbind later clears the same fields.
 * bind looks up each id in source through the finder's findRequiredView, so the layout must
 * already be in place. A missing id stops binding with a message naming the field or method that
 * needed it. Each found view is cast to its field's type by castView before it is stored. The five
 * click listeners all pass on the tapped view, so onClick tells them apart by id.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

/**
 * T is bounded by the activity type rather than fixed to it, so the same binder also serves
 * subclasses that reuse these fields.
 */
public class YangDetailAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.home.yang.YangDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block finds a view and stores it before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored directly without castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTagType, "field 'tvTagType'");
    target.tvTagType = finder.castView(view, R.id.tvTagType, "field 'tvTagType'");
    view = finder.findRequiredView(source, R.id.tvTagTime, "field 'tvTagTime'");
    target.tvTagTime = finder.castView(view, R.id.tvTagTime, "field 'tvTagTime'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    // The description names both the field and onClick, so a failure here reports that both
    // bindings depend on this id.
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    // Clicks go through ButterKnife's debouncing listener, which ignores a repeat click that
    // arrives before the previous one has been handled. They then reach onClick with the tapped
    // view, where a second fast-click check applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
    view = finder.findRequiredView(source, R.id.tvIntroYajin, "field 'tvIntroYajin'");
    target.tvIntroYajin = finder.castView(view, R.id.tvIntroYajin, "field 'tvIntroYajin'");
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onClick'");
    target.llFav = finder.castView(view, R.id.llFav, "field 'llFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llChat, "field 'llChat' and method 'onClick'");
    target.llChat = finder.castView(view, R.id.llChat, "field 'llChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTagSex, "field 'tvTagSex'");
    target.tvTagSex = finder.castView(view, R.id.tvTagSex, "field 'tvTagSex'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tvSubmitMine, "field 'tvSubmitMine' and method 'onClick'");
    target.tvSubmitMine = finder.castView(view, R.id.tvSubmitMine, "field 'tvSubmitMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBottomMine, "field 'llBottomMine'");
    target.llBottomMine = finder.castView(view, R.id.llBottomMine, "field 'llBottomMine'");
    view = finder.findRequiredView(source, R.id.wvHtmlIntro, "field 'wvHtmlIntro'");
    target.wvHtmlIntro = finder.castView(view, R.id.wvHtmlIntro, "field 'wvHtmlIntro'");
  }

  @Override
  public void unbind(T target) {
    // Clears all twenty-two fields bound above so the activity no longer holds its views. The
    // click listeners set in bind stay on the views and are not removed here.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvTagType = null;
    target.tvTagTime = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.wvHtml = null;
    target.tvIntroYajin = null;
    target.ivFav = null;
    target.llFav = null;
    target.llChat = null;
    target.tvSubmit = null;
    target.tvTagSex = null;
    target.llBottom = null;
    target.tvSubmitMine = null;
    target.llBottomMine = null;
    target.wvHtmlIntro = null;
  }
}
