/*
 * Binds the fourteen views of one flash-sale row to the fields of a GoodsMiaoshaAdapter, and later
 * clears them. bind looks up each view by id in source through the ButterKnife finder, casts it to
 * the field's type and stores it on target. The description string names the field when the finder
 * reports a missing or wrongly typed view. unbind nulls the same fields, so the adapter holds no
 * references to the row's views. The two methods must stay in step, because the adapter's convert
 * reads these fields directly.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.shadow.ZnzShadowLayout;

public class GoodsMiaoshaAdapter$$ViewBinder<T extends GoodsMiaoshaAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // HttpImageView is cast here rather than a plain ImageView, because convert calls
        // loadRoundImage on it.
        target.ivImage = (HttpImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivImage,
                "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDay,
                "field 'tvDay'"), R.id.tvDay, "field 'tvDay'");
        target.tvHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHour,
                "field 'tvHour'"), R.id.tvHour, "field 'tvHour'");
        target.tvMin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMin,
                "field 'tvMin'"), R.id.tvMin, "field 'tvMin'");
        target.tvSec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSec,
                "field 'tvSec'"), R.id.tvSec, "field 'tvSec'");
        target.llTimeTG = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llTimeTG,
                "field 'llTimeTG'"), R.id.llTimeTG, "field 'llTimeTG'");
        target.tvEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvEnd,
                "field 'tvEnd'"), R.id.tvEnd, "field 'tvEnd'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName,
                "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.seekBar = (SeekBar) finder.castView((View) finder.findRequiredView(source, R.id.seekBar,
                "field 'seekBar'"), R.id.seekBar, "field 'seekBar'");
        target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCount,
                "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice,
                "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvBuy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBuy,
                "field 'tvBuy'"), R.id.tvBuy, "field 'tvBuy'");
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llContainer,
                "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
        // shContainer is the shadow wrapper whose click the adapter turns into opening goods
        // detail.
        target.shContainer = (ZnzShadowLayout) finder.castView((View) finder.findRequiredView(source, R.id.shContainer,
                "field 'shContainer'"), R.id.shContainer, "field 'shContainer'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMin = null;
        target.tvSec = null;
        target.llTimeTG = null;
        target.tvEnd = null;
        target.tvName = null;
        target.seekBar = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.tvBuy = null;
        target.llContainer = null;
        target.shContainer = null;
    }
}
