// Stand-in for the Baidu map SDK's BitmapDescriptor (the SDK is not to be had here): a marker icon;
// the stand-in map keeps where it comes from (a view or a drawable resource) and draws nothing.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final View view;
    final int resourceId;

    BitmapDescriptor(View view, int resourceId) {
        this.view = view;
        this.resourceId = resourceId;
    }
}
