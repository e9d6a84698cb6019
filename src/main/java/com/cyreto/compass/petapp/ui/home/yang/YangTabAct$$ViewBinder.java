/*
 * Binds YangTabAct's toolbar, tab layout, view pager, search bar, area option and progress views
 * from the activity's layout, and connects two of them to its onClick. Each view comes from
 * findRequiredView, which throws when the id is missing. Most views are cast to their field type,
 * while lineNav is a plain View and is assigned directly. unbind nulls the same twelve fields.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

public class YangTabAct$$ViewBinder<T extends YangTabAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    // The description names both the field and the onClick method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.llSearchCommon, "field 'llSearchCommon' and method 'onClick'");
    target.llSearchCommon = finder.castView(view, R.id.llSearchCommon, "field 'llSearchCommon'");
    // DebouncingOnClickListener forwards the click to doClick and ignores further clicks until its
    // posted re-enable runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvOption gets the same kind of listener, and YangTabAct.onClick tells the two views apart by
    // their id.
    view = finder.findRequiredView(source, R.id.tvOption, "field 'tvOption' and method 'onClick'");
    target.tvOption = finder.castView(view, R.id.tvOption, "field 'tvOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.bgaProgress, "field 'bgaProgress'");
    target.bgaProgress = finder.castView(view, R.id.bgaProgress, "field 'bgaProgress'");
    view = finder.findRequiredView(source, R.id.llProgess, "field 'llProgess'");
    target.llProgess = finder.castView(view, R.id.llProgess, "field 'llProgess'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.llSearch = null;
    target.llSearchCommon = null;
    target.tvOption = null;
    target.ivImage = null;
    target.bgaProgress = null;
    target.llProgess = null;
  }
}
