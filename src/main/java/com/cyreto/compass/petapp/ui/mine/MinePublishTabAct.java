/*
 * Shows two swipeable list tabs under a titled toolbar for the user's own posts. initializeView
 * builds the tab names and fragments in two parallel lists, choosing the second pair by whether
 * appUtils.isShop() is true. It then hands both lists to a ViewPageAdapter and links the tab strip
 * to the pager. The view fields are filled by the generated ViewBinder when onCreate calls
 * ButterKnife.bind.
 */
package com.cyreto.compass.petapp.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppActivity;
import com.cyreto.compass.petapp.ui.home.yang.JiListFrag;
import com.cyreto.compass.petapp.ui.home.yang.YangListFrag;
import com.cyreto.compass.petapp.ui.state.StateListFrag;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ZnzViewPager;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MinePublishTabAct  extends BaseAppActivity {

    /**
     * Package-private so the ViewBinder in the same package can assign them; they stay null until
     * binding.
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
        return new int[]{R.layout.act_app_tab, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的发布");
    }

    @Override
    protected void initializeView() {
        tabNames.add("寻医问诊");
        if (appUtils.isShop()){
            tabNames.add("宠物寄养");
        }else {
            tabNames.add("宠物送养");
        }

        fragmentList.add(StateListFrag.newInstance("我的寻医问诊"));
        // The same isShop() test as above picks the fragment, which keeps index 1 of fragmentList
        // matched with index 1 of tabNames.
        if (appUtils.isShop()){
            fragmentList.add(JiListFrag.newInstance("我的发布"));
        }else {
            fragmentList.add(YangListFrag.newInstance("发布宠物领养"));
        }

        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Setting the offscreen limit to the page count (2 here) keeps every tab's fragment alive
        // while switching instead of recreating it.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields through MinePublishTabAct$$ViewBinder.
        ButterKnife.bind(this);
    }
}
