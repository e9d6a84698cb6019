package com.cyreto.libvideo.videoplayer.listener;

/**
 * Player events. objects[0] is the title and objects[1] the player that sends the event.
 */
public interface StandardVideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onClickStartError(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
