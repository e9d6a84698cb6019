/*
 * Gives StandardVideoAllCallBack an empty body for each of its five events, so a subclass
 * overrides only the events it handles; the url and objects arguments are ignored here.
 */
package com.cyreto.libvideo.listener;

import com.cyreto.libvideo.videoplayer.listener.StandardVideoAllCallBack;

/**
 * Does nothing on every player event; callers override the ones they need.
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
