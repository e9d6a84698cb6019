/*
 * Binds the fragment's list and empty-state views to PetListFrag's fields, throwing if either id
 * is missing or of the wrong type, and clears both fields on unbind. Unlike the activity's binder,
 * it attaches no click listeners.
 */
package com.cyreto.compass.petapp.ui.mine.pet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

/**
 * Description：我的宠物/宠物列表
 */
public class PetListFrag$$ViewBinder<T extends PetListFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
        target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
        view = (View) finder.findRequiredView(source, R.id.llNo, "field 'llNo'");
        target.llNo = (LinearLayout) finder.castView(view, R.id.llNo, "field 'llNo'");
    }

    @Override
    public void unbind(T target) {
        target.rvRecycler = null;
        target.llNo = null;
    }
}
