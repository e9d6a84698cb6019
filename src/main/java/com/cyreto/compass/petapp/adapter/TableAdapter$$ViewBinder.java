/*
 * Binds the five view fields of a TableAdapter to views found in a source by resource id, and
 * releases them again. bind looks each id up with findRequiredView and casts the result to the
 * field's declared type with castView; unbind sets the same fields back to null.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class TableAdapter$$ViewBinder<T extends TableAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted field name is what ButterKnife reports in its error when this required id cannot
    // be found in the source.
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvState = finder.castView((View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'"), R.id.tvState, "field 'tvState'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.tvOption = finder.castView((View) finder.findRequiredView(source, R.id.tvOption, "field 'tvOption'"), R.id.tvOption, "field 'tvOption'");
    target.llContainer = finder.castView((View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields bind assigned, so the adapter holds no view references
    // afterwards.
    target.tvTime = null;
    target.tvState = null;
    target.tvAddress = null;
    target.tvOption = null;
    target.llContainer = null;
  }
}
