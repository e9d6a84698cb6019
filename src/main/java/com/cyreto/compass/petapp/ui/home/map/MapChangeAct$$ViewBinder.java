/*
 * Looks up each of the activity's view fields by id in the given source and stores it on the
 * target, and routes taps on the submit view to the target's onClick. unbind clears the same six
 * fields. For a missing id or a view of the wrong type, ButterKnife raises an error whose message
 * is built from the description string passed with each lookup.
 */
package com.cyreto.compass.petapp.ui.home.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class MapChangeAct$$ViewBinder<T extends MapChangeAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks that the found view fits the field's declared type before it is stored.
        target.znzToolBar = (ZnzToolBar) finder.castView((View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        target.lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.mMapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'"), R.id.mMapView, "field 'mMapView'");
        View view;
        // One lookup serves both the field and the click handler, so its description names both.
        view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released; the click listener set in bind stays on
        // the view.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.mMapView = null;
        target.tvSubmit = null;
    }
}
