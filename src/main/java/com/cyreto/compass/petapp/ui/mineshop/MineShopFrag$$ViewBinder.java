/*
 * Copies views from an inflated layout into the fragment's package-visible fields, wires click
 * handlers, and later clears those fields again. MineShopFrag calls bind from onCreateView and
 * unbind from onDestroyView, so its view fields are non-null only between those two calls. Every
 * click handler passes the tapped view to the fragment's single onClick, which tells the source
 * apart by id.
 */
package com.cyreto.compass.petapp.ui.mineshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

/**
 * The type parameter lets it bind MineShopFrag or a subclass, and it reads and writes the fields
 * directly, so it must stay in the fragment's package.
 */
public class MineShopFrag$$ViewBinder<T extends MineShopFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source through finder. A missing id or a view of the wrong type
   * fails here at once, with the quoted text naming the field or method in the error, rather than
   * leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
    target.ivBg = (ImageView) finder.castView(view, R.id.ivBg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = (TextView) finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tvState, "field 'tvState'");
    // For ivCode, llUser and the three menu rows, the same view fills a field and also gets a
    // listener, which is why the description names both.
    view = finder.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'onClick'");
    target.ivCode = (HttpImageView) finder.castView(view, R.id.ivCode, "field 'ivCode'");
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, so a fast double tap does not open two screens. doClick passes the view on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llUser, "field 'llUser' and method 'onClick'");
    target.llUser = (LinearLayout) finder.castView(view, R.id.llUser, "field 'llUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount1, "field 'tvCount1'");
    target.tvCount1 = (TextView) finder.castView(view, R.id.tvCount1, "field 'tvCount1'");
    view = finder.findRequiredView(source, R.id.llMenu1, "field 'llMenu1' and method 'onClick'");
    target.llMenu1 = (LinearLayout) finder.castView(view, R.id.llMenu1, "field 'llMenu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount2, "field 'tvCount2'");
    target.tvCount2 = (TextView) finder.castView(view, R.id.tvCount2, "field 'tvCount2'");
    view = finder.findRequiredView(source, R.id.llMenu2, "field 'llMenu2' and method 'onClick'");
    target.llMenu2 = (LinearLayout) finder.castView(view, R.id.llMenu2, "field 'llMenu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCount3, "field 'tvCount3'");
    target.tvCount3 = (TextView) finder.castView(view, R.id.tvCount3, "field 'tvCount3'");
    view = finder.findRequiredView(source, R.id.llMenu3, "field 'llMenu3' and method 'onClick'");
    target.llMenu3 = (LinearLayout) finder.castView(view, R.id.llMenu3, "field 'llMenu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvMenu, "field 'rvMenu'");
    target.rvMenu = (RecyclerView) finder.castView(view, R.id.rvMenu, "field 'rvMenu'");
    view = finder.findRequiredView(source, R.id.llMiddle, "field 'llMiddle'");
    target.llMiddle = (LinearLayout) finder.castView(view, R.id.llMiddle, "field 'llMiddle'");
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = (ZnzRowGroupView) finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
    // llAll has no field in the fragment. It only gets a listener, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.llAll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets all 17 bound fields back to null so the fragment stops holding the old view tree.
   * Fragment code that touches these fields after this call sees null.
   */
  @Override
  public void unbind(T target) {
    target.ivBg = null;
    target.navTitle = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvState = null;
    target.ivCode = null;
    target.llUser = null;
    target.tvCount1 = null;
    target.llMenu1 = null;
    target.tvCount2 = null;
    target.llMenu2 = null;
    target.tvCount3 = null;
    target.llMenu3 = null;
    target.rvMenu = null;
    target.llMiddle = null;
    target.commonRowGroup = null;
    target.llBottom = null;
  }
}
