/*
 * Binds the feedback activity's views: bind looks up seven views by ID through the ButterKnife
 * finder, casts each one to its field's type, stores it on the target and attaches the submit
 * click handler. unbind clears the same seven fields. bind must run before any of these fields is
 * read.
 */
package com.cyreto.compass.petapp.ui.mine.yang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class YangFeedbackAct$$ViewBinder<T extends YangFeedbackAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the ID is missing from source, and the quoted text names
        // the field in that error, so each field bound here is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar =
                finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // No cast is needed because lineNav is declared as a plain View.
        target.lineNav =
                view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind =
                finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus =
                finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
        target.uploadImageLayout =
                finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
        view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark =
                finder.castView(view, R.id.etRemark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit =
                finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // The debouncing listener drops repeat clicks that arrive before the earlier one is
        // handled, so a double tap does not start two submissions through onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.uploadImageLayout = null;
        target.etRemark = null;
        target.tvSubmit = null;
    }
}
