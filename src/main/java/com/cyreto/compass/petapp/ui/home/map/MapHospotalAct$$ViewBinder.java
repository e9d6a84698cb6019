/*
 * Binds MapHospotalAct's layout views into its fields, wires two click handlers, and clears the
 * fields again on unbind. bind looks up each id with findRequiredView and casts it to the field's
 * type. The quoted description only feeds the error that ButterKnife raises when a required view
 * is missing. The back button and the option label also get a debouncing listener that forwards to
 * the activity's onClick. unbind nulls the same twelve fields so the activity no longer holds
 * references to the views.
 */
package com.cyreto.compass.petapp.ui.home.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class MapHospotalAct$$ViewBinder<T extends MapHospotalAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, so each field must be assigned from it before
        // the next findRequiredView call overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // The debouncing listener drops rapid repeat clicks, so a double tap on the back button
        // reaches onClick once; onClick then tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvOption, "field 'tvOption' and method 'onClick'");
        target.tvOption = finder.castView(view, R.id.tvOption, "field 'tvOption'");
        // tvOption shares the same onClick as ivBack; onClick opens the filter popup for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etSerachMap, "field 'etSerachMap'");
        target.etSerachMap = finder.castView(view, R.id.etSerachMap, "field 'etSerachMap'");
        view = finder.findRequiredView(source, R.id.llSearchEdit, "field 'llSearchEdit'");
        target.llSearchEdit = finder.castView(view, R.id.llSearchEdit, "field 'llSearchEdit'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tvDaohang, "field 'tvDaohang'");
        target.tvDaohang = finder.castView(view, R.id.tvDaohang, "field 'tvDaohang'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.llMarkerDetail, "field 'llMarkerDetail'");
        target.llMarkerDetail = finder.castView(view, R.id.llMarkerDetail, "field 'llMarkerDetail'");
    }

    @Override
    public void unbind(T target) {
        // Nulling happens in the same order as binding; a view added to bind needs a matching line
        // here, or the field keeps pointing at a destroyed view.
        target.mMapView = null;
        target.ivBack = null;
        target.tvOption = null;
        target.etSerachMap = null;
        target.llSearchEdit = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvState = null;
        target.tvDaohang = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.llMarkerDetail = null;
    }
}
