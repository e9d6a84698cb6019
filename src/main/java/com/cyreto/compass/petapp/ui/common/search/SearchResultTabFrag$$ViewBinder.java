/*
 * Connects SearchResultTabFrag to its layout in the Butter Knife pattern. bind looks up the tab
 * layout and pager by id and casts them into the target's fields, and unbind clears both fields.
 */
package com.cyreto.compass.petapp.ui.common.search;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

// Generated code from Butter Knife. Do not modify!
public class SearchResultTabFrag$$ViewBinder<T extends com.cyreto.compass.petapp.ui.common.search.SearchResultTabFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if the id is missing from the inflated
   * views, so both views must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.<ZnzTabLayout>castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.<ViewPager>castView(view, R.id.commonViewPager, "field 'commonViewPager'");
  }

  /**
   * Clears the view references so the target no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
  }
}
