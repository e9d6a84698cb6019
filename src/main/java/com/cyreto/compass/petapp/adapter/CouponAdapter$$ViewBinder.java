/*
 * Fills the twelve view fields of a CouponAdapter from a source view and clears them again. bind
 * looks up each id with findRequiredView, then castView converts the result to the field's
 * declared type. The quoted field name is the description the finder puts in its error when a view
 * is missing or has the wrong type. unbind sets the same twelve fields back to null, so the
 * adapter stops holding those views. The fields named in both methods must match those declared in
 * CouponAdapter, so adding a view there means adding a line to each method.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CouponAdapter$$ViewBinder<T extends CouponAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Lookups run in this order. The first missing id throws, and every field after it keeps
        // whatever value it held before.
        target.llCouponCar = finder.castView(finder.findRequiredView(source, R.id.llCouponCar, "field 'llCouponCar'"), R.id.llCouponCar, "field 'llCouponCar'");
        target.llCouponZhe = finder.castView(finder.findRequiredView(source, R.id.llCouponZhe, "field 'llCouponZhe'"), R.id.llCouponZhe, "field 'llCouponZhe'");
        target.llCouponMan = finder.castView(finder.findRequiredView(source, R.id.llCouponMan, "field 'llCouponMan'"), R.id.llCouponMan, "field 'llCouponMan'");
        target.llCouponTiyan = finder.castView(finder.findRequiredView(source, R.id.llCouponTiyan, "field 'llCouponTiyan'"), R.id.llCouponTiyan, "field 'llCouponTiyan'");
        target.tvPriceMan = finder.castView(finder.findRequiredView(source, R.id.tvPriceMan, "field 'tvPriceMan'"), R.id.tvPriceMan, "field 'tvPriceMan'");
        target.tvPriceFull = finder.castView(finder.findRequiredView(source, R.id.tvPriceFull, "field 'tvPriceFull'"), R.id.tvPriceFull, "field 'tvPriceFull'");
        target.tvRul = finder.castView(finder.findRequiredView(source, R.id.tvRul, "field 'tvRul'"), R.id.tvRul, "field 'tvRul'");
        target.llLing = finder.castView(finder.findRequiredView(source, R.id.llLing, "field 'llLing'"), R.id.llLing, "field 'llLing'");
        target.tvPriceBuy = finder.castView(finder.findRequiredView(source, R.id.tvPriceBuy, "field 'tvPriceBuy'"), R.id.tvPriceBuy, "field 'tvPriceBuy'");
        target.llBuy = finder.castView(finder.findRequiredView(source, R.id.llBuy, "field 'llBuy'"), R.id.llBuy, "field 'llBuy'");
        target.tvPriceCar = finder.castView(finder.findRequiredView(source, R.id.tvPriceCar, "field 'tvPriceCar'"), R.id.tvPriceCar, "field 'tvPriceCar'");
        target.tvPriceZhe = finder.castView(finder.findRequiredView(source, R.id.tvPriceZhe, "field 'tvPriceZhe'"), R.id.tvPriceZhe, "field 'tvPriceZhe'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is nulled here. A field left out would keep a reference to
        // the old view hierarchy.
        target.llCouponCar = null;
        target.llCouponZhe = null;
        target.llCouponMan = null;
        target.llCouponTiyan = null;
        target.tvPriceMan = null;
        target.tvPriceFull = null;
        target.tvRul = null;
        target.llLing = null;
        target.tvPriceBuy = null;
        target.llBuy = null;
        target.tvPriceCar = null;
        target.tvPriceZhe = null;
    }
}
