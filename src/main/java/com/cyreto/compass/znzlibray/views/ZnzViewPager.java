package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager that the tab screens pair with {@link com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout}.
 */
public class ZnzViewPager extends ViewPager {

    public ZnzViewPager(Context context) {
        super(context);
    }

    public ZnzViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
