/*
 * Binds the views of ShangwuAct's layout to its package-visible fields and sends clicks on six of
 * them to its onClick(View). bind looks up each view by id in source through the Finder. Where the
 * field type needs it, bind casts the view, then stores it on the target. The six clickable views
 * get a DebouncingOnClickListener that passes the clicked view on, so onClick can switch on its
 * id. unbind clears the same ten fields that bind filled.
 */
package com.cyreto.compass.petapp.ui.home.shangwu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class ShangwuAct$$ViewBinder<T extends ShangwuAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's required lookup throws when the id is missing from source, and the
        // description string names the field so the error shows which binding failed.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so it is stored without going through castView.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        // The description names both the field and the method because this one view fills a field
        // and also receives the click listener set on the same View reference below.
        view = finder.findRequiredView(source, R.id.llMenu1, "field 'llMenu1' and method 'onClick'");
        target.llMenu1 = finder.castView(view, R.id.llMenu1, "field 'llMenu1'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on a menu row
        // starts one screen, and doClick passes the view itself so ShangwuAct.onClick can tell the
        // six sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llMenu2, "field 'llMenu2' and method 'onClick'");
        target.llMenu2 = finder.castView(view, R.id.llMenu2, "field 'llMenu2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvWx, "field 'tvWx' and method 'onClick'");
        target.tvWx = finder.castView(view, R.id.tvWx, "field 'tvWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvQQ, "field 'tvQQ' and method 'onClick'");
        target.tvQQ = finder.castView(view, R.id.tvQQ, "field 'tvQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'onClick'");
        target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the click listeners set in bind stay
        // attached to the views themselves.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.llMenu1 = null;
        target.llMenu2 = null;
        target.tvWx = null;
        target.tvQQ = null;
        target.tvPhone = null;
        target.tvEmail = null;
    }
}
