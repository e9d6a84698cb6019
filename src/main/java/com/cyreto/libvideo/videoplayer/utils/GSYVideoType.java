package com.cyreto.libvideo.videoplayer.utils;

/**
 * How the video is fitted in the player. 0 (the default) keeps its aspect ratio inside the view.
 */
public class GSYVideoType {

    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        sShowType = type;
    }
}
