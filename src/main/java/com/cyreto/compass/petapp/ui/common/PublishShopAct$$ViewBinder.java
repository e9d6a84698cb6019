/*
 * Connects PublishShopAct's close button and four menu rows to their layout views, and sends every
 * click on them to the activity's single onClick, which tells them apart by view id. bind looks up
 * each view in the source, stores it in the matching field of the target and attaches a listener.
 * unbind clears the same five fields.
 */
package com.cyreto.compass.petapp.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class PublishShopAct$$ViewBinder<T extends PublishShopAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the id is missing from the
		// layout, and castView fails when the view is not an ImageView, so layout and field types
		// must agree.
		view = (View) finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
		target.ivClose = (ImageView) finder.castView(view, R.id.ivClose, "field 'ivClose'");
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// current one, so a quick repeat tap does not run onClick again.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
		  target.onClick(clicked);
		}
		});
		view = (View) finder.findRequiredView(source, R.id.llMenu1, "field 'llMenu1' and method 'onClick'");
		target.llMenu1 = (LinearLayout) finder.castView(view, R.id.llMenu1, "field 'llMenu1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
		  target.onClick(clicked);
		}
		});
		view = (View) finder.findRequiredView(source, R.id.llMenu2, "field 'llMenu2' and method 'onClick'");
		target.llMenu2 = (LinearLayout) finder.castView(view, R.id.llMenu2, "field 'llMenu2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
		  target.onClick(clicked);
		}
		});
		view = (View) finder.findRequiredView(source, R.id.llMenu3, "field 'llMenu3' and method 'onClick'");
		target.llMenu3 = (LinearLayout) finder.castView(view, R.id.llMenu3, "field 'llMenu3'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
		  target.onClick(clicked);
		}
		});
		view = (View) finder.findRequiredView(source, R.id.llMenu4, "field 'llMenu4' and method 'onClick'");
		target.llMenu4 = (LinearLayout) finder.castView(view, R.id.llMenu4, "field 'llMenu4'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
		  target.onClick(clicked);
		}
		});
	}

	/**
	 * Clears only the fields set in bind; the click listeners attached there are left on the
	 * views.
	 */
	@Override
	public void unbind(T target) {
		target.ivClose = null;
		target.llMenu1 = null;
		target.llMenu2 = null;
		target.llMenu3 = null;
		target.llMenu4 = null;
	}
}
