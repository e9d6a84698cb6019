/*
 * Binds the views of the add-form activity through ButterKnife. bind looks up each required view
 * by its resource id in source, casts it to the field's type and stores it on the activity. It
 * also hooks a debounced click listener to seven rows and the submit button, each forwarding to
 * the activity's single onClick. unbind later clears every field that bind set, so the fields are
 * usable only between the two calls.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class YangAddAct$$ViewBinder<T extends YangAddAct> implements ButterKnife.ViewBinder<T> {

    /**
     * Fields are bound in layout order. The description string passed with each lookup is what
     * ButterKnife puts in its error when an id is not found, so a required view missing from
     * source stops binding with an exception at that field and later fields stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts the found View to the declared field type; a view of another class at
        // this id fails here, with the same field description in the message.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so the found view is stored without a cast.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        // Descriptions for clickable rows name both the field and onClick, because this one lookup
        // serves the field binding and the listener set just below.
        view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
        target.llType = finder.castView(view, R.id.llType, "field 'llType'");
        // DebouncingOnClickListener drops a click that lands before it has re-enabled itself, so a
        // fast double tap does not open two sheets. doClick passes the tapped view on so onClick
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvType2, "field 'tvType2'");
        target.tvType2 = finder.castView(view, R.id.tvType2, "field 'tvType2'");
        view = finder.findRequiredView(source, R.id.llType2, "field 'llType2' and method 'onClick'");
        target.llType2 = finder.castView(view, R.id.llType2, "field 'llType2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
        target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
        view = finder.findRequiredView(source, R.id.llYear, "field 'llYear' and method 'onClick'");
        target.llYear = finder.castView(view, R.id.llYear, "field 'llYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onClick'");
        target.llSex = finder.castView(view, R.id.llSex, "field 'llSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
        target.uploadImageLayout = finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onClick'");
        target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.llMap, "field 'llMap' and method 'onClick'");
        target.llMap = finder.castView(view, R.id.llMap, "field 'llMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
        view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
        view = finder.findRequiredView(source, R.id.rbGroup, "field 'rbGroup'");
        target.rbGroup = finder.castView(view, R.id.rbGroup, "field 'rbGroup'");
        view = finder.findRequiredView(source, R.id.etYajin, "field 'etYajin'");
        target.etYajin = finder.castView(view, R.id.etYajin, "field 'etYajin'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.llTime, "field 'llTime' and method 'onClick'");
        target.llTime = finder.castView(view, R.id.llTime, "field 'llTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llYajin, "field 'llYajin'");
        target.llYajin = finder.castView(view, R.id.llYajin, "field 'llYajin'");
        // The submit button is bound like the rows, so repeated taps inside the debounce window
        // are dropped, while taps after it re-enables still reach onClick.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity no longer holds its
     * views after unbinding. The click listeners set on the views are not touched here.
     */
    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.etTitle = null;
        target.etName = null;
        target.tvType = null;
        target.llType = null;
        target.tvType2 = null;
        target.llType2 = null;
        target.tvYear = null;
        target.llYear = null;
        target.tvSex = null;
        target.llSex = null;
        target.uploadImageLayout = null;
        target.tvLocation = null;
        target.llLocation = null;
        target.etAddress = null;
        target.llMap = null;
        target.etPhone = null;
        target.etRemark = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rbGroup = null;
        target.etYajin = null;
        target.tvTime = null;
        target.llTime = null;
        target.llYajin = null;
        target.tvSubmit = null;
    }
}
