/*
 * Binds Forget2Act's two password fields and its submit view by id, then routes taps on the submit
 * view to the activity's no-argument onClick through a debouncing listener. unbind clears the same
 * three fields.
 */
package com.cyreto.compass.petapp.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

public class Forget2Act$$ViewBinder<T extends Forget2Act> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the source, naming the field in its
    // message, so a layout missing any of these ids fails at bind time.
    target.etPsd = finder.castView((View) finder.findRequiredView(source, R.id.etPsd, "field 'etPsd'"), R.id.etPsd, "field 'etPsd'");
    target.etPsdSure = finder.castView((View) finder.findRequiredView(source, R.id.etPsdSure, "field 'etPsdSure'"), R.id.etPsdSure, "field 'etPsdSure'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPsd = null;
    target.etPsdSure = null;
    target.tvSubmit = null;
  }
}
