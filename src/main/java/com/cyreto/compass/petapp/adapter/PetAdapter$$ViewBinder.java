/*
 * Binds the eight view fields a PetAdapter row uses, from the image and address through the
 * adoption mark tvYang, to views found by id in source, and unbind sets each back to null. Every
 * step follows the same lookup-then-cast pattern, so a new field needs one more pair here and one
 * more null in unbind.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PetAdapter$$ViewBinder<T extends PetAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the id is missing,
    // so a layout without any of these eight views cannot be bound.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.flContainer, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTagType, "field 'tvTagType'");
    target.tvTagType = finder.castView(view, R.id.tvTagType, "field 'tvTagType'");
    view = finder.findRequiredView(source, R.id.tvTagTime, "field 'tvTagTime'");
    target.tvTagTime = finder.castView(view, R.id.tvTagTime, "field 'tvTagTime'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvYang, "field 'tvYang'");
    target.tvYang = finder.castView(view, R.id.tvYang, "field 'tvYang'");
  }

  @Override
  public void unbind(T target) {
    // After this, convert would fail on these fields until the next bind.
    target.ivImage = null;
    target.tvAddress = null;
    target.flContainer = null;
    target.tvTitle = null;
    target.tvTagType = null;
    target.tvTagTime = null;
    target.llContainer = null;
    target.tvYang = null;
  }
}
