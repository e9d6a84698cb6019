/*
 * Fills the view fields of a CartAdapter from a source by resource id, and sets them back to null
 * on unbind; bind must run before CartAdapter reads those fields.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CartAdapter$$ViewBinder<T extends CartAdapter> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, which throws when the id is absent from the source, so
     * all ten views must exist in the layout the source holds. castView then casts each view to
     * its field's declared type and fails on a mismatch; the quoted field name is what those error
     * messages show.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivSelect = finder.castView(finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'"), R.id.ivSelect, "field 'ivSelect'");
        target.llSelect = finder.castView(finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'"), R.id.llSelect, "field 'llSelect'");
        target.ivImage = finder.castView(finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.llWuXiao = finder.castView(finder.findRequiredView(source, R.id.llWuXiao, "field 'llWuXiao'"), R.id.llWuXiao, "field 'llWuXiao'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.ivJian = finder.castView(finder.findRequiredView(source, R.id.ivJian, "field 'ivJian'"), R.id.ivJian, "field 'ivJian'");
        target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
        target.ivAdd = finder.castView(finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'"), R.id.ivAdd, "field 'ivAdd'");
        target.tvGuige = finder.castView(finder.findRequiredView(source, R.id.tvGuige, "field 'tvGuige'"), R.id.tvGuige, "field 'tvGuige'");
    }

    /**
     * Nulls the same ten fields bind set, so the adapter holds no view references and each field
     * reads null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.ivSelect = null;
        target.llSelect = null;
        target.ivImage = null;
        target.llWuXiao = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.ivJian = null;
        target.tvCount = null;
        target.ivAdd = null;
        target.tvGuige = null;
    }

}
