/*
 * Wires the ten view fields of a TeachAdapter to the views with matching ids under a given source,
 * and clears them again. bind looks up each id with the finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets the same ten fields to null, so the
 * target must not touch them after unbind until bind runs again.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class TeachAdapter$$ViewBinder<T extends TeachAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent under source, ButterKnife's finder throws rather
   * than leaving the field null. The quoted third argument is the description it uses in that
   * error.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivImage = finder.castView(finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
    target.tvCar = finder.castView(finder.findRequiredView(source, R.id.tvCar, "field 'tvCar'"), R.id.tvCar, "field 'tvCar'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'"), R.id.tvDelete, "field 'tvDelete'");
    target.tvDown = finder.castView(finder.findRequiredView(source, R.id.tvDown, "field 'tvDown'"), R.id.tvDown, "field 'tvDown'");
    target.tvEdit = finder.castView(finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'"), R.id.tvEdit, "field 'tvEdit'");
    target.llContainer = finder.castView(finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
    target.tvKemu = finder.castView(finder.findRequiredView(source, R.id.tvKemu, "field 'tvKemu'"), R.id.tvKemu, "field 'tvKemu'");
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'"), R.id.tvRemark, "field 'tvRemark'");
  }

  /**
   * Clears exactly the fields bind sets, dropping the target's references to the row views.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvCar = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvDelete = null;
    target.tvDown = null;
    target.tvEdit = null;
    target.llContainer = null;
    target.tvKemu = null;
    target.tvRemark = null;
  }
}
