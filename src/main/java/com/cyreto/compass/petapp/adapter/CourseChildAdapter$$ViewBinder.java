/*
 * Binds CourseChildAdapter's four views, three TextViews and a nested RecyclerView, by required id
 * lookup and cast. When a view is missing or of another type, the error names the field. unbind
 * nulls all four.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CourseChildAdapter$$ViewBinder<T extends CourseChildAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvKemu = finder.castView(finder.findRequiredView(source, R.id.tvKemu, "field 'tvKemu'"), R.id.tvKemu, "field 'tvKemu'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.tvApply = finder.castView(finder.findRequiredView(source, R.id.tvApply, "field 'tvApply'"), R.id.tvApply, "field 'tvApply'");
        target.rvRecycler = finder.castView(finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'"), R.id.rvRecycler, "field 'rvRecycler'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same four fields bind assigns, in the same order.
        target.tvKemu = null;
        target.tvTime = null;
        target.tvApply = null;
        target.rvRecycler = null;
    }
}
