/*
 * Wires the tracking screen's views into its fields and back out again: bind looks up each
 * required view by id in the source, casts it to the field's type and assigns it, and unbind sets
 * those fields to null. The copy label also gets a click listener that calls the screen's onClick.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

/**
 * Typed by T, so the same binder serves OrderWuliuAct or any subclass; target is final because the
 * click listener below captures it.
 */
public class OrderWuliuAct$$ViewBinder<T extends OrderWuliuAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When the id is absent from the source, ButterKnife fails with an exception quoting the
        // description string, and castView does the same when the view's class does not match the
        // field, so a mismatched layout stops binding at that view.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav and lineDown are plain View fields, so they need no cast.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tvState, "field 'tvState'");
        // The description names both the field and the click method, since this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = (TextView) finder.castView(view, R.id.tvCopy, "field 'tvCopy'");
        // The debouncing listener drops further clicks that arrive before it has been reset on the
        // main thread, so a fast double tap copies only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.lineDown, "field 'lineDown'");
        target.lineDown = view;
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
        target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
        view = finder.findRequiredView(source, R.id.llDetail, "field 'llDetail'");
        target.llDetail = (LinearLayout) finder.castView(view, R.id.llDetail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.llNo, "field 'llNo'");
        target.llNo = (LinearLayout) finder.castView(view, R.id.llNo, "field 'llNo'");
        view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
        target.shContainer = (ZnzShadowLayout) finder.castView(view, R.id.shContainer, "field 'shContainer'");
    }

    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvState = null;
        target.tvCopy = null;
        target.lineDown = null;
        target.tvAddress = null;
        target.rvRecycler = null;
        target.llDetail = null;
        target.llNo = null;
        target.shContainer = null;
    }
}
