/*
 * Shows a two-tab message screen: a chat tab (ChatFrag) and a system notice tab (MsgListFrag) in a
 * pager linked to a tab bar. initializeView fills two parallel lists, hands them to
 * ViewPageAdapter, and may open on the second tab depending on the inherited from value. The back
 * area calls onClick, which finishes the activity.
 */
package com.cyreto.compass.petapp.ui.home.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息选择界面
 */

public class MsgTabAct extends BaseAppActivity {

    ZnzTabLayout commonTabLayout;
    ZnzViewPager commonViewPager;
    LinearLayout llBack;

    /**
     * Tab titles matched by index to fragmentList; both lists must keep the same length and order.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_msg_tab};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the activity's content, so binding comes after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        tabNames.add("消息");
        tabNames.add("系统通知");
        fragmentList.add(new ChatFrag());
        fragmentList.add(new MsgListFrag());
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        // isBlank guards against a null from before equals is called; only when from matches this
        // fixed label does the pager open on index 1, the MsgListFrag tab.
        if (!ZStringUtil.isBlank(from) && from.equals("系统消息")) {
            commonViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    public void onClick() {
        finish();
    }
}
