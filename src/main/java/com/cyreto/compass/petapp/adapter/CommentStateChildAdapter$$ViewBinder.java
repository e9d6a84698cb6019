/*
 * Finds tvContent in a CommentStateChildAdapter row view and stores it in the adapter's field,
 * failing with the field description if the id is absent. unbind nulls the field again.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CommentStateChildAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.CommentStateChildAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
