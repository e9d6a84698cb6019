/*
 * Binds WebContentViewAct's six view fields to their layout views by id and attaches no listeners.
 * lineNav is stored as a plain View, so it needs no cast. Each lookup fails with its quoted
 * description if the id is missing or the type does not match, and unbind clears the same six
 * fields.
 */
package com.cyreto.compass.petapp.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class WebContentViewAct$$ViewBinder<T extends WebContentViewAct> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'");
		target.wvHtml = (WebViewWithProgress) finder.castView(view, R.id.wvHtml, "field 'wvHtml'");
		view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
		target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
		view = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
		target.lineNav = view;
		view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
		target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
		view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
		target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
		view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
	}

	/**
	 * After unbind wvHtml is null; the activity's null checks in onPause, onResume and onDestroy
	 * allow for this.
	 */
	@Override
	public void unbind(T target) {
		target.wvHtml = null;
		target.znzToolBar = null;
		target.lineNav = null;
		target.znzRemind = null;
		target.llNetworkStatus = null;
		target.tvTitle = null;
	}
}
