/*
 * Shows the user's orders as seven tabs, and each page is an OrderListFrag created with the same
 * label as its tab. initializeView fills the parallel tabNames and fragmentList lists and hands
 * both to ViewPageAdapter. It then links the tab layout to the pager and picks a start page from
 * the inherited from value.
 */
package com.cyreto.compass.petapp.ui.mine.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 *
 */

public class OrderTabAct extends BaseAppActivity {
    ZnzToolBar znzToolBar;
    View line;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ZnzTabLayout commonTabLayout;
    ViewPager commonViewPager;
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_tab, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的订单");
    }

    @Override
    protected void initializeView() {
        // tabNames and fragmentList are matched by index, and the switch below depends on this
        // order. Moving a label means changing its index there as well.
        tabNames.add("全部");
        tabNames.add("待付款");
        tabNames.add("待分享");
        tabNames.add("待发货");
        tabNames.add("待收货");
        tabNames.add("评价");
        tabNames.add("售后服务");
        fragmentList.add(OrderListFrag.newInstance("全部"));
        fragmentList.add(OrderListFrag.newInstance("待付款"));
        fragmentList.add(OrderListFrag.newInstance("待分享"));
        fragmentList.add(OrderListFrag.newInstance("待发货"));
        fragmentList.add(OrderListFrag.newInstance("待收货"));
        fragmentList.add(OrderListFrag.newInstance("评价"));
        fragmentList.add(OrderListFrag.newInstance("售后服务"));
        ViewPageAdapter pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList);
        commonViewPager.setAdapter(pageAdapter);
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The limit equals the page count of 7, so all seven list fragments stay alive while the
        // user swipes between tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // Only labels other than 全部 move the pager; for example, from = 待收货 selects index 4. A
        // blank, 全部 or unknown value leaves the pager on the first page.
        if (!ZStringUtil.isBlank(from)) {
            switch (from) {
                case "待付款":
                    commonViewPager.setCurrentItem(1);
                    break;
                case "待分享":
                    commonViewPager.setCurrentItem(2);
                    break;
                case "待发货":
                    commonViewPager.setCurrentItem(3);
                    break;
                case "待收货":
                    commonViewPager.setCurrentItem(4);
                    break;
                case "评价":
                    commonViewPager.setCurrentItem(5);
                    break;
                case "售后服务":
                    commonViewPager.setCurrentItem(6);
                    break;
                default:
            }
        }
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {

    }
}
