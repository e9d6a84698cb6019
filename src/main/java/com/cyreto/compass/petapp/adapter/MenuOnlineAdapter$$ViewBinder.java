/*
 * Assigns a MenuOnlineAdapter's image, title, container and llDark fields from a ButterKnife
 * source and nulls all four on unbind.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class MenuOnlineAdapter$$ViewBinder<T extends MenuOnlineAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // All four ids are required. If any is missing or has an unexpected view type, the lookup
        // fails with an error naming that field, and fields assigned before it stay set.
        View view;
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.llDark, "field 'llDark'");
        target.llDark = finder.castView(view, R.id.llDark, "field 'llDark'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvTitle = null;
        target.llContainer = null;
        target.llDark = null;
    }
}
