/*
 * Connects the profile screen's views to a UserDetailAct target through ButterKnife's Finder, and
 * later drops those references. bind looks up each view by resource id, casts it to the field's
 * type and assigns it, including the image, text, list and placeholder views. It also puts a
 * debounced click listener on tvSubmit that forwards to target.onClick(). unbind nulls the same
 * twelve fields that bind assigned.
 */
package com.cyreto.compass.petapp.ui.mine.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class UserDetailAct$$ViewBinder<T extends UserDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any id missing from source makes findRequiredView fail, with the quoted text naming the
    // field.
    view = finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
    target.ivBg = (ImageView) finder.castView(view, R.id.ivBg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is stored as a plain View, so no cast is needed.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = (TextView) finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.llUser, "field 'llUser'");
    target.llUser = (LinearLayout) finder.castView(view, R.id.llUser, "field 'llUser'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener ignores taps that come too close after one another, so one quick
    // double tap opens the chat only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // view is reused for llNo only after the listener has been attached to tvSubmit's view, so the
    // listener stays on the submit button.
    view = finder.findRequiredView(source, R.id.llNo, "field 'llNo'");
    target.llNo = (LinearLayout) finder.castView(view, R.id.llNo, "field 'llNo'");
  }

  /**
   * Only the fields are cleared; tvSubmit keeps its listener and that listener's reference to the
   * target.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSign = null;
    target.llUser = null;
    target.rvRecycler = null;
    target.tvSubmit = null;
    target.llNo = null;
  }
}
