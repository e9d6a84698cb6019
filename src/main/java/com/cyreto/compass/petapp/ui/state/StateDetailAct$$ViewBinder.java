/*
 * Connects the activity's views to its fields and sends its clicks to its onClick method, then
 * clears those fields again on unbind. bind looks up each layout id in the source through the
 * ButterKnife Finder, casts the view to the type of the matching field on the target, and stores
 * it there. Four of the views also get a click listener that passes the click on to the target's
 * single onClick. unbind sets the same 29 fields back to null, so bind must run before the
 * activity reads any of them.
 */
package com.cyreto.compass.petapp.ui.state;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

/**
 * The type parameter lets this binder fill any subclass of the detail activity, since it only
 * writes fields declared there.
 */
public class StateDetailAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.state.StateDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup and each lookup overwrites it, so a click listener
    // has to be attached right after its own lookup and before the next findRequiredView call.
    View view;
    // findRequiredView throws when the id is not in the source, and the description string appears
    // in that error. A layout missing any of these ids therefore fails here instead of later on a
    // null field.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    // castView converts the found view to the field's declared type, and the description again
    // names the field if the view has the wrong class.
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // There is no cast here because lineNav is declared as a plain View.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // The description names both the field and onClick because this view fills ivImage and also
    // sends its clicks to the activity.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onClick'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick. doClick passes
    // the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'");
    target.nineGird = finder.castView(view, R.id.nineGird, "field 'nineGird'");
    view = finder.findRequiredView(source, R.id.detailPlayer, "field 'detailPlayer'");
    target.detailPlayer = finder.castView(view, R.id.detailPlayer, "field 'detailPlayer'");
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.flVideo, "field 'flVideo'");
    target.flVideo = finder.castView(view, R.id.flVideo, "field 'flVideo'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.ivZan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tvCountZan, "field 'tvCountZan'");
    target.tvCountZan = finder.castView(view, R.id.tvCountZan, "field 'tvCountZan'");
    // The like row both fills a field and sends its clicks to onClick, where its id selects the
    // like or cancel-like request.
    view = finder.findRequiredView(source, R.id.llZan, "field 'llZan' and method 'onClick'");
    target.llZan = finder.castView(view, R.id.llZan, "field 'llZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCountComment, "field 'tvCountComment'");
    target.tvCountComment = finder.castView(view, R.id.tvCountComment, "field 'tvCountComment'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
    target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
    view = finder.findRequiredView(source, R.id.tvCountFav, "field 'tvCountFav'");
    target.tvCountFav = finder.castView(view, R.id.tvCountFav, "field 'tvCountFav'");
    // The collect row is the third view sent to onClick, where its id selects collect or
    // cancel-collect.
    view = finder.findRequiredView(source, R.id.llFav, "field 'llFav' and method 'onClick'");
    target.llFav = finder.castView(view, R.id.llFav, "field 'llFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar is the fourth clickable view, and onClick handles it even before the post has
    // loaded.
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order, so the activity keeps no view references
    // after unbinding. The click listeners stay attached to the views themselves.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvContent = null;
    target.nineGird = null;
    target.detailPlayer = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.flVideo = null;
    target.tvTime = null;
    target.ivZan = null;
    target.tvCountZan = null;
    target.llZan = null;
    target.tvCountComment = null;
    target.llComment = null;
    target.collapsBarLayout = null;
    target.commonTabLayout = null;
    target.tvCount = null;
    target.appBarLayout = null;
    target.commonViewPager = null;
    target.znzCoordinator = null;
    target.tvComment = null;
    target.ivFav = null;
    target.tvCountFav = null;
    target.llFav = null;
    target.llBottom = null;
  }
}
