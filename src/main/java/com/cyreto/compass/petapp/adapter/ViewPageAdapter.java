/*
 * Feeds a ViewPager from two parallel lists: fragments supply the pages and the page count, and
 * tabNames supplies the title at the same index.
 */
package com.cyreto.compass.petapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with a title each; the titles feed TabLayout.setupWithViewPager.
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

    /**
     * This list must hold at least as many entries as fragments, because getCount uses
     * fragments.size() and getPageTitle indexes this list with the same positions.
     */
    private final List<String> tabNames;
    private final List<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fm, List<String> tabNames, List<Fragment> fragments) {
        super(fm);
        this.tabNames = tabNames;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames.get(position);
    }
}
