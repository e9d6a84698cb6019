/*
 * Binds a CourseChildThreeAdapter's two text fields to views looked up by id in a source, and
 * clears them again. bind has to run before the adapter reads tvState or tvTime, and unbind drops
 * both references.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CourseChildThreeAdapter$$ViewBinder<T extends CourseChildThreeAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'"), R.id.tvState, "field 'tvState'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.tvState = null;
        target.tvTime = null;
    }
}
