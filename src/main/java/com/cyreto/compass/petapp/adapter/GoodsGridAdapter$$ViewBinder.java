/*
 * Connects the six view fields that GoodsGridAdapter reads in convert to views looked up by id in
 * a source object, and nulls them again on unbind.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class GoodsGridAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.GoodsGridAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if its id is absent from the source, and castView converts to the
        // field's declared type, so ids and view types here must stay in step with the fields.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'");
        target.flContainer = finder.castView(view, R.id.flContainer, "field 'flContainer'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.llCart, "field 'llCart'");
        target.llCart = finder.castView(view, R.id.llCart, "field 'llCart'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all six fields lets the views be released; convert would meet null fields if it
        // ran before the next bind.
        target.ivImage = null;
        target.flContainer = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.llCart = null;
        target.llContainer = null;
    }
}
