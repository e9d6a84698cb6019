/*
 * Wires the address list screen to its layout. bind stores the toolbar, status views, recycler,
 * submit button and empty-state container into the activity's fields. It also sends taps on the
 * submit button to onViewClicked. unbind clears those fields again.
 */
package com.cyreto.compass.petapp.ui.mine.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class AddressListAct$$ViewBinder<T extends AddressListAct> implements ButterKnife.ViewBinder<T> {
	/**
	 * Any id missing from the layout, or any view of the wrong type, raises an exception here at
	 * bind time.
	 */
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
		view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
		target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
		// The submit tap calls the no-argument onViewClicked, since this screen has only one
		// clickable view bound here. The debouncing listener drops a quick second tap.
		view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
		target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clicked
			) {
				target.onViewClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.llNo, "field 'llNo'");
		target.llNo = finder.castView(view, R.id.llNo, "field 'llNo'");
	}

	/**
	 * Only field references are cleared. The submit listener stays on the view.
	 */
	@Override
	public void unbind(T target) {
		target.znzToolBar = null;
		target.lineNav = null;
		target.znzRemind = null;
		target.llNetworkStatus = null;
		target.rvRecycler = null;
		target.tvSubmit = null;
		target.llNo = null;
	}
}
