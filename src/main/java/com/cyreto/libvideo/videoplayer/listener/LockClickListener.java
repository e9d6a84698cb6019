package com.cyreto.libvideo.videoplayer.listener;

import android.view.View;

/**
 * Told when the fullscreen lock button is toggled; lock is the new state.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
