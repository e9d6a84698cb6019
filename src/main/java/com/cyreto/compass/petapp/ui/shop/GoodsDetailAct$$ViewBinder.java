/*
 * Wires GoodsDetailAct's view fields to the views of its layout and later clears them again. bind
 * looks up each id in source through the Finder, casts the result to the field's declared type and
 * stores it straight into the target, so none of those fields can be private. Ten of the views
 * also get a click listener that forwards to target.onClick, which tells them apart by view id.
 * unbind sets each field bound here back to null, so the activity's code has to cope with null
 * views after unbinding, as its tvTitle and tvDay checks do.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

/**
 * The type parameter lets one binder serve GoodsDetailAct or any subclass of it, because every
 * assignment goes through fields that T inherits.
 */
public class GoodsDetailAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.shop.GoodsDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description text when the id is absent from source.
   * A layout that lacks any one of these ids stops binding at that point: the fields before it
   * stay assigned and the ones after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn. Where a click listener is needed, it is
    // attached to that view before the next lookup reassigns the local.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvHaopin, "field 'tvHaopin'");
    target.tvHaopin = finder.castView(view, R.id.tvHaopin, "field 'tvHaopin'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The description names both the field and the onClick method, so an error for a missing id
    // points at both uses of ivFav.
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onClick'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    // DebouncingOnClickListener shares one enabled flag across all of its instances and turns it
    // back on from a message posted to the main thread. A second tap on any of these ten views
    // before that message runs is dropped before it reaches onClick. onClick then adds its own
    // fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The listener captures target, so the view keeps a reference to the activity for as long
        // as this listener stays set on it.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCountComment, "field 'tvCountComment'");
    target.tvCountComment = finder.castView(view, R.id.tvCountComment, "field 'tvCountComment'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.rvComment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rvComment, "field 'rvComment'");
    view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
    // llKefu, llKefu2 and llKefu3 all reach the same onClick branch, so the three views behave the
    // same when tapped.
    view = finder.findRequiredView(source, R.id.llKefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = finder.castView(view, R.id.llKefu, "field 'llKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCart, "field 'llCart' and method 'onClick'");
    target.llCart = finder.castView(view, R.id.llCart, "field 'llCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCommentMore, "field 'llCommentMore' and method 'onClick'");
    target.llCommentMore = finder.castView(view, R.id.llCommentMore, "field 'llCommentMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCountPin, "field 'tvCountPin'");
    target.tvCountPin = finder.castView(view, R.id.tvCountPin, "field 'tvCountPin'");
    view = finder.findRequiredView(source, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    target.tvPriceOrgain = finder.castView(view, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    view = finder.findRequiredView(source, R.id.llPin, "field 'llPin'");
    target.llPin = finder.castView(view, R.id.llPin, "field 'llPin'");
    view = finder.findRequiredView(source, R.id.llBuy, "field 'llBuy'");
    target.llBuy = finder.castView(view, R.id.llBuy, "field 'llBuy'");
    view = finder.findRequiredView(source, R.id.llKefu2, "field 'llKefu2' and method 'onClick'");
    target.llKefu2 = finder.castView(view, R.id.llKefu2, "field 'llKefu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPriceOrgainBottom, "field 'tvPriceOrgainBottom'");
    target.tvPriceOrgainBottom = finder.castView(view, R.id.tvPriceOrgainBottom, "field 'tvPriceOrgainBottom'");
    view = finder.findRequiredView(source, R.id.llSubmitPinSingle, "field 'llSubmitPinSingle' and method 'onClick'");
    target.llSubmitPinSingle = finder.castView(view, R.id.llSubmitPinSingle, "field 'llSubmitPinSingle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPricePinBottom, "field 'tvPricePinBottom'");
    target.tvPricePinBottom = finder.castView(view, R.id.tvPricePinBottom, "field 'tvPricePinBottom'");
    view = finder.findRequiredView(source, R.id.llSubmitPin, "field 'llSubmitPin' and method 'onClick'");
    target.llSubmitPin = finder.castView(view, R.id.llSubmitPin, "field 'llSubmitPin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBuyPin, "field 'llBuyPin'");
    target.llBuyPin = finder.castView(view, R.id.llBuyPin, "field 'llBuyPin'");
    view = finder.findRequiredView(source, R.id.tvTagMiaosha, "field 'tvTagMiaosha'");
    target.tvTagMiaosha = finder.castView(view, R.id.tvTagMiaosha, "field 'tvTagMiaosha'");
    view = finder.findRequiredView(source, R.id.llKefu3, "field 'llKefu3' and method 'onClick'");
    target.llKefu3 = finder.castView(view, R.id.llKefu3, "field 'llKefu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmitMiaosha, "field 'tvSubmitMiaosha' and method 'onClick'");
    target.tvSubmitMiaosha = finder.castView(view, R.id.tvSubmitMiaosha, "field 'tvSubmitMiaosha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBuyMiaosha, "field 'llBuyMiaosha'");
    target.llBuyMiaosha = finder.castView(view, R.id.llBuyMiaosha, "field 'llBuyMiaosha'");
    view = finder.findRequiredView(source, R.id.tvPriceMiaosha, "field 'tvPriceMiaosha'");
    target.tvPriceMiaosha = finder.castView(view, R.id.tvPriceMiaosha, "field 'tvPriceMiaosha'");
    view = finder.findRequiredView(source, R.id.tvCountSale, "field 'tvCountSale'");
    target.tvCountSale = finder.castView(view, R.id.tvCountSale, "field 'tvCountSale'");
    // seekBar is bound like any other view, yet the activity still checks it for null before
    // setting its progress.
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tvCountStock, "field 'tvCountStock'");
    target.tvCountStock = finder.castView(view, R.id.tvCountStock, "field 'tvCountStock'");
    view = finder.findRequiredView(source, R.id.llTopMiaosha, "field 'llTopMiaosha'");
    target.llTopMiaosha = finder.castView(view, R.id.llTopMiaosha, "field 'llTopMiaosha'");
    view = finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.llTop, "field 'llTop'");
    // tvDay, tvHour, tvMin and tvSec are bound separately, so the activity's countdown can write
    // each unit into its own view.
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
    view = finder.findRequiredView(source, R.id.tvEnd, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tvEnd, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.llNoComment, "field 'llNoComment'");
    target.llNoComment = finder.castView(view, R.id.llNoComment, "field 'llNoComment'");
  }

  /**
   * Clears the same fields that bind assigned, in the same order. It leaves the click listeners on
   * the views. After it runs, every field listed here reads null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvHaopin = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.ivFav = null;
    target.tvCountComment = null;
    target.llComment = null;
    target.rvComment = null;
    target.wvHtml = null;
    target.llKefu = null;
    target.llCart = null;
    target.tvSubmit = null;
    target.llCommentMore = null;
    target.tvCountPin = null;
    target.tvPriceOrgain = null;
    target.llPin = null;
    target.llBuy = null;
    target.llKefu2 = null;
    target.tvPriceOrgainBottom = null;
    target.llSubmitPinSingle = null;
    target.tvPricePinBottom = null;
    target.llSubmitPin = null;
    target.llBuyPin = null;
    target.tvTagMiaosha = null;
    target.llKefu3 = null;
    target.tvSubmitMiaosha = null;
    target.llBuyMiaosha = null;
    target.tvPriceMiaosha = null;
    target.tvCountSale = null;
    target.seekBar = null;
    target.tvCountStock = null;
    target.llTopMiaosha = null;
    target.llTop = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.llTimeTG = null;
    target.tvEnd = null;
    // llNoComment is the last field. Any field added to bind needs a matching line here, or it
    // keeps holding its view after unbinding.
    target.llNoComment = null;
  }
}
