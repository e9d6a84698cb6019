/*
 * Looks up each row view of WuliuAdapter's item layout by id and stores it in the adapter's
 * package-private fields, and unbind clears the same seven fields. Binding must run before
 * WuliuAdapter.convert reads those fields.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class WuliuAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.WuliuAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from source,
        // so each of these ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.lineUp, "field 'lineUp'");
        // lineUp and lineDown are kept as plain View, so they need no castView type check.
        target.lineUp = view;
        view = finder.findRequiredView(source, R.id.ivState, "field 'ivState'");
        target.ivState = finder.castView(view, R.id.ivState, "field 'ivState'");
        view = finder.findRequiredView(source, R.id.lineDown, "field 'lineDown'");
        target.lineDown = view;
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.lineUp = null;
        target.ivState = null;
        target.lineDown = null;
        target.tvState = null;
        target.tvTime = null;
        target.tvRemark = null;
        target.tvName = null;
    }
}
