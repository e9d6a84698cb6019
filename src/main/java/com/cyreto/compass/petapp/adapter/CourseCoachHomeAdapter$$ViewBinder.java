/*
 * Binds ten views of a CourseCoachHomeAdapter by id from a source: an image view, eight text views
 * and a container layout, each cast to its field's type. unbind resets all ten to null. The
 * adapter's convert reads these fields, so bind must come first.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CourseCoachHomeAdapter$$ViewBinder<T extends CourseCoachHomeAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every view is required. A missing id, or a view of another type, makes findRequiredView
        // or castView fail with a message naming the field, so the layout must hold all ten ids.
        target.ivImage = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        target.tvCar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCar, "field 'tvCar'"), R.id.tvCar, "field 'tvCar'");
        target.tvKemu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvKemu, "field 'tvKemu'"), R.id.tvKemu, "field 'tvKemu'");
        target.tvKeshi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvKeshi, "field 'tvKeshi'"), R.id.tvKeshi, "field 'tvKeshi'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
        target.tvDes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'"), R.id.tvDes, "field 'tvDes'");
    }

    @Override
    public void unbind(T target) {
        // After this, the adapter's view fields stay null until bind runs again.
        target.ivImage = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvCar = null;
        target.tvKemu = null;
        target.tvKeshi = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.llContainer = null;
        target.tvDes = null;
    }
}
