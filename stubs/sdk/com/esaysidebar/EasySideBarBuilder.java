// Stand-in for the city index library (com.esaysidebar): opens the city screen
// (activity.SortCityActivity) and hands the picked city to the listener.
package com.esaysidebar;

import android.app.Activity;
import android.content.Intent;

import com.esaysidebar.activity.SortCityActivity;

public class EasySideBarBuilder {
    private final Activity activity;
    private final Intent intent;

    public EasySideBarBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, SortCityActivity.class);
    }

    /** Colour of the letters of the side index. */
    public EasySideBarBuilder setIndexColor(int color) {
        intent.putExtra(SortCityActivity.EXTRA_INDEX_COLOR, color);
        return this;
    }

    /** The located city, shown above the list. */
    public EasySideBarBuilder setLocationCity(String city) {
        intent.putExtra(SortCityActivity.EXTRA_LOCATION_CITY, city);
        return this;
    }

    /** The index letter popup of the original screen is not rebuilt: accepted and without effect. */
    public EasySideBarBuilder setMaxOffset(int offset) {
        return this;
    }

    public EasySideBarBuilder setOnCityClickListener(SortCityActivity.OnCityClickListener listener) {
        SortCityActivity.listener = listener;
        return this;
    }

    public void start() {
        activity.startActivity(intent);
    }
}
