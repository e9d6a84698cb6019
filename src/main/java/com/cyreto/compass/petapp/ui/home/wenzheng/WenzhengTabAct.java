/*
 * The title bar's right text opens MapHospotalAct, the nearby-hospital map. The pager shows one
 * StateListFrag filtered by "寻医问诊". Its tab titles and pages come from two lists that
 * ViewPageAdapter pairs by index.
 */
package com.cyreto.compass.petapp.ui.home.wenzheng;

import android.support.v4.app.Fragment;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.ui.home.map.MapHospotalAct;
import com.cyreto.compass.petapp.ui.state.StateListFrag;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The 寻医问诊 (consultation) section: the consultation feed, and the nearby hospitals on the map
 * from the title bar.
 */
public class WenzhengTabAct extends BaseAppActivity {
    /**
     * Tab titles, paired with fragmentList by position, so both lists must always grow together.
     */
    private final List<String> tabNames = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_wenzheng_tab, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("寻医问诊");
        ZnzToolBar znzToolBar = findViewById(R.id.znzToolBar);
        znzToolBar.setNavRightText("附近医院");
        znzToolBar.setOnNavRightClickListener(view -> gotoActivity(MapHospotalAct.class));
    }

    @Override
    protected void initializeView() {
        // One title and one page added together. A second tab would need an entry in each list, in
        // the same order.
        tabNames.add("寻医问诊");
        fragmentList.add(StateListFrag.newInstance("寻医问诊"));
        ZnzViewPager commonViewPager = findViewById(R.id.commonViewPager);
        ZnzTabLayout commonTabLayout = findViewById(R.id.commonTabLayout);
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        // Tab titles are taken from the pager's adapter, so the adapter is set first.
        commonTabLayout.setupWithViewPager(commonViewPager);
    }

    @Override
    protected void loadDataFromServer() {

    }
}
