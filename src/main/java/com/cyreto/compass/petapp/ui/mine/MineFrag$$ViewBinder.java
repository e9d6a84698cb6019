/*
 * Binds the views of a MineFrag layout to the fragment's fields by resource id and routes clicks
 * on six of those views to the fragment's single onClick method. bind looks up each id in the
 * source view, casts it to its field's type and stores it on the target; unbind clears the same
 * fields again. bind has to run before the fragment reads any of these fields, and unbind leaves
 * them null, so fragment code running after unbind must check for null. The llAll view only gets a
 * click listener and is never stored in a field.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

/**
 * The type parameter lets the same binder fill a MineFrag or any subclass of it.
 */
public class MineFrag$$ViewBinder<T extends MineFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until its field
        // and, where present, its listener are set.
        View view;
        // ivBg
        view = (View) finder.findRequiredView(source, R.id.ivBg, "field 'ivBg'");
        // castView checks that the found view fits the field's type, and its error names the same
        // field if it does not.
        target.ivBg = (ImageView) finder.castView(view, R.id.ivBg, "field 'ivBg'");
        view = (View) finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
        target.navTitle = (TextView) finder.castView(view, R.id.navTitle, "field 'navTitle'");
        // ivImage
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
        target.tvSign = (TextView) finder.castView(view, R.id.tvSign, "field 'tvSign'");
        // llUser
        view = (View) finder.findRequiredView(source, R.id.llUser, "field 'llUser' and method 'onClick'");
        target.llUser = (LinearLayout) finder.castView(view, R.id.llUser, "field 'llUser'");
        // ButterKnife's DebouncingOnClickListener drops any further clicks until the main thread
        // runs its next posted task, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The clicked view is passed through unchanged, so MineFrag.onClick can tell the
                // six bound views apart by their ids.
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvCount1, "field 'tvCount1'");
        target.tvCount1 = (TextView) finder.castView(view, R.id.tvCount1, "field 'tvCount1'");
        // llMenu1
        view = (View) finder.findRequiredView(source, R.id.llMenu1, "field 'llMenu1' and method 'onClick'");
        target.llMenu1 = (LinearLayout) finder.castView(view, R.id.llMenu1, "field 'llMenu1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvCount2, "field 'tvCount2'");
        target.tvCount2 = (TextView) finder.castView(view, R.id.tvCount2, "field 'tvCount2'");
        // llMenu2
        view = (View) finder.findRequiredView(source, R.id.llMenu2, "field 'llMenu2' and method 'onClick'");
        target.llMenu2 = (LinearLayout) finder.castView(view, R.id.llMenu2, "field 'llMenu2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvCount3, "field 'tvCount3'");
        target.tvCount3 = (TextView) finder.castView(view, R.id.tvCount3, "field 'tvCount3'");
        // llMenu3
        view = (View) finder.findRequiredView(source, R.id.llMenu3, "field 'llMenu3' and method 'onClick'");
        target.llMenu3 = (LinearLayout) finder.castView(view, R.id.llMenu3, "field 'llMenu3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rvMenu, "field 'rvMenu'");
        target.rvMenu = (RecyclerView) finder.castView(view, R.id.rvMenu, "field 'rvMenu'");
        view = (View) finder.findRequiredView(source, R.id.llMiddle, "field 'llMiddle'");
        target.llMiddle = (LinearLayout) finder.castView(view, R.id.llMiddle, "field 'llMiddle'");
        view = (View) finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
        target.commonRowGroup = (ZnzRowGroupView) finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
        view = (View) finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
        // ivCode
        view = (View) finder.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'onClick'");
        target.ivCode = (HttpImageView) finder.castView(view, R.id.ivCode, "field 'ivCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // llAll has no matching field on the fragment, so only its click listener is set up and
        // unbind has nothing of it to clear.
        view = (View) finder.findRequiredView(source, R.id.llAll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The click listeners stay attached to the views; only the fragment's references to those
     * views are cleared.
     */
    @Override
    public void unbind(final T target) {
        // Clearing the fields means MineFrag code that runs after unbind, such as a late network
        // callback, sees null instead of a view from a destroyed layout.
        target.ivBg = null;
        target.navTitle = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvSign = null;
        target.llUser = null;
        target.tvCount1 = null;
        target.llMenu1 = null;
        target.tvCount2 = null;
        target.llMenu2 = null;
        target.tvCount3 = null;
        target.llMenu3 = null;
        target.rvMenu = null;
        target.llMiddle = null;
        target.commonRowGroup = null;
        target.llBottom = null;
        target.ivCode = null;
    }
}
