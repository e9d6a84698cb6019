/*
 * Fills MsgTabAct's tab bar, pager and back-area fields from its view tree, and routes clicks on
 * the back area to onClick, which finishes the screen. unbind clears the three fields.
 */
package com.cyreto.compass.petapp.ui.home.msg;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

public class MsgTabAct$$ViewBinder<T extends MsgTabAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.commonTabLayout = (ZnzTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonViewPager = (ZnzViewPager) finder.castView((View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
    View view;
    // The same looked-up view is both stored in llBack and given the click listener.
    view = (View) finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onClick'");
    target.llBack = (LinearLayout) finder.castView(view, R.id.llBack, "field 'llBack'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous click has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener set in bind stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.llBack = null;
  }
}
