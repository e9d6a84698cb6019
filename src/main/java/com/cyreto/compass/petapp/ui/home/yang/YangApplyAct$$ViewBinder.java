/*
 * Binds the nineteen view fields of YangApplyAct to the views with matching ids and clears them
 * again later. bind looks up each id through the given finder, casts the view to the field's
 * declared type, and stores it on the target. It also hooks the submit button's clicks to the
 * target's onClick. unbind nulls every field that bind set, so calls pair as bind first and unbind
 * once the views are no longer needed.
 */
package com.cyreto.compass.petapp.ui.home.yang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

public class YangApplyAct$$ViewBinder<T extends YangApplyAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is "required": through ButterKnife's finder, a missing id or a view of the wrong
     * type raises an error naming the field in the quoted text, instead of leaving the field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.znzToolBar = finder.castView(finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        // lineNav is declared as a plain View, so no cast is needed and the found view is stored
        // directly.
        target.lineNav = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = finder.castView(finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = finder.castView(finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.ivImage = finder.castView(finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'");
        target.tvTagType = finder.castView(finder.findRequiredView(source, R.id.tvTagType, "field 'tvTagType'"), R.id.tvTagType, "field 'tvTagType'");
        target.tvTagTime = finder.castView(finder.findRequiredView(source, R.id.tvTagTime, "field 'tvTagTime'"), R.id.tvTagTime, "field 'tvTagTime'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.llContainer = finder.castView(finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
        target.tvPriceYajin = finder.castView(finder.findRequiredView(source, R.id.tvPriceYajin, "field 'tvPriceYajin'"), R.id.tvPriceYajin, "field 'tvPriceYajin'");
        target.shContainer = finder.castView(finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'"), R.id.shContainer, "field 'shContainer'");
        target.tvIntro = finder.castView(finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'"), R.id.tvIntro, "field 'tvIntro'");
        target.tvPriceTotal = finder.castView(finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'"), R.id.tvPriceTotal, "field 'tvPriceTotal'");
        // tvSubmit is both a field and a click source, so one lookup serves both and the view is
        // not searched for twice.
        View view;
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeated taps, so a double tap on
        // submit calls onClick once rather than sending two apply requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is ignored; onClick takes no arguments and always acts on the
                // submit button.
                target.onClick();
            }
        });
        target.llYajin = finder.castView(finder.findRequiredView(source, R.id.llYajin, "field 'llYajin'"), R.id.llYajin, "field 'llYajin'");
        target.llYajinTotal = finder.castView(finder.findRequiredView(source, R.id.llYajinTotal, "field 'llYajinTotal'"), R.id.llYajinTotal, "field 'llYajinTotal'");
        target.wvHtml = finder.castView(finder.findRequiredView(source, R.id.wvHtml, "field 'wvHtml'"), R.id.wvHtml, "field 'wvHtml'");
    }

    /**
     * Releases the view references so the target holds none after unbinding; the click listener
     * set in bind is left on the view.
     */
    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvTagType = null;
        target.tvTagTime = null;
        target.tvTime = null;
        target.llContainer = null;
        target.tvPriceYajin = null;
        target.shContainer = null;
        target.tvIntro = null;
        target.tvPriceTotal = null;
        target.tvSubmit = null;
        target.llYajin = null;
        target.llYajinTotal = null;
        target.wvHtml = null;
    }
}
