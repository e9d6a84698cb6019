/*
 * Copies view references from a layout into the ten view fields of an OrderAdapter through
 * ButterKnife's Finder, and clears them again. bind has to run before OrderAdapter.convert touches
 * those fields, because convert uses them directly with no lookup of its own. unbind releases
 * every reference that bind set.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class OrderAdapter$$ViewBinder<T extends OrderAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the view up by resource id and fails with the quoted
   * field description if the id is absent. castView then converts it to the field's declared type,
   * such as RecyclerView for rvRecycler or ZnzShadowLayout for shContainer.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tvTui, "field 'tvTui'");
    target.tvTui = finder.castView(view, R.id.tvTui, "field 'tvTui'");
    view = finder.findRequiredView(source, R.id.tvWuliu, "field 'tvWuliu'");
    target.tvWuliu = finder.castView(view, R.id.tvWuliu, "field 'tvWuliu'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.tvPin, "field 'tvPin'");
    target.tvPin = finder.castView(view, R.id.tvPin, "field 'tvPin'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
    target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
  }

  /**
   * Nulls exactly the ten fields bind assigned, so once this runs, a convert call that touches
   * them would throw.
   */
  @Override public void unbind(T target) {
    target.rvRecycler = null;
    target.tvState = null;
    target.tvMore = null;
    target.tvTui = null;
    target.tvWuliu = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.tvPin = null;
    target.llContainer = null;
    target.shContainer = null;
  }
}
