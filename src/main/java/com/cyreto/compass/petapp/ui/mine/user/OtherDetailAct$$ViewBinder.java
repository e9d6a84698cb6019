/*
 * Implements ButterKnife's ViewBinder for OtherDetailAct. bind looks up each of the seven views in
 * source by id, casts it and stores it in the matching field of the target. unbind sets those same
 * fields back to null. findRequiredView uses its description text to name the field in the error
 * it raises when an id is missing. tvSubmit is the only view given a listener: a
 * DebouncingOnClickListener that drops rapid repeat taps before calling target.onClick.
 */
package com.cyreto.compass.petapp.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

/**
 * Copies the views in the inflated layout into OtherDetailAct's fields by id; tvSubmit's click
 * (debounced) calls onClick.
 */
public class OtherDetailAct$$ViewBinder<T extends OtherDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each cast is stored in the target before the next
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = (TextView) finder.castView(view, R.id.tvSign, "field 'tvSign'");
    // The description names both the field and the method, because this view is used by both.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The listener goes on the same view that was just stored in tvSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls onClick with no arguments, so OtherDetailAct.onClick has to keep taking none.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = (ZnzTabLayout) finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = (ZnzViewPager) finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  /**
   * Clears each field that bind set. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvSubmit = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
