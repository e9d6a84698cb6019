/*
 * Fills the view fields of a CommentAdapter from a source by resource id, and sets them back to
 * null on unbind; bind must run before CommentAdapter reads those fields.
 */
package com.cyreto.compass.petapp.adapter;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CommentAdapter$$ViewBinder<T extends CommentAdapter> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws when an id is missing from the source, and castView casts each view
     * to its field's type, so all ten ids must exist in the layout with matching view types. The
     * quoted field name is what the error messages show.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivZan = finder.castView(finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'"), R.id.ivZan, "field 'ivZan'");
        target.tvZan = finder.castView(finder.findRequiredView(source, R.id.tvZan, "field 'tvZan'"), R.id.tvZan, "field 'tvZan'");
        target.llZan = finder.castView(finder.findRequiredView(source, R.id.llZan, "field 'llZan'"), R.id.llZan, "field 'llZan'");
        target.llContainer = finder.castView(finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'"), R.id.llContainer, "field 'llContainer'");
        target.ivImage = finder.castView(finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.star = finder.castView(finder.findRequiredView(source, R.id.star, "field 'star'"), R.id.star, "field 'star'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
        target.nineGird = finder.castView(finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'"), R.id.nineGird, "field 'nineGird'");
    }

    /**
     * Clears each of the ten fields that bind filled, so the adapter keeps no view references and
     * each field reads null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.ivZan = null;
        target.tvZan = null;
        target.llZan = null;
        target.llContainer = null;
        target.ivImage = null;
        target.tvName = null;
        target.star = null;
        target.tvContent = null;
        target.tvTime = null;
        target.nineGird = null;
    }

}
