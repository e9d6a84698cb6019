/*
 * Fills and clears the view fields of MinePublishTabAct for ButterKnife. bind looks up six views
 * by resource id and casts each to its field's type, and unbind sets the same six fields back to
 * null, so the two methods must list the same fields.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

@SuppressWarnings("unchecked")
public class MinePublishTabAct$$ViewBinder<T extends MinePublishTabAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and castView fails when
        // the view is not of the field's type; the quoted text names the field in that failure
        // message.
        target.znzToolBar = (ZnzToolBar) finder.castView((View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
        target.lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        target.znzRemind = (ZnzRemind) finder.castView((View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
        target.llNetworkStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.commonTabLayout = (ZnzTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'"), R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonViewPager = (ZnzViewPager) finder.castView((View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'"), R.id.commonViewPager, "field 'commonViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops this activity's references to the views once unbound.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.commonTabLayout = null;
        target.commonViewPager = null;
    }
}
