/*
 * Binds TougaoAddAct's layout views to its eight fields and attaches a debounced click handler to
 * the submit view. bind finds each view by id through the Finder, casting where the field type
 * requires, and unbind clears the same eight fields.
 */
package com.cyreto.compass.petapp.ui.home.tougao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class TougaoAddAct$$ViewBinder<T extends TougaoAddAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        // etTitle and etPhone are declared as EditTextWithDel and etRemark as EditText, and
        // castView checks each view against its field's type, failing with the description if they
        // differ.
        view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
        // Only tvSubmit gets a listener. Unlike the ShangwuAct binder, the target's onClick takes
        // no argument, so the clicked view is not passed on.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.etTitle = null;
        target.etPhone = null;
        target.etRemark = null;
        target.tvSubmit = null;
    }
}
