// Stand-in for the ypx image picker SDK: one picked file.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private String path;
    private String mimeType;
    private long time;

    public ImageItem(String path, String mimeType, long time) {
        this.path = path;
        this.mimeType = mimeType;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getTime() {
        return time;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }
}
