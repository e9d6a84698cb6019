/*
 * Binds CourseAdapter's seven view fields from a source view and clears them. Each id is found
 * with findRequiredView and cast with castView to the field's type, such as HttpImageView for
 * ivImage and RecyclerView for rvRecycler. A missing or wrongly typed view raises an error that
 * names the field. unbind nulls the same seven fields, so the adapter drops its view references.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CourseAdapter$$ViewBinder<T extends CourseAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivImage = finder.castView(finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvSchool = finder.castView(finder.findRequiredView(source, R.id.tvSchool, "field 'tvSchool'"), R.id.tvSchool, "field 'tvSchool'");
        target.tvCar = finder.castView(finder.findRequiredView(source, R.id.tvCar, "field 'tvCar'"), R.id.tvCar, "field 'tvCar'");
        target.rvRecycler = finder.castView(finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'"), R.id.rvRecycler, "field 'rvRecycler'");
        target.tvTimeLimit = finder.castView(finder.findRequiredView(source, R.id.tvTimeLimit, "field 'tvTimeLimit'"), R.id.tvTimeLimit, "field 'tvTimeLimit'");
        target.llContainer = finder.castView(finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        // Any field added to bind needs a matching null here.
        target.ivImage = null;
        target.tvName = null;
        target.tvSchool = null;
        target.tvCar = null;
        target.rvRecycler = null;
        target.tvTimeLimit = null;
        target.llContainer = null;
    }
}
