/*
 * Binds the views of the code-login screen to LoginCodeAct's fields and sends their clicks to its
 * one onClick method. bind looks up each view id in source through the finder and casts it into
 * the matching field. For clickable ids it also attaches a debouncing listener that passes the
 * view to target.onClick, which switches on the id. unbind nulls every field that bind filled, so
 * bind has to run first, and after unbind the activity has to cope with null fields.
 */
package com.cyreto.compass.petapp.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;

/**
 * The binder is typed on T so it serves LoginCodeAct and any subclass of it, and it writes the
 * activity's package-visible view fields directly.
 */
public class LoginCodeAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.login.LoginCodeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when the layout lacks the id, and
    // the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    // Each clickable view gets its own listener, but every one of them calls the same
    // target.onClick. A new clickable id added here therefore also needs a case in that method's
    // switch.
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    // The debouncing listener drops taps that repeat too quickly, so a double tap on the code
    // button does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPsd, "field 'tvPsd' and method 'onClick'");
    target.tvPsd = finder.castView(view, R.id.tvPsd, "field 'tvPsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tvForget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llWechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = finder.castView(view, R.id.llWechat, "field 'llWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // ivXieyi and tvXieyi get no click listener here, because only the surrounding llXieyi row
    // toggles agreement.
    view = finder.findRequiredView(source, R.id.ivXieyi, "field 'ivXieyi'");
    target.ivXieyi = finder.castView(view, R.id.ivXieyi, "field 'ivXieyi'");
    view = finder.findRequiredView(source, R.id.tvXieyi, "field 'tvXieyi'");
    target.tvXieyi = finder.castView(view, R.id.tvXieyi, "field 'tvXieyi'");
    view = finder.findRequiredView(source, R.id.llXieyi, "field 'llXieyi' and method 'onClick'");
    target.llXieyi = finder.castView(view, R.id.llXieyi, "field 'llXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The timer callbacks in LoginCodeAct check tvCode for null, which covers a tick that arrives
    // after this method has cleared the fields.
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvPsd = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.llWechat = null;
    target.tvRegister = null;
    target.ivXieyi = null;
    target.tvXieyi = null;
    target.llXieyi = null;
  }
}
