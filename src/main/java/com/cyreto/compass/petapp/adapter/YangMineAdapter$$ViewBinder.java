/*
 * Binds the ten views of YangMineAdapter's item layout by id, casting each one to its field type,
 * and unbind nulls all ten. YangMineAdapter.convert reads these fields, so binding must come
 * first.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class YangMineAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.YangMineAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the field named in its message, so the
        // layout must define all ten ids.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
        // rvRecycler must be a RecyclerView in the layout, because convert later gives it a layout
        // manager and a FeedbackAdapter.
        target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.shContainer, "field 'shContainer'");
        target.shContainer = finder.castView(view, R.id.shContainer, "field 'shContainer'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
        // tvSubmit is the view whose click handler, set in convert, shows the confirm dialog.
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the adapter's hold on the row views, so convert must not run
        // again until bind has refilled them.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.rvRecycler = null;
        target.tvRemark = null;
        target.llContainer = null;
        target.shContainer = null;
        target.tvSubmit = null;
    }
}
