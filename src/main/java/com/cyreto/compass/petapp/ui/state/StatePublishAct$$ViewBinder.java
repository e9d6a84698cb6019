/*
 * Fills the view fields of a StatePublishAct from a layout and wires four of those views to its
 * click handler. bind finds each required view by id in source, casts it to the field's declared
 * type, and stores it on the target. ivVideoAdd, ivVVPlay, ivVVDelete and llType get debouncing
 * listeners that all forward to the single onViewClicked(View), which tells them apart by id.
 * unbind clears the same thirteen fields in the same order.
 */
package com.cyreto.compass.petapp.ui.state;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class StatePublishAct$$ViewBinder<T extends StatePublishAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every one of these views must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is assigned without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    // The description mentions the method as well, because this view also gets a click listener
    // below.
    view = finder.findRequiredView(source, R.id.ivVideoAdd, "field 'ivVideoAdd' and method 'onViewClicked'");
    target.ivVideoAdd = finder.castView(view, R.id.ivVideoAdd, "field 'ivVideoAdd'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // on these views reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivVVVideo, "field 'ivVVVideo'");
    target.ivVVVideo = finder.castView(view, R.id.ivVVVideo, "field 'ivVVVideo'");
    view = finder.findRequiredView(source, R.id.ivVVPlay, "field 'ivVVPlay' and method 'onViewClicked'");
    target.ivVVPlay = finder.castView(view, R.id.ivVVPlay, "field 'ivVVPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivVVDelete, "field 'ivVVDelete' and method 'onViewClicked'");
    target.ivVVDelete = finder.castView(view, R.id.ivVVDelete, "field 'ivVVDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flVV, "field 'flVV'");
    target.flVV = finder.castView(view, R.id.flVV, "field 'flVV'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // llType opens the category sheet that sets oneType, which the publish button requires.
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind remain on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etContent = null;
    target.uploadImageLayout = null;
    target.ivVideoAdd = null;
    target.ivVVVideo = null;
    target.ivVVPlay = null;
    target.ivVVDelete = null;
    target.flVV = null;
    target.tvType = null;
    target.llType = null;
  }
}
