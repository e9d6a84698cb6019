/*
 * Binds eleven views of a CourseCoachAdapter: one image view, nine text views and a container
 * layout. Each is looked up by id in the source and cast to its field's type, and unbind sets all
 * eleven back to null. The adapter's convert reads these fields, so bind has to run before any row
 * is filled.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CourseCoachAdapter$$ViewBinder<T extends CourseCoachAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required. findRequiredView fails with a message naming the field when the
        // id is absent from the source, and castView fails the same way when the view is not of
        // the cast type. So a layout lacking any of these ids stops binding here.
        target.ivImage = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvState, "field 'tvState'"), R.id.tvState, "field 'tvState'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        target.tvCar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCar, "field 'tvCar'"), R.id.tvCar, "field 'tvCar'");
        target.tvKemu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvKemu, "field 'tvKemu'"), R.id.tvKemu, "field 'tvKemu'");
        target.tvClass = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvClass, "field 'tvClass'"), R.id.tvClass, "field 'tvClass'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.tvTimeYuyue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTimeYuyue, "field 'tvTimeYuyue'"), R.id.tvTimeYuyue, "field 'tvTimeYuyue'");
        target.tvOption = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOption, "field 'tvOption'"), R.id.tvOption, "field 'tvOption'");
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
    }

    @Override
    public void unbind(T target) {
        // Once these are cleared, the target no longer holds the views, and a convert run after
        // unbind would find null fields.
        target.ivImage = null;
        target.tvName = null;
        target.tvState = null;
        target.tvPhone = null;
        target.tvCar = null;
        target.tvKemu = null;
        target.tvClass = null;
        target.tvTime = null;
        target.tvTimeYuyue = null;
        target.tvOption = null;
        target.llContainer = null;
    }
}
