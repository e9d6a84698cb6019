// Stand-in for Umeng share's UMImage (the share service is not to be had here): a thumbnail, by URL
// or drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final String url;
    final int resourceId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        this.url = null;
        this.resourceId = resourceId;
    }
}
