/*
 * Converts dp to pixels by system density, rounded: 10 dp at 1.5 gives 15.
 */
package com.cyreto.compass.znzlibray.utils;

import android.content.res.Resources;

public class DipUtil {
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
