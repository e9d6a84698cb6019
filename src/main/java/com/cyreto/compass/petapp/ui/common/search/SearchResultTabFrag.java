/*
 * Hosts the search result pages as seven tabs over a ViewPager. initializeView builds the tab
 * labels and the matching child fragments in the same order, each created with the keyword from
 * the arguments. It attaches them through a ViewPageAdapter on the child fragment manager and
 * links the tab layout to the pager. The optional type argument selects the tab shown first. Later
 * keyword changes reach the pages through their own event subscriptions, not through this class.
 */
package com.cyreto.compass.petapp.ui.common.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyreto.compass.petapp.R;
import com.cyreto.compass.petapp.adapter.ViewPageAdapter;
import com.cyreto.compass.petapp.base.BaseAppFragment;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

public class SearchResultTabFrag extends BaseAppFragment {

    /**
     * Assigned by SearchResultTabFrag$$ViewBinder, which writes the fields directly, so they must
     * not be private.
     */
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;


    /**
     * Labels and pages match by index: label i titles fragmentList.get(i). Any change must edit
     * both lists and the switch below together.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String type;
    private String keyword;

    /**
     * Both values go into the arguments bundle and are read back in initializeVariate.
     */
    public static SearchResultTabFrag newInstance(String keyword,String type) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("type", type);
        SearchResultTabFrag fragment = new SearchResultTabFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
            type=getArguments().getString("type");

        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void initializeView() {

        tabNames.add("资讯");
        tabNames.add("领养");
        tabNames.add("寄养");
        tabNames.add("招聘培训");
        tabNames.add("寻医问诊");
        tabNames.add("社区资讯");
        tabNames.add("商品");

        // Each page receives the same starting keyword from this fragment's arguments.
        fragmentList.add(SearchNewsFrag.newInstance(keyword));
        fragmentList.add(SearchYangFrag.newInstance(keyword));
        fragmentList.add(SearchJiFrag.newInstance(keyword));
        fragmentList.add(SearchTrainFrag.newInstance(keyword));
        // These two tabs share SearchStateFrag and differ only in the type value, "1" or "2",
        // which that page sends with its request.
        fragmentList.add(SearchStateFrag.newInstance(keyword,"1"));
        fragmentList.add(SearchStateFrag.newInstance(keyword,"2"));
        fragmentList.add(SearchGoodsFrag.newInstance(keyword));

        // Using the child fragment manager ties the pages' lifetime to this fragment.
        ViewPageAdapter adapter=new ViewPageAdapter(getChildFragmentManager(),tabNames,fragmentList);
        commonViewPager.setAdapter(adapter);
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With a limit equal to the page count (7), ViewPager keeps every page alive. Each page
        // therefore stays subscribed and receives keyword events even while it is not shown.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());

        // A blank or null type leaves the pager on its first page, and a value matching none of
        // the labels also changes nothing. For example, a type equal to the sixth label selects
        // index 5.
        if(!ZStringUtil.isBlank(type)){
            switch (type){
                case "资讯":
                    commonViewPager.setCurrentItem(0);
                    break;
                case "领养":
                    commonViewPager.setCurrentItem(1);
                    break;
                case "寄养":
                    commonViewPager.setCurrentItem(2);
                    break;
                case "招聘培训":
                    commonViewPager.setCurrentItem(3);
                    break;
                case "寻医问诊":
                    commonViewPager.setCurrentItem(4);
                    break;
                case "社区资讯":
                    commonViewPager.setCurrentItem(5);
                    break;
                case "商品":
                    commonViewPager.setCurrentItem(6);
                    break;
            }
        }

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_search_tab,1};
    }

}
