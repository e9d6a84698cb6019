/*
 * Binds the profile screen's views to their fields on MineInfoAct, using ButterKnife. Each view is
 * looked up as required by its id, cast to the field's type and stored on the target. The header
 * row also gets a click listener that passes the click to the target's onClick. bind must run
 * before the activity touches these fields, and unbind clears the same fields afterwards.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

/**
 * Generic over the activity type, so subclasses of MineInfoAct can reuse the binder. It writes
 * straight to that class's package-private fields.
 */
public class MineInfoAct$$ViewBinder<T extends MineInfoAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.znzToolBar = finder.castView((ZnzToolBar) finder.findRequiredView(
                source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        target.lineNav = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = finder.castView((ZnzRemind) finder.findRequiredView(
                source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = finder.castView((LinearLayout) finder.findRequiredView(
                source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.ivHeader = finder.castView((HttpImageView) finder.findRequiredView(
                source, R.id.ivHeader, "field 'ivHeader'"), R.id.ivHeader, "field 'ivHeader'");
        // The header view is kept in a local so that one lookup fills the field and also receives
        // the listener. The description names both, because a missing view would break both uses.
        view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onClick'");
        target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
        // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double tap starts
        // the photo picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(
                        p0
                );
            }
        });
        target.commonRowGroup = finder.castView((ZnzRowGroupView) finder.findRequiredView(
                source, R.id.commonRowGroup, "field 'commonRowGroup'"), R.id.commonRowGroup, "field 'commonRowGroup'");
    }

    /**
     * Nulls exactly the seven fields that bind assigned, so the activity keeps no view references
     * once unbound.
     */
    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.ivHeader = null;
        target.llHeader = null;
        target.commonRowGroup = null;
    }
}
