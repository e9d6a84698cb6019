package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Binds the five row views of PeopleSimpleAdapter by id. A missing id or a wrong view type fails
 * at bind time.
 */
public class PeopleSimpleAdapter$$ViewBinder<T extends PeopleSimpleAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSchool, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tvSchool, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields on unbind releases the row views.
    target.ivImage = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvCancel = null;
    target.llContainer = null;
  }
}
