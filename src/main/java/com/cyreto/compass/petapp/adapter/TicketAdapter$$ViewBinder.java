/*
 * Assigns a TicketAdapter's four view fields from the views with ids of the same names under
 * source, casting each to the field's type; unbind nulls those same four fields. A missing id
 * makes the required lookup throw rather than leave a field null.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class TicketAdapter$$ViewBinder<T extends TicketAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.llContainer = finder.castView(finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tvState, "field 'tvState'"), R.id.tvState, "field 'tvState'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
  }

  @Override public void unbind(T target) {
    target.llContainer = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvPrice = null;
  }
}
