package com.cyreto.compass.znzlibray.views.znztablayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The tab strip of the tab screens. setupWithViewPager takes the tab titles from the
 * pager adapter's page titles; a tab click selects its page and a page change selects its tab.
 */
public class ZnzTabLayout extends TabLayout {

    public ZnzTabLayout(Context context) {
        super(context);
    }

    public ZnzTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * More than five tabs (the shop's pet categories) scroll instead of sharing the width.
     */
    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 5) {
            setTabMode(MODE_SCROLLABLE);
        }
    }
}
