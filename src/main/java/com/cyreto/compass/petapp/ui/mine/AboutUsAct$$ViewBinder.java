/*
 * Binds the nine views of AboutUsAct by resource id into its fields and clears them on unbind.
 * Every lookup is required, so a missing id stops binding, and the quoted field name appears in
 * the error. The two text views tvYinsi and tvXiyi also get click listeners that forward to the
 * activity's onClick, which tells them apart by view id.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class AboutUsAct$$ViewBinder<T extends AboutUsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tvVer, "field 'tvVer'");
    target.tvVer = finder.castView(view, R.id.tvVer, "field 'tvVer'");
    // The description names both the field and the method, so a missing view is reported against
    // the click binding as well.
    view = finder.findRequiredView(source, R.id.tvYinsi, "field 'tvYinsi' and method 'onClick'");
    target.tvYinsi = finder.castView(view, R.id.tvYinsi, "field 'tvYinsi'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // opens the protocol screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tvXiyi, "field 'tvXiyi' and method 'onClick'");
    target.tvXiyi = finder.castView(view, R.id.tvXiyi, "field 'tvXiyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
    target.wvHtml = finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
  }

  /**
   * Only the field references are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(final T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvVer = null;
    target.tvYinsi = null;
    target.ivLogo = null;
    target.tvXiyi = null;
    target.wvHtml = null;
  }
}
