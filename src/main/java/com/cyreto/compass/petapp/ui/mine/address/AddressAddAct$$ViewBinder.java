/*
 * Wires the add/edit address screen to its layout. bind looks up each view by id, stores it in the
 * matching field of the activity, and attaches click handling to the area row and the submit
 * button. unbind clears those fields again. bind must run before the activity uses any of these
 * fields, because they stay null until then.
 */
package com.cyreto.compass.petapp.ui.mine.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class AddressAddAct$$ViewBinder<T extends AddressAddAct> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView call fails with an exception naming the field if the id is missing
	 * from the inflated layout, and castView fails if the view is not of the field's type. A
	 * layout change therefore breaks here at bind time, not later when the field is first used.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
		target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
		view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
		// lineNav is declared as a plain View, so no cast is needed.
		target.lineNav = view;
		view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
		target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
		view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
		target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
		view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
		target.etName = finder.castView(view, R.id.etName, "field 'etName'");
		view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
		target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
		view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
		target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
		// The area row and the submit button both route to the same onViewClicked, which tells
		// them apart by view id. Passing the clicked view along is what lets that switch work.
		view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
		target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
		// The debouncing listener drops a second click that arrives in quick succession. This
		// keeps a double tap on submit from sending the save request twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clicked
			) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
		target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
		view = finder.findRequiredView(source, R.id.swDefault, "field 'swDefault'");
		target.swDefault = finder.castView(view, R.id.swDefault, "field 'swDefault'");
		view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
		target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clicked
			) {
				target.onViewClicked(clicked);
			}
		});
	}

	/**
	 * Only the field references are cleared. The click listeners attached in bind stay on the
	 * views.
	 */
	@Override
	public void unbind(T target) {
		target.znzToolBar = null;
		target.lineNav = null;
		target.znzRemind = null;
		target.llNetworkStatus = null;
		target.etName = null;
		target.etPhone = null;
		target.tvArea = null;
		target.llArea = null;
		target.etAddress = null;
		target.swDefault = null;
		target.tvSubmit = null;
	}
}
