/*
 * Binds TrainAdapter's eight view fields (image, title, container, address, time, two tags and the
 * shadow layout) to views with the same-named ids under source, and unbind sets all eight back to
 * null.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class TrainAdapter$$ViewBinder<T extends TrainAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched as required and cast to its declared type. A layout that lacks one of
   * these ids, or holds a view of another type there, fails during bind instead of leaving a null
   * field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivImage = finder.castView(finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.llContainer = finder.castView(finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvTagType = finder.castView(finder.findRequiredView(source, R.id.tvTagType, "field 'tvTagType'"), R.id.tvTagType, "field 'tvTagType'");
    target.tvTagAddress = finder.castView(finder.findRequiredView(source, R.id.tvTagAddress, "field 'tvTagAddress'"), R.id.tvTagAddress, "field 'tvTagAddress'");
    target.shContainer = finder.castView(finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'"), R.id.shContainer, "field 'shContainer'");
  }

  /**
   * After this the adapter's view fields are null, so convert must not run for this target until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.llContainer = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvTagType = null;
    target.tvTagAddress = null;
    target.shContainer = null;
  }
}
