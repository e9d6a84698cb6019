/*
 * Hosts the favourites screen: a titled activity with a tab layout above a view pager, with one
 * FavListFrag per category. initializeView builds the tab names and fragments in matching order,
 * hands both to ViewPageAdapter and links the tabs to the pager. ButterKnife binds the view fields
 * in onCreate right after super.onCreate.
 */
package com.cyreto.compass.petapp.ui.mine.fav;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FavTabAct extends BaseAppActivity {
    /**
     * tabNames and fragmentList are index-aligned: tab i is titled tabNames[i] and shows
     * fragmentList[i].
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    ZnzToolBar znzToolBar;
    View lineNav;
    ZnzRemind znzRemind;
    LinearLayout llNetworkStatus;
    ZnzTabLayout commonTabLayout;
    ZnzViewPager commonViewPager;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_app_tab, 1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的收藏");
    }

    @Override
    protected void initializeView() {
        tabNames.add("商品");
        tabNames.add("领养");
        tabNames.add("寄养");
        tabNames.add("招聘培训");
        tabNames.add("寻医问诊");
        tabNames.add("宠物社区");
        tabNames.add("社区资讯");
        // Each label passed here must equal its tab name and one of the labels FavListFrag
        // switches on. Otherwise that page gets no adapter or request type.
        fragmentList.add(FavListFrag.newInstance("商品"));
        fragmentList.add(FavListFrag.newInstance("领养"));
        fragmentList.add(FavListFrag.newInstance("寄养"));
        fragmentList.add(FavListFrag.newInstance("招聘培训"));
        fragmentList.add(FavListFrag.newInstance("寻医问诊"));
        fragmentList.add(FavListFrag.newInstance("宠物社区"));
        fragmentList.add(FavListFrag.newInstance("社区资讯"));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // A limit equal to the page count, seven here, keeps every favourites fragment alive while
        // the user swipes away. Their loaded lists and the 商品 redraw timer are then not torn down
        // by paging.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {

    }
}
