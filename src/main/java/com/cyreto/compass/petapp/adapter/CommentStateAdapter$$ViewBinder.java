/*
 * Looks up the twelve views that CommentStateAdapter.convert writes to and stores them in the
 * adapter's package-private fields, then clears them again in unbind. bind must run against the
 * current row view before convert touches those fields. After unbind, any convert call would meet
 * null fields.
 */
package com.cyreto.compass.petapp.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class CommentStateAdapter$$ViewBinder<T extends com.cyreto.compass.petapp.adapter.CommentStateAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines first finds the view by id in source, failing with the quoted field
    // description when the layout lacks that id. It then casts the view to the field's declared
    // type, so a view class that doesn't match the field fails here rather than later in convert.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvCountComment, "field 'tvCountComment'");
    target.tvCountComment = finder.castView(view, R.id.tvCountComment, "field 'tvCountComment'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.ivZan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tvCountZan, "field 'tvCountZan'");
    target.tvCountZan = finder.castView(view, R.id.tvCountZan, "field 'tvCountZan'");
    view = finder.findRequiredView(source, R.id.llZan, "field 'llZan'");
    target.llZan = finder.castView(view, R.id.llZan, "field 'llZan'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.llCommentChild, "field 'llCommentChild'");
    target.llCommentChild = finder.castView(view, R.id.llCommentChild, "field 'llCommentChild'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the adapter's references to the row views. The fields cleared here
    // must match the fields assigned in bind above.
    target.ivImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCountComment = null;
    target.llComment = null;
    target.ivZan = null;
    target.tvCountZan = null;
    target.llZan = null;
    target.tvContent = null;
    target.rvRecycler = null;
    target.tvAll = null;
    target.llCommentChild = null;
  }
}
