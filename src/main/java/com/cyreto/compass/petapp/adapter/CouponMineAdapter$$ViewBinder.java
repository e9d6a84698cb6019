/*
 * Binds and releases the ten view fields of CouponMineAdapter. bind finds each id in the source
 * with findRequiredView and casts it with castView to the field's type. The field name it passes
 * becomes the text of the error raised when a view is absent or has the wrong type. unbind nulls
 * the same ten fields. The ids overlap with CouponAdapter's, but the source must also contain
 * llUse.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CouponMineAdapter$$ViewBinder<T extends CouponMineAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A view missing from the source stops binding at that id, and the fields after it keep
        // their earlier values.
        target.tvPriceCar = finder.castView(finder.findRequiredView(source, R.id.tvPriceCar, "field 'tvPriceCar'"), R.id.tvPriceCar, "field 'tvPriceCar'");
        target.llCouponCar = finder.castView(finder.findRequiredView(source, R.id.llCouponCar, "field 'llCouponCar'"), R.id.llCouponCar, "field 'llCouponCar'");
        target.tvPriceZhe = finder.castView(finder.findRequiredView(source, R.id.tvPriceZhe, "field 'tvPriceZhe'"), R.id.tvPriceZhe, "field 'tvPriceZhe'");
        target.llCouponZhe = finder.castView(finder.findRequiredView(source, R.id.llCouponZhe, "field 'llCouponZhe'"), R.id.llCouponZhe, "field 'llCouponZhe'");
        target.tvPriceMan = finder.castView(finder.findRequiredView(source, R.id.tvPriceMan, "field 'tvPriceMan'"), R.id.tvPriceMan, "field 'tvPriceMan'");
        target.tvPriceFull = finder.castView(finder.findRequiredView(source, R.id.tvPriceFull, "field 'tvPriceFull'"), R.id.tvPriceFull, "field 'tvPriceFull'");
        target.llCouponMan = finder.castView(finder.findRequiredView(source, R.id.llCouponMan, "field 'llCouponMan'"), R.id.llCouponMan, "field 'llCouponMan'");
        target.llCouponTiyan = finder.castView(finder.findRequiredView(source, R.id.llCouponTiyan, "field 'llCouponTiyan'"), R.id.llCouponTiyan, "field 'llCouponTiyan'");
        target.tvRul = finder.castView(finder.findRequiredView(source, R.id.tvRul, "field 'tvRul'"), R.id.tvRul, "field 'tvRul'");
        target.llUse = finder.castView(finder.findRequiredView(source, R.id.llUse, "field 'llUse'"), R.id.llUse, "field 'llUse'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so no view reference is kept after unbind.
        target.tvPriceCar = null;
        target.llCouponCar = null;
        target.tvPriceZhe = null;
        target.llCouponZhe = null;
        target.tvPriceMan = null;
        target.tvPriceFull = null;
        target.llCouponMan = null;
        target.llCouponTiyan = null;
        target.tvRul = null;
        target.llUse = null;
    }
}
