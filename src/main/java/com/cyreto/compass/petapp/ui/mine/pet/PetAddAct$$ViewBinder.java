/*
 * Binds the pet add/edit screen's views to the fields of PetAddAct and sends their clicks to its
 * onClick. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target, then attaches click listeners to the six tappable views (llSex, llType,
 * llType2, llYear, llJueyu, tvSubmit). unbind clears the same seventeen fields. bind must run
 * before the activity touches any of these fields, and after unbind they are null again.
 */
package com.cyreto.compass.petapp.ui.mine.pet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

/**
 * Generic in T, so a subclass of PetAddAct can reuse this binder with the same field assignments.
 */
public class PetAddAct$$ViewBinder<T extends PetAddAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. A layout that lacks one of these ids fails here with an
   * error naming the field from the description string, instead of leaving that field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local. Each lookup overwrites it before the listener for that same view is
    // attached, so listeners are always set on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    // The description names both the field and onClick because this view is also a click target,
    // which makes a missing id easier to trace.
    view = finder.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onClick'");
    target.llSex = finder.castView(view, R.id.llSex, "field 'llSex'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. A quick double tap therefore opens one sheet, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same target.onClick, which picks its behaviour from the
        // view id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvType2, "field 'tvType2'");
    target.tvType2 = finder.castView(view, R.id.tvType2, "field 'tvType2'");
    view = finder.findRequiredView(source, R.id.llType2, "field 'llType2' and method 'onClick'");
    target.llType2 = finder.castView(view, R.id.llType2, "field 'llType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.llYear, "field 'llYear' and method 'onClick'");
    target.llYear = finder.castView(view, R.id.llYear, "field 'llYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvJueyu, "field 'tvJueyu'");
    target.tvJueyu = finder.castView(view, R.id.tvJueyu, "field 'tvJueyu'");
    view = finder.findRequiredView(source, R.id.llJueyu, "field 'llJueyu' and method 'onClick'");
    target.llJueyu = finder.castView(view, R.id.llJueyu, "field 'llJueyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The submit button is debounced like the others, so only the first of two clicks delivered
    // together reaches onClick and sends a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners stay attached to the views, and the views
   * themselves are not changed.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvType = null;
    target.llType = null;
    target.tvType2 = null;
    target.llType2 = null;
    target.tvYear = null;
    target.llYear = null;
    target.tvJueyu = null;
    target.llJueyu = null;
    target.etRemark = null;
    target.tvSubmit = null;
  }
}
