/*
 * Binds the views of a PetListAct to its fields and detaches them again. bind looks up each view
 * by id in source, casts it to the field's type and stores it on target. Two of those views,
 * tvSubmit and llNo, also get a click listener that forwards to target.onClick. unbind sets all
 * fourteen fields back to null, so the activity's view fields read as null afterwards.
 */
package com.cyreto.compass.petapp.ui.mine.pet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Description：宠物列表
 */
public class PetListAct$$ViewBinder<T extends PetListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source has no view with this id, and castView throws when
        // the view is not of the field's type. The quoted text names the field in those error
        // messages. A layout missing any of these ids stops binding at that point, leaving the
        // later fields unset.
        view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
        target.ivBg = (ImageView) finder.castView(view, R.id.ivBg, "field 'ivBg'");
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
        target.tvSign = (TextView) finder.castView(view, R.id.tvSign, "field 'tvSign'");
        view = (View) finder.findRequiredView(source, R.id.llUser, "field 'llUser'");
        target.llUser = (LinearLayout) finder.castView(view, R.id.llUser, "field 'llUser'");
        view = (View) finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
        target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
        // The description mentions onClick because this view gets both a field and a listener. The
        // same view reference is reused for setOnClickListener below, after the cast.
        view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // DebouncingOnClickListener ignores a second click that comes before the first has cleared
        // on the main thread, so a quick double tap triggers onClick once. doClick passes the
        // clicked view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        // lineNav is a plain View field, so no cast is done and any view type with this id is
        // accepted.
        view = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.lineNav = view;
        // llNo shares target.onClick with tvSubmit, and the activity's switch sends both ids to
        // the same screen.
        view = (View) finder.findRequiredView(source, R.id.llNo, "field 'llNo' and method 'onClick'");
        target.llNo = (LinearLayout) finder.castView(view, R.id.llNo, "field 'llNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = (View) finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
        target.tvAdd = (TextView) finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its views. Any code that reads
        // these fields after unbind gets null.
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.ivBg = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvSign = null;
        target.llUser = null;
        target.rvRecycler = null;
        target.tvSubmit = null;
        target.znzToolBar = null;
        target.lineNav = null;
        target.llNo = null;
        target.llContainer = null;
        target.tvAdd = null;
    }
}
