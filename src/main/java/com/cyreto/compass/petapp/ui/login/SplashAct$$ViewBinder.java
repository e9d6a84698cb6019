/*
 * Looks up the five views of SplashAct by resource id and stores them in its package-visible
 * fields, then clears them again on unbind. Each lookup is required, so a layout without one of
 * these ids makes binding fail, and the quoted field name appears in the error.
 */
package com.cyreto.compass.petapp.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class SplashAct$$ViewBinder<T extends SplashAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view under source and casts it to the declared field type before
   * assigning it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvXieyi, "field 'tvXieyi'");
    target.tvXieyi = finder.castView(view, R.id.tvXieyi, "field 'tvXieyi'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.llPricy, "field 'llPricy'");
    target.llPricy = finder.castView(view, R.id.llPricy, "field 'llPricy'");
  }

  /**
   * Nulls every bound field so the activity no longer holds references to the views.
   */
  @Override public void unbind(final T target) {
    target.ivImage = null;
    target.tvXieyi = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llPricy = null;
  }
}
