/*
 * Binds the four view fields of a PingUserAdapter row (the avatar, the tvTuan label, the user
 * frame and the placeholder container) to views found by id in source; unbind nulls them.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PingUserAdapter$$ViewBinder<T extends PingUserAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name before castView runs.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTuan, "field 'tvTuan'");
    target.tvTuan = finder.castView(view, R.id.tvTuan, "field 'tvTuan'");
    view = finder.findRequiredView(source, R.id.flUser, "field 'flUser'");
    target.flUser = finder.castView(view, R.id.flUser, "field 'flUser'");
    view = finder.findRequiredView(source, R.id.llWehao, "field 'llWehao'");
    target.llWehao = finder.castView(view, R.id.llWehao, "field 'llWehao'");
  }

  @Override
  public void unbind(T target) {
    // The adapter cannot use these fields again until bind runs.
    target.ivImage = null;
    target.tvTuan = null;
    target.flUser = null;
    target.llWehao = null;
  }
}
