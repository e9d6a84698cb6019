/*
 * Connects ChatFrag's container field to the FrameLayout with id container under the given root on
 * bind, and sets it back to null on unbind.
 */
package com.cyreto.compass.petapp.ui.home.msg;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;

public class ChatFrag$$ViewBinder<T extends ChatFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // FrameLayout, so a bad layout fails here instead of leaving a null field.
    target.container = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
