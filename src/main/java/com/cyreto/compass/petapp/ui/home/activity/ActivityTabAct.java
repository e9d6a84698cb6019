/*
 * Screen with two swipeable tabs under a fixed title. initializeView pairs two tab names with a
 * coupon list fragment and an ActivityRightFrag, hands both lists to a ViewPageAdapter, and links
 * the tab layout to the pager. The view fields it uses are filled by ButterKnife.bind in onCreate
 * through ActivityTabAct$$ViewBinder. The inherited from value can preselect the second tab.
 */
package com.cyreto.compass.petapp.ui.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityTabAct extends BaseAppActivity{

    /**
     * Package-private so the view binder in this package can assign them.
     */
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ZnzTabLayout commonTabLayout;
    ZnzViewPager commonViewPager;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_wenzheng_tab, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("特惠活动");
    }

    @Override
    protected void initializeView() {
        // Names and fragments are added in matching order, so index 0 is the coupon list and index
        // 1 is ActivityRightFrag.
        tabNames.add("优惠券");
        tabNames.add("新车资讯");
        fragmentList.add(new CouponListFrag());
        fragmentList.add(new ActivityRightFrag());
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With two pages, a limit of 2 keeps both fragments alive while swiping between them.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // The blank check runs before equals. Only a from equal to the fixed string opens page 1;
        // otherwise the pager stays on page 0.
        if (!ZStringUtil.isBlank(from)) {
            if (from.equals("热门资讯")) {
                commonViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
