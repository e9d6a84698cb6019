/*
 * Binds the eight view fields of an AddressAdapter by id from the given source and clears them
 * again on unbind. bind must run before the adapter's convert touches those fields.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class AddressAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.AddressAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id is looked up with findRequiredView, which fails with the given description if the
    // view is absent. castView then converts the view to the field's declared type and also
    // reports the description on a type mismatch.
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvDef, "field 'tvDef'");
    target.tvDef = finder.castView(view, R.id.tvDef, "field 'tvDef'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llDefault, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.llDefault, "field 'llDefault'");
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
    target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the target drop its references to the views, so the fields must be
    // bound again before any further use.
    target.tvName = null;
    target.tvPhone = null;
    target.tvDef = null;
    target.tvAddress = null;
    target.llDefault = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.shContainer = null;
  }
}
