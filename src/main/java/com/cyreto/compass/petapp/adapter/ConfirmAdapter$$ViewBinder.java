/*
 * Binds the five views of a ConfirmAdapter row by id into the adapter's fields, and clears them
 * again in unbind.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class ConfirmAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.ConfirmAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout lacks the id.
    // castView then casts to each field's declared type: HttpImageView for ivImage and TextView
    // for the other four fields.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvGuige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tvGuige, "field 'tvGuige'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the row views. convert must not run after this until bind
    // assigns them again.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvGuige = null;
  }
}
