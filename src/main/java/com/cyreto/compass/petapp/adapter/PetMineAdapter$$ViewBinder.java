/*
 * Attaches the nine view fields of a PetMineAdapter, including the ZnzShadowLayout shContainer and
 * the sex icon ivSex, to views found by id in source, and releases them in unbind. The fields are
 * filled one after another, so a failure on a later id leaves the earlier fields already set.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

public class PetMineAdapter$$ViewBinder<T extends PetMineAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field name when the layout has no such id.
    // castView then casts the view to the field's type, for example ImageView for ivSex and
    // ZnzShadowLayout for shContainer.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvTagType, "field 'tvTagType'");
    target.tvTagType = finder.castView(view, R.id.tvTagType, "field 'tvTagType'");
    view = finder.findRequiredView(source, R.id.tvTagAge, "field 'tvTagAge'");
    target.tvTagAge = finder.castView(view, R.id.tvTagAge, "field 'tvTagAge'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
    target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  @Override
  public void unbind(T target) {
    // All nine fields go back to null, matching the nine assigned in bind, so none keeps a
    // reference to the row's views.
    target.tvTitle = null;
    target.tvType = null;
    target.tvTagType = null;
    target.tvTagAge = null;
    target.ivImage = null;
    target.tvIntro = null;
    target.llContainer = null;
    target.shContainer = null;
    target.ivSex = null;
  }
}
