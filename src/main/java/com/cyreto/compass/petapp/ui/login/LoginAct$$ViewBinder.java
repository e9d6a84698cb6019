/*
 * Looks up LoginAct's phone and password inputs, its clickable views and the agreement icon and
 * text by id, assigning each to the matching activity field. Seven views (tvCode, tvForget,
 * tvLogin, llWechat, tvRegister, llXieyi and tvJingxiao) get a debouncing click listener. That
 * listener passes the clicked view to the single onClick(View), which chooses its action from the
 * view id. ivXieyi and tvXieyi get no listener here, and unbind nulls all eleven fields.
 */
package com.cyreto.compass.petapp.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

public class LoginAct$$ViewBinder<T extends LoginAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView throws if its id is missing from the source, with the quoted field
    // description in the error, so every id listed here must exist in the inflated layout.
    target.etPhone = finder.castView((View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.etPsd = finder.castView((View) finder.findRequiredView(source, R.id.etPsd, "field 'etPsd'"), R.id.etPsd, "field 'etPsd'");
    // One local view is reused for each clickable lookup so the same object both fills the field
    // and receives the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread pass, so a second tap on any bound view in that window
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvForget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tvForget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llWechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = finder.castView(view, R.id.llWechat, "field 'llWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The agreement icon and text are bound without listeners; LoginAct swaps the icon on llXieyi
    // taps and gives tvXieyi its own touch listener.
    target.ivXieyi = finder.castView((View) finder.findRequiredView(source, R.id.ivXieyi, "field 'ivXieyi'"), R.id.ivXieyi, "field 'ivXieyi'");
    target.tvXieyi = finder.castView((View) finder.findRequiredView(source, R.id.tvXieyi, "field 'tvXieyi'"), R.id.tvXieyi, "field 'tvXieyi'");
    view = (View) finder.findRequiredView(source, R.id.llXieyi, "field 'llXieyi' and method 'onClick'");
    target.llXieyi = finder.castView(view, R.id.llXieyi, "field 'llXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvJingxiao, "field 'tvJingxiao' and method 'onClick'");
    target.tvJingxiao = finder.castView(view, R.id.tvJingxiao, "field 'tvJingxiao'");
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
   * Nulling the fields drops the activity's references to its views; any later dereference of them
   * throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.etPhone = null;
    target.etPsd = null;
    target.tvCode = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.llWechat = null;
    target.tvRegister = null;
    target.ivXieyi = null;
    target.tvXieyi = null;
    target.llXieyi = null;
    target.tvJingxiao = null;
  }
}
