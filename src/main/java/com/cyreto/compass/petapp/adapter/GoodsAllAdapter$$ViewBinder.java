/*
 * Connects the view fields of a GoodsAllAdapter to the views found under a given source, and
 * clears them again. bind looks up each view by its R.id through the ButterKnife Finder and stores
 * it on the target, and unbind sets the same 27 fields back to null. bind must run before the
 * adapter's convert reads these fields. After unbind they stay null, so convert must not run again
 * until bind runs again.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

/**
 * The bound T lets one binder serve GoodsAllAdapter and any subclass of it, because it writes only
 * fields that GoodsAllAdapter declares.
 */
public class GoodsAllAdapter$$ViewBinder<T extends GoodsAllAdapter> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView throws, naming the field given as its third
     * argument, when the id is not under source. castView throws the same way when the view's
     * class does not fit the field's type. A layout change that drops or retypes one of these ids
     * therefore fails at binding instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The assignments run in field order, so a throw part way through leaves the earlier
        // fields set and the later ones untouched.
        target.ivImage = finder.castView((View) finder.findRequiredView(source, R.id.ivImage, "field \'ivImage\'"), R.id.ivImage, "field \'ivImage\'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field \'tvName\'"), R.id.tvName, "field \'tvName\'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field \'tvPrice\'"), R.id.tvPrice, "field \'tvPrice\'");
        target.tvBuy = finder.castView((View) finder.findRequiredView(source, R.id.tvBuy, "field \'tvBuy\'"), R.id.tvBuy, "field \'tvBuy\'");
        target.llGoods = finder.castView((View) finder.findRequiredView(source, R.id.llGoods, "field \'llGoods\'"), R.id.llGoods, "field \'llGoods\'");
        // From ivImageMiao down to llGoodsMiaosha the views form the Miao group, which convert
        // shows only for items of type "3".
        target.ivImageMiao = finder.castView((View) finder.findRequiredView(source, R.id.ivImageMiao, "field \'ivImageMiao\'"), R.id.ivImageMiao, "field \'ivImageMiao\'");
        target.tvDay = finder.castView((View) finder.findRequiredView(source, R.id.tvDay, "field \'tvDay\'"), R.id.tvDay, "field \'tvDay\'");
        target.tvHour = finder.castView((View) finder.findRequiredView(source, R.id.tvHour, "field \'tvHour\'"), R.id.tvHour, "field \'tvHour\'");
        target.tvMin = finder.castView((View) finder.findRequiredView(source, R.id.tvMin, "field \'tvMin\'"), R.id.tvMin, "field \'tvMin\'");
        target.tvSec = finder.castView((View) finder.findRequiredView(source, R.id.tvSec, "field \'tvSec\'"), R.id.tvSec, "field \'tvSec\'");
        target.llTimeTG = finder.castView((View) finder.findRequiredView(source, R.id.llTimeTG, "field \'llTimeTG\'"), R.id.llTimeTG, "field \'llTimeTG\'");
        target.tvEnd = finder.castView((View) finder.findRequiredView(source, R.id.tvEnd, "field \'tvEnd\'"), R.id.tvEnd, "field \'tvEnd\'");
        target.tvNameMiao = finder.castView((View) finder.findRequiredView(source, R.id.tvNameMiao, "field \'tvNameMiao\'"), R.id.tvNameMiao, "field \'tvNameMiao\'");
        target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.seekBar, "field \'seekBar\'"), R.id.seekBar, "field \'seekBar\'");
        target.tvCountMiao = finder.castView((View) finder.findRequiredView(source, R.id.tvCountMiao, "field \'tvCountMiao\'"), R.id.tvCountMiao, "field \'tvCountMiao\'");
        target.tvPriceMiao = finder.castView((View) finder.findRequiredView(source, R.id.tvPriceMiao, "field \'tvPriceMiao\'"), R.id.tvPriceMiao, "field \'tvPriceMiao\'");
        target.tvBuyMiao = finder.castView((View) finder.findRequiredView(source, R.id.tvBuyMiao, "field \'tvBuyMiao\'"), R.id.tvBuyMiao, "field \'tvBuyMiao\'");
        target.llGoodsMiaosha = finder.castView((View) finder.findRequiredView(source, R.id.llGoodsMiaosha, "field \'llGoodsMiaosha\'"), R.id.llGoodsMiaosha, "field \'llGoodsMiaosha\'");
        // ivImagePin through llGoodsPin form the Pin group, which convert shows for items of type
        // "2".
        target.ivImagePin = finder.castView((View) finder.findRequiredView(source, R.id.ivImagePin, "field \'ivImagePin\'"), R.id.ivImagePin, "field \'ivImagePin\'");
        target.tvNamePin = finder.castView((View) finder.findRequiredView(source, R.id.tvNamePin, "field \'tvNamePin\'"), R.id.tvNamePin, "field \'tvNamePin\'");
        target.tvCountPin = finder.castView((View) finder.findRequiredView(source, R.id.tvCountPin, "field \'tvCountPin\'"), R.id.tvCountPin, "field \'tvCountPin\'");
        target.tvPricePin = finder.castView((View) finder.findRequiredView(source, R.id.tvPricePin, "field \'tvPricePin\'"), R.id.tvPricePin, "field \'tvPricePin\'");
        target.tvPriceOrgain = finder.castView((View) finder.findRequiredView(source, R.id.tvPriceOrgain, "field \'tvPriceOrgain\'"), R.id.tvPriceOrgain, "field \'tvPriceOrgain\'");
        target.tvBuyPin = finder.castView((View) finder.findRequiredView(source, R.id.tvBuyPin, "field \'tvBuyPin\'"), R.id.tvBuyPin, "field \'tvBuyPin\'");
        target.llGoodsPin = finder.castView((View) finder.findRequiredView(source, R.id.llGoodsPin, "field \'llGoodsPin\'"), R.id.llGoodsPin, "field \'llGoodsPin\'");
        // shContainer and llCart come last; convert puts click listeners on both of them for every
        // row.
        target.shContainer = finder.castView((View) finder.findRequiredView(source, R.id.shContainer, "field \'shContainer\'"), R.id.shContainer, "field \'shContainer\'");
        target.llCart = finder.castView((View) finder.findRequiredView(source, R.id.llCart, "field \'llCart\'"), R.id.llCart, "field \'llCart\'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the adapter drops its references to
     * the views. The views themselves are not changed.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvBuy = null;
        target.llGoods = null;
        target.ivImageMiao = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMin = null;
        target.tvSec = null;
        target.llTimeTG = null;
        target.tvEnd = null;
        target.tvNameMiao = null;
        target.seekBar = null;
        target.tvCountMiao = null;
        target.tvPriceMiao = null;
        target.tvBuyMiao = null;
        target.llGoodsMiaosha = null;
        target.ivImagePin = null;
        target.tvNamePin = null;
        target.tvCountPin = null;
        target.tvPricePin = null;
        target.tvPriceOrgain = null;
        target.tvBuyPin = null;
        target.llGoodsPin = null;
        target.shContainer = null;
        target.llCart = null;
    }
}
