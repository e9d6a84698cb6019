/*
 * Binds the views of OrderPayPopAct's layout to its fields by id and sends clicks on the dim
 * background, close icon, both pay-way rows and the submit button to the activity's single
 * onClick. bind has to run before the activity touches these fields, and unbind clears them all
 * again.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class OrderPayPopAct$$ViewBinder<T extends OrderPayPopAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // darkView is stored as a plain View with no cast; findRequiredView fails with the given
        // description if the id is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.darkView, "field 'darkView' and method 'onClick'");
        target.darkView = view;
        // Each listener is a DebouncingOnClickListener, so rapid repeat taps are filtered before
        // target.onClick receives the view and switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = (ImageView) finder.castView(view, R.id.ivClose, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivAli and ivWechat get no listener; only their rows, llAli and llWeChat, take clicks,
        // and onClick swaps the two images.
        view = (View) finder.findRequiredView(source, R.id.ivAli, "field 'ivAli'");
        target.ivAli = (ImageView) finder.castView(view, R.id.ivAli, "field 'ivAli'");
        view = (View) finder.findRequiredView(source, R.id.llAli, "field 'llAli' and method 'onClick'");
        target.llAli = (LinearLayout) finder.castView(view, R.id.llAli, "field 'llAli'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivWechat, "field 'ivWechat'");
        target.ivWechat = (ImageView) finder.castView(view, R.id.ivWechat, "field 'ivWechat'");
        view = (View) finder.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onClick'");
        target.llWeChat = (LinearLayout) finder.castView(view, R.id.llWeChat, "field 'llWeChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llParent is bound but has no click handler.
        view = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
        target.llParent = (LinearLayout) finder.castView(view, R.id.llParent, "field 'llParent'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity keeps no references to
     * the views.
     */
    @Override
    public void unbind(T target) {
        target.darkView = null;
        target.ivClose = null;
        target.ivAli = null;
        target.llAli = null;
        target.ivWechat = null;
        target.llWeChat = null;
        target.tvSubmit = null;
        target.llParent = null;
    }
}
