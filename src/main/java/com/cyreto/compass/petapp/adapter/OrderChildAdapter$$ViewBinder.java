/*
 * Wires the seven view fields of an OrderChildAdapter to views found by id inside source, and
 * clears them again. bind must run before the adapter reads those fields. unbind sets every one
 * back to null, so any later use of them fails until bind runs again.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class OrderChildAdapter$$ViewBinder<T extends OrderChildAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks the view up by id, and findRequiredView fails with the quoted field
    // name if the layout lacks that id. castView then converts the view to the field's declared
    // type, HttpImageView for ivImage and TextView for the rest.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.tvGuige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tvGuige, "field 'tvGuige'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvNo = null;
    target.tvGuige = null;
  }
}
