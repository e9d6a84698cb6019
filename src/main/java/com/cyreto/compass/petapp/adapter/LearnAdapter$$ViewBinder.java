/*
 * Copies the four views of a learn list row from a ButterKnife source into the matching
 * package-private fields of a LearnAdapter, and clears them again on unbind.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class LearnAdapter$$ViewBinder<T extends LearnAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with the quoted field description if the id is absent from
        // the source, and castView fails if the view does not match the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.tvKemu, "field 'tvKemu'");
        target.tvKemu = finder.castView(view, R.id.tvKemu, "field 'tvKemu'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        target.tvKemu = null;
        target.tvTitle = null;
        target.tvState = null;
        target.llContainer = null;
    }
}
