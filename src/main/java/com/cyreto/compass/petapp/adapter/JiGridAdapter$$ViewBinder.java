/*
 * Connects the seven view fields of JiGridAdapter to its cell layout and releases them. bind finds
 * each view by id in the source, casts it to the field's type and stores it on the adapter; unbind
 * nulls the same fields.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class JiGridAdapter$$ViewBinder<T extends JiGridAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: a layout lacking any of these ids makes bind throw, with the
        // quoted field name in the message.
        target.ivImage = finder.castView(finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
        target.flContainer = finder.castView(finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'"), R.id.flContainer, "field 'flContainer'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvDiscount = finder.castView(finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'"), R.id.tvDiscount, "field 'tvDiscount'");
        target.llContainer = finder.castView(finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
    }

    /**
     * After unbind the adapter's view fields are null, so convert must not run again until bind
     * has been called.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvAddress = null;
        target.flContainer = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.llContainer = null;
    }
}
