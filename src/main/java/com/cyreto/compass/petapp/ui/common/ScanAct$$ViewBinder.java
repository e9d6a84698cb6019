/*
 * Binds ScanAct's zbarview field to the view with id zbarview, failing with the quoted description
 * if it is missing or not a ZBarView, and clears the field in unbind.
 */
package com.cyreto.compass.petapp.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.cyreto.compass.petapp.R;

public class ScanAct$$ViewBinder<T extends ScanAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.zbarview, "field 'zbarview'");
		target.zbarview = (ZBarView) finder.castView(view, R.id.zbarview, "field 'zbarview'");
	}

	@Override
	public void unbind(T target) {
		target.zbarview = null;
	}
}
