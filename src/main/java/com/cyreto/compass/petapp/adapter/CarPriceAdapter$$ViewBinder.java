/*
 * Binds the name and price text fields of a CarPriceAdapter row by id, failing with the field's
 * description if either view is missing. Both fields are nulled on unbind.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CarPriceAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.CarPriceAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
  }
}
