/*
 * Connects the views of a ShangFuwushangAct layout to the activity's fields and sends their taps
 * to its onClick method, through ButterKnife's ViewBinder interface. bind looks up each id in
 * source through the Finder, casts the view to the field's declared type and stores it on the
 * target. Six of the LinearLayout rows and the submit text also get a debouncing click listener
 * that passes the tapped view on to target.onClick. unbind sets the same thirty-one fields back to
 * null, so bind must run before the activity reads any of them.
 */
package com.cyreto.compass.petapp.ui.home.shangwu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

public class ShangFuwushangAct$$ViewBinder<T extends com.cyreto.compass.petapp.ui.home.shangwu.ShangFuwushangAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. findRequiredView fails with the quoted description when the id
   * is absent from source, and castView fails the same way when the view is not of the field's
   * type, so a layout without one of these ids stops binding at that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for each lookup, and castView's result type is inferred from
    // the target field, here ZnzToolBar.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // The description names both the field and onClick, so when llType is absent the error also
    // reports the click handler as unbound.
    view = finder.findRequiredView(source, R.id.llType, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.llType, "field 'llType'");
    // The listener goes on the view that was just looked up and stored. DebouncingOnClickListener
    // drops a repeat tap that arrives before the previous one is handled, then calls doClick,
    // which hands the tapped view to onClick so that method can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivZhizhao, "field 'ivZhizhao'");
    target.ivZhizhao = finder.castView(view, R.id.ivZhizhao, "field 'ivZhizhao'");
    view = finder.findRequiredView(source, R.id.llZhizhao, "field 'llZhizhao' and method 'onClick'");
    target.llZhizhao = finder.castView(view, R.id.llZhizhao, "field 'llZhizhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.ivShop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.llShop, "field 'llShop' and method 'onClick'");
    target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.llState, "field 'llState' and method 'onClick'");
    target.llState = finder.castView(view, R.id.llState, "field 'llState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etTime, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.etTime, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onClick'");
    target.llLocation = finder.castView(view, R.id.llLocation, "field 'llLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.llMap, "field 'llMap' and method 'onClick'");
    target.llMap = finder.castView(view, R.id.llMap, "field 'llMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
    // rb1, rb2 and rbGroup get no click handler here, because the activity attaches its own
    // checked-change listener to rbGroup.
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rbGroup, "field 'rbGroup'");
    target.rbGroup = finder.castView(view, R.id.rbGroup, "field 'rbGroup'");
    // The activity's initializeView sets the layout manager and adapter on this field, so binding
    // must already have run when that method is called.
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.etJiTitle, "field 'etJiTitle'");
    target.etJiTitle = finder.castView(view, R.id.etJiTitle, "field 'etJiTitle'");
    view = finder.findRequiredView(source, R.id.etPriceMin, "field 'etPriceMin'");
    target.etPriceMin = finder.castView(view, R.id.etPriceMin, "field 'etPriceMin'");
    view = finder.findRequiredView(source, R.id.etPriceMax, "field 'etPriceMax'");
    target.etPriceMax = finder.castView(view, R.id.etPriceMax, "field 'etPriceMax'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    view = finder.findRequiredView(source, R.id.etIntro, "field 'etIntro'");
    target.etIntro = finder.castView(view, R.id.etIntro, "field 'etIntro'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // Submit goes through the same onClick as the picker rows, and its case in the activity runs
    // the form checks and the upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llJi has no click handler. The activity only shows or hides it from the radio group
    // listener.
    view = finder.findRequiredView(source, R.id.llJi, "field 'llJi'");
    target.llJi = finder.castView(view, R.id.llJi, "field 'llJi'");
  }

  /**
   * unbind nulls exactly the fields that bind set, but it leaves the click listeners attached to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etName = null;
    target.tvType = null;
    target.llType = null;
    target.ivZhizhao = null;
    target.llZhizhao = null;
    target.ivShop = null;
    target.llShop = null;
    target.etPhone = null;
    target.tvState = null;
    target.llState = null;
    target.etTime = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.etAddress = null;
    target.llMap = null;
    target.etRemark = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rbGroup = null;
    target.rvRecycler = null;
    target.etJiTitle = null;
    target.etPriceMin = null;
    target.etPriceMax = null;
    target.uploadImageLayout = null;
    target.etIntro = null;
    target.tvSubmit = null;
    target.llJi = null;
  }
}
