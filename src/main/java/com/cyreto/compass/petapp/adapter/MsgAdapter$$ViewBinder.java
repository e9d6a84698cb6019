/*
 * Connects the five view fields of MsgAdapter to their views in a layout. bind looks each id up in
 * the given source and stores the cast view on the target, and unbind sets the same five fields to
 * null so the adapter stops holding them.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class MsgAdapter$$ViewBinder<T extends MsgAdapter> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each lookup is required, so a layout that lacks any of the five ids fails here instead of
	 * leaving a field null.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
		view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
		target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.tvRedDot, "field 'tvRedDot'");
		target.tvRedDot = finder.castView(view, R.id.tvRedDot, "field 'tvRedDot'");
	}

	@Override
	public void unbind(T target) {
		target.tvContent = null;
		target.llContainer = null;
		target.tvTitle = null;
		target.tvTime = null;
		target.tvRedDot = null;
	}
}
