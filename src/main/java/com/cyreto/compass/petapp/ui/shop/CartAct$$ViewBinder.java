/*
 * Wires the cart screen's views into a CartAct instance. bind looks up each view id in the source,
 * casts the view to the field's type and stores it on the target. It also attaches click listeners
 * to the select-all row and the submit button, and both forward to onViewClicked. unbind clears
 * the same twelve fields, so bind must run before CartAct touches any of them.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class CartAct$$ViewBinder<T extends CartAct> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: findRequiredView fails with the quoted description when the
        // layout lacks that id, and castView fails in the same way when the view is not of the
        // field's type.
        View view3 = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = (ZnzToolBar) finder.castView(view3, R.id.znzToolBar, "field 'znzToolBar'");
        target.lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.rvRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'"), R.id.rvRecycler, "field 'rvRecycler'");
        target.llNo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNo, "field 'llNo'"), R.id.llNo, "field 'llNo'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.ivSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'"), R.id.ivSelect, "field 'ivSelect'");
        // The llAll view is kept in a local because it is both stored in a field and given a
        // listener, and the description string names both uses for the error message.
        View view4 = (View) finder.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
        target.llAll = (LinearLayout) finder.castView(view4, R.id.llAll, "field 'llAll'");
        // DebouncingOnClickListener drops clicks that arrive before a previous one has been
        // handled, so a fast double tap does not run onViewClicked twice.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPriceTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'"), R.id.tvPriceTotal, "field 'tvPriceTotal'");
        target.llTotalPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTotalPrice, "field 'llTotalPrice'"), R.id.llTotalPrice, "field 'llTotalPrice'");
        View view5 = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = (TextView) finder.castView(view5, R.id.tvSubmit, "field 'tvSubmit'");
        // The submit button uses the same forwarding, and CartAct.onViewClicked tells the two
        // sources apart by view id.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every field set in bind, so the target no longer references the views once it is
     * unbound.
     */
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.rvRecycler = null;
        target.llNo = null;
        target.mSwipeRefreshLayout = null;
        target.ivSelect = null;
        target.llAll = null;
        target.tvPriceTotal = null;
        target.llTotalPrice = null;
        target.tvSubmit = null;
    }
}
