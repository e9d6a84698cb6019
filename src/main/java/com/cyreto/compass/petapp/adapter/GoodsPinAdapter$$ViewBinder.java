/*
 * Binds the eight views of one group-buy row to a GoodsPinAdapter's fields, and clears them again.
 * bind finds each required view by id in source, casts it to the field type and assigns it. A
 * missing view or a wrong type makes the finder throw, naming the field from the description
 * string. unbind sets the same eight fields to null, so bind must run again before the adapter's
 * convert uses them.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

public class GoodsPinAdapter$$ViewBinder<T extends GoodsPinAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivImage = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage,
                "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName,
                "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCount,
                "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice,
                "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        // tvPriceOrgain is the view the adapter draws with a strikethrough to show the original
        // price.
        target.tvPriceOrgain = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceOrgain,
                "field 'tvPriceOrgain'"), R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
        target.tvBuy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBuy,
                "field 'tvBuy'"), R.id.tvBuy, "field 'tvBuy'");
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llContainer,
                "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
        target.shContainer = (ZnzShadowLayout) finder.castView((View) finder.findRequiredView(source, R.id.shContainer,
                "field 'shContainer'"), R.id.shContainer, "field 'shContainer'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.tvPriceOrgain = null;
        target.tvBuy = null;
        target.llContainer = null;
        target.shContainer = null;
    }
}
