/*
 * Connects the nine view fields of NewsAdapter to views found by id in a layout. The fields cover
 * the image, title, content, view and favourite counts, the favourite icon and their containers.
 * bind does a required lookup and a cast for each field, and unbind sets every one of them back to
 * null.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class NewsAdapter$$ViewBinder<T extends NewsAdapter> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each lookup is required, so a layout missing any of these ids fails during binding. The cast
	 * also fails if a view's type does not match its field; for example, ivImage must be an
	 * HttpImageView.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
		target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
		view = finder.findRequiredView(source, R.id.tvCountView, "field 'tvCountView'");
		target.tvCountView = finder.castView(view, R.id.tvCountView, "field 'tvCountView'");
		view = finder.findRequiredView(source, R.id.llView, "field 'llView'");
		target.llView = finder.castView(view, R.id.llView, "field 'llView'");
		view = finder.findRequiredView(source, R.id.ivFav, "field 'ivFav'");
		target.ivFav = finder.castView(view, R.id.ivFav, "field 'ivFav'");
		view = finder.findRequiredView(source, R.id.tvCountFav, "field 'tvCountFav'");
		target.tvCountFav = finder.castView(view, R.id.tvCountFav, "field 'tvCountFav'");
		view = finder.findRequiredView(source, R.id.llFav, "field 'llFav'");
		target.llFav = finder.castView(view, R.id.llFav, "field 'llFav'");
		view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
		target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
	}

	/**
	 * Clearing the fields lets the bound views be released once the adapter unbinds.
	 */
	@Override
	public void unbind(T target) {
		target.ivImage = null;
		target.tvTitle = null;
		target.tvContent = null;
		target.tvCountView = null;
		target.llView = null;
		target.ivFav = null;
		target.tvCountFav = null;
		target.llFav = null;
		target.llContainer = null;
	}
}
