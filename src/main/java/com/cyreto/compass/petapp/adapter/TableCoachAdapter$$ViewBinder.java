/*
 * Assigns the five view fields of a TableCoachAdapter from a source by resource id and clears them
 * again. Each id is looked up with findRequiredView and cast to the field's type with castView.
 * unbind nulls the same five fields.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class TableCoachAdapter$$ViewBinder<T extends TableCoachAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The field name string is used in the error ButterKnife reports when the id is missing.
    target.tvCar = finder.castView((View) finder.findRequiredView(source, R.id.tvCar, "field 'tvCar'"), R.id.tvCar, "field 'tvCar'");
    target.tvKemu = finder.castView((View) finder.findRequiredView(source, R.id.tvKemu, "field 'tvKemu'"), R.id.tvKemu, "field 'tvKemu'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvOption = finder.castView((View) finder.findRequiredView(source, R.id.tvOption, "field 'tvOption'"), R.id.tvOption, "field 'tvOption'");
    target.llContainer = finder.castView((View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    target.tvCar = null;
    target.tvKemu = null;
    target.tvTime = null;
    target.tvOption = null;
    target.llContainer = null;
  }
}
