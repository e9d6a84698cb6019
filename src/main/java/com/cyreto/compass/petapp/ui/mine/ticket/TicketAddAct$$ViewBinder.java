/*
 * Wires TicketAddAct's view fields to the views of its layout and sends clicks on two of them back
 * to the activity. bind looks up each id in source through the finder, casts the view to the
 * field's declared type and stores it on target. llType and tvSubmit also get a debounced listener
 * that calls target.onClick, which tells them apart by view id. unbind later sets the same fields
 * back to null. Each field must keep the type named here, or the cast fails when bind runs.
 */
package com.cyreto.compass.petapp.ui.mine.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class TicketAddAct$$ViewBinder<T extends TicketAddAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the quoted field when the id is not in the
        // inflated layout, and castView throws the same way when the view found has another type.
        // A layout change that drops or retypes any of these views therefore breaks the screen as
        // soon as it opens.
        target.znzToolBar = finder.castView(finder.<View>findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        // lineNav is declared as a plain View, so it is stored without a cast.
        target.lineNav = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = finder.castView(finder.<View>findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = finder.castView(finder.<View>findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.tvType = finder.castView(finder.<View>findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
        // view is reused for the two clickable lookups, so the one instance found both fills the
        // field and receives the listener.
        View view;
        view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
        target.llType = finder.castView(view, R.id.llType, "field 'llType'");
        // DebouncingOnClickListener ignores a click that arrives before its posted re-enable has
        // run on the main thread, so a very fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rb1 = finder.castView(finder.<View>findRequiredView(source, R.id.rb1, "field 'rb1'"), R.id.rb1, "field 'rb1'");
        target.rb2 = finder.castView(finder.<View>findRequiredView(source, R.id.rb2, "field 'rb2'"), R.id.rb2, "field 'rb2'");
        target.rbType = finder.castView(finder.<View>findRequiredView(source, R.id.rbType, "field 'rbType'"), R.id.rbType, "field 'rbType'");
        target.etName = finder.castView(finder.<View>findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
        target.etShuihao = finder.castView(finder.<View>findRequiredView(source, R.id.etShuihao, "field 'etShuihao'"), R.id.etShuihao, "field 'etShuihao'");
        target.etAddressCompany = finder.castView(finder.<View>findRequiredView(source, R.id.etAddressCompany, "field 'etAddressCompany'"), R.id.etAddressCompany, "field 'etAddressCompany'");
        target.etPhone = finder.castView(finder.<View>findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
        target.etBank = finder.castView(finder.<View>findRequiredView(source, R.id.etBank, "field 'etBank'"), R.id.etBank, "field 'etBank'");
        target.etBankAccount = finder.castView(finder.<View>findRequiredView(source, R.id.etBankAccount, "field 'etBankAccount'"), R.id.etBankAccount, "field 'etBankAccount'");
        target.llCompany = finder.castView(finder.<View>findRequiredView(source, R.id.llCompany, "field 'llCompany'"), R.id.llCompany, "field 'llCompany'");
        target.etEmail = finder.castView(finder.<View>findRequiredView(source, R.id.etEmail, "field 'etEmail'"), R.id.etEmail, "field 'etEmail'");
        // tvSubmit shares the handler used by llType; the debounce here keeps a quick double tap
        // to a single submit request.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivImage = finder.castView(finder.<View>findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvOrderCode = finder.castView(finder.<View>findRequiredView(source, R.id.tvOrderCode, "field 'tvOrderCode'"), R.id.tvOrderCode, "field 'tvOrderCode'");
        target.tvPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    }

    @Override
    public void unbind(T target) {
        // Each field that bind assigned is cleared here; the click listeners stay on the views
        // themselves and still refer to target.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvType = null;
        target.llType = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rbType = null;
        target.etName = null;
        target.etShuihao = null;
        target.etAddressCompany = null;
        target.etPhone = null;
        target.etBank = null;
        target.etBankAccount = null;
        target.llCompany = null;
        target.etEmail = null;
        target.tvSubmit = null;
        target.ivImage = null;
        target.tvOrderCode = null;
        target.tvPrice = null;
    }
}
