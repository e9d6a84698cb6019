/*
 * Connects the four view fields of a FeedbackAdapter to views looked up by id in a source object,
 * and clears them again on unbind.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class FeedbackAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.FeedbackAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on a missing id instead of leaving a null field, and castView
        // converts each view to the field's declared type, so the layout must keep these ids and
        // types.
        view = finder.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback'");
        target.tvFeedback = finder.castView(view, R.id.tvFeedback, "field 'tvFeedback'");
        view = finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'");
        target.nineGird = finder.castView(view, R.id.nineGird, "field 'nineGird'");
        view = finder.findRequiredView(source, R.id.llFeedback, "field 'llFeedback'");
        target.llFeedback = finder.castView(view, R.id.llFeedback, "field 'llFeedback'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the adapter's references to the views; convert needs a new bind
        // before it can use them again.
        target.tvFeedback = null;
        target.nineGird = null;
        target.llFeedback = null;
        target.tvTitle = null;
    }
}
