/*
 * Binds the eight views of YangAdapter's item layout by id into the adapter's fields, and unbind
 * sets all eight back to null. Every lookup is required, so a layout missing any id fails at bind
 * time with the field named in the message.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class YangAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.YangAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        // castView checks the found view against the declared field type, so ivImage must be an
        // HttpImageView in the layout, and the same holds for the other casts.
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvTagType, "field 'tvTagType'");
        target.tvTagType = finder.castView(view, R.id.tvTagType, "field 'tvTagType'");
        view = finder.findRequiredView(source, R.id.tvTagTime, "field 'tvTagTime'");
        target.tvTagTime = finder.castView(view, R.id.tvTagTime, "field 'tvTagTime'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        // llContainer must be a LinearLayout and shContainer a ZnzShadowLayout, matching the
        // fields they fill.
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
        target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the adapter's references to the row views after unbinding.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvTagType = null;
        target.tvTagTime = null;
        target.tvTime = null;
        target.llContainer = null;
        target.shContainer = null;
    }
}
