/*
 * Fills and clears the seven view fields of SettingAct for ButterKnife and wires the logout text's
 * click to SettingAct.onViewClicked. Every lookup is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a null field.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

@SuppressWarnings("unchecked")
public class SettingAct$$ViewBinder<T extends SettingAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.znzToolBar = (ZnzToolBar) finder.castView((View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        target.lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.commonRowGroup = (ZnzRowGroupView) finder.castView((View) finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'"), R.id.commonRowGroup, "field 'commonRowGroup'");
        // The lookup result is kept in a local because it is used twice: cast into tvLogout and
        // given the click listener.
        View view = (View) finder.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = (TextView) finder.castView(view, R.id.tvLogout, "field 'tvLogout'");
        // DebouncingOnClickListener drops further clicks until the main thread posts its next
        // frame, so a double tap opens one dialog; target is final so the anonymous class can
        // capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.swOpen = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.swOpen, "field 'swOpen'"), R.id.swOpen, "field 'swOpen'");
    }

    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.commonRowGroup = null;
        // Only the field is cleared here; the click listener set in bind stays on the view.
        target.tvLogout = null;
        target.swOpen = null;
    }
}
