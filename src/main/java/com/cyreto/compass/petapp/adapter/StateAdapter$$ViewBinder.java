/*
 * Connects each view field of a StateAdapter to the view with the matching id under the given
 * source, and clears those fields again. bind looks up each id with findRequiredView and then
 * converts the view to the field's declared type with castView. unbind sets the same eighteen
 * fields back to null, so the adapter no longer holds those views.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.nine.NineGridView;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

/**
 * T is bounded by StateAdapter so that bind and unbind can write its view fields directly. This
 * works only because both classes share a package and the fields have no access modifier.
 */
public class StateAdapter$$ViewBinder<T extends StateAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Every assignment follows one pattern. The view is found by id in source and then cast,
        // with the id and a field description passed along for the error raised if the view is
        // missing or has the wrong type. If a layout change drops or retypes one of these ids,
        // bind fails on that field instead of leaving it null.
        target.ivImage = (HttpImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvName = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvFocus = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'"), R.id.tvFocus, "field 'tvFocus'");
        target.tvContent = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        // The id and the field are both spelled nineGird. Renaming one without the other, in R or
        // in StateAdapter, breaks this binding.
        target.nineGird = (NineGridView) finder.castView((View)
                finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'"), R.id.nineGird, "field 'nineGird'");
        target.ivVideo = (HttpImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo'"), R.id.ivVideo, "field 'ivVideo'");
        target.ivPlay = (ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'");
        target.flVideo = (FrameLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.flVideo, "field 'flVideo'"), R.id.flVideo, "field 'flVideo'");
        target.tvTime = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.ivZan = (ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'"), R.id.ivZan, "field 'ivZan'");
        target.tvZan = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tvZan, "field 'tvZan'"), R.id.tvZan, "field 'tvZan'");
        target.llZan = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.llZan, "field 'llZan'"), R.id.llZan, "field 'llZan'");
        target.tvComment = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'"), R.id.tvComment, "field 'tvComment'");
        target.llComment = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.llComment, "field 'llComment'"), R.id.llComment, "field 'llComment'");
        target.llContainer = (LinearLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
        // shContainer is the row area whose tap opens the detail screen in StateAdapter.convert.
        target.shContainer = (ZnzShadowLayout) finder.castView((View)
                finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'"), R.id.shContainer, "field 'shContainer'");
        target.tvAddress = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
        target.ivDelete = (ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'"), R.id.ivDelete, "field 'ivDelete'");
    }

    /**
     * Clears exactly the fields bind set, in the same order. Any field added to bind needs a
     * matching line here, or the adapter keeps a reference to the old view.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvName = null;
        target.tvFocus = null;
        target.tvContent = null;
        target.nineGird = null;
        target.ivVideo = null;
        target.ivPlay = null;
        target.flVideo = null;
        target.tvTime = null;
        target.ivZan = null;
        target.tvZan = null;
        target.llZan = null;
        target.tvComment = null;
        target.llComment = null;
        target.llContainer = null;
        target.shContainer = null;
        target.tvAddress = null;
        target.ivDelete = null;
    }
}
