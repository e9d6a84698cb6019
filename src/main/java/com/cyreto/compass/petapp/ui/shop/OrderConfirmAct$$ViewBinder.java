/*
 * Connects an order-confirmation activity to its inflated layout. bind looks up each view by
 * resource id on the source through the Finder, casts it to the field's type and stores it in the
 * activity's package-visible field. llAddress, llCoupon and tvSubmit also get click listeners that
 * call target.onClick, which branches on the view id. unbind sets the same fields back to null, so
 * bind must run before any of them is read.
 */
package com.cyreto.compass.petapp.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

/**
 * Generic over T extends OrderConfirmAct, so one binder serves the activity and any subclass; T is
 * both the field owner and the receiver of the forwarded clicks.
 */
public class OrderConfirmAct$$ViewBinder<T extends OrderConfirmAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is not in the source, and
        // castView reports the same description when the view has the wrong type. A layout change
        // therefore fails at bind time instead of leaving a null field to crash later.
        target.znzToolBar = (ZnzToolBar) finder.castView((View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        // lineNav is declared as a plain View, so no castView step is needed.
        target.lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
        target.llAddressYes = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAddressYes, "field 'llAddressYes'"), R.id.llAddressYes, "field 'llAddressYes'");
        target.llAddressNo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAddressNo, "field 'llAddressNo'"), R.id.llAddressNo, "field 'llAddressNo'");
        // One local holds the found view so the same instance is both stored in the field and
        // given the click listener.
        View view;
        // The description names both the field and onClick, so a lookup failure also points at the
        // click binding.
        view = (View) finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onClick'");
        target.llAddress = (LinearLayout) finder.castView(view, R.id.llAddress, "field 'llAddress'");
        // ButterKnife's DebouncingOnClickListener drops further clicks until the main looper has
        // run once after the first, so a quick double tap calls doClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        // target is final in the method signature so the anonymous listener can
                        // capture it; the raw view is passed on because onClick switches on its
                        // id.
                        target.onClick(v);
                    }
                });
        target.shContainer = (ZnzShadowLayout) finder.castView((View) finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'"), R.id.shContainer, "field 'shContainer'");
        target.rvRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'"), R.id.rvRecycler, "field 'rvRecycler'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvPriceMan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceMan, "field 'tvPriceMan'"), R.id.tvPriceMan, "field 'tvPriceMan'");
        target.tvPriceFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceFee, "field 'tvPriceFee'"), R.id.tvPriceFee, "field 'tvPriceFee'");
        target.tvCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon'"), R.id.tvCoupon, "field 'tvCoupon'");
        // Same pattern as llAddress: the coupon row is stored and its clicks reach the shared
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'onClick'");
        target.llCoupon = (LinearLayout) finder.castView(view, R.id.llCoupon, "field 'llCoupon'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        // The submit button is bound the same way; its click opens the payment choice in the
        // activity.
        view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        target.tvPriceTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'"), R.id.tvPriceTotal, "field 'tvPriceTotal'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same order, so the activity keeps no view
        // references once unbound.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddressYes = null;
        target.llAddressNo = null;
        target.llAddress = null;
        target.shContainer = null;
        target.rvRecycler = null;
        target.tvPrice = null;
        target.tvPriceMan = null;
        target.tvPriceFee = null;
        target.tvCoupon = null;
        target.llCoupon = null;
        target.tvSubmit = null;
        target.tvPriceTotal = null;
    }
}
