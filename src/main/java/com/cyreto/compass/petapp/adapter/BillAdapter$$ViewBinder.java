/*
 * Binds the four text fields of a BillAdapter row by id and nulls them on unbind. A missing or
 * wrongly typed view fails with the field's description.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class BillAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.BillAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the view references, so they must be bound again before convert
    // uses them.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvState = null;
  }
}
