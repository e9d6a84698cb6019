/*
 * Binds TabHomeAct's views for the Butter Knife runtime. bind finds each required view in source
 * by resource id and casts it into the matching target field. For the five radio buttons and the
 * middle layout, it also installs a click listener that forwards to target.onClick. unbind clears
 * the same eleven fields. The target's fields are assigned directly from this class, so they
 * cannot be private.
 */
package com.cyreto.compass.petapp.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class TabHomeAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.TabHomeAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
        target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
        view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onClick'");
        target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
        // All six listeners call the same target.onClick, which tells the views apart by getId.
        // The debouncing base class suppresses a second click that arrives before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onClick'");
        target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onClick'");
        target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llMiddle, "field 'llMiddle' and method 'onClick'");
        target.llMiddle = finder.castView(view, R.id.llMiddle, "field 'llMiddle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onClick'");
        target.radioButton4 = finder.castView(view, R.id.radioButton4, "field 'radioButton4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.radioButton5, "field 'radioButton5' and method 'onClick'");
        target.radioButton5 = finder.castView(view, R.id.radioButton5, "field 'radioButton5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last four views get no listener; the activity only reads or updates them.
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.bgaProgress, "field 'bgaProgress'");
        target.bgaProgress = finder.castView(view, R.id.bgaProgress, "field 'bgaProgress'");
        view = finder.findRequiredView(source, R.id.llProgess, "field 'llProgess'");
        target.llProgess = finder.castView(view, R.id.llProgess, "field 'llProgess'");
    }

    @Override
    public void unbind(T target) {
        target.mainContainer = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.llMiddle = null;
        target.radioButton4 = null;
        target.radioButton5 = null;
        target.radioGroup = null;
        target.ivImage = null;
        target.bgaProgress = null;
        target.llProgess = null;
    }
}
