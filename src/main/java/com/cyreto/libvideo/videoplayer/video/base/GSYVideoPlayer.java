package com.cyreto.libvideo.videoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Base of the players. Only one player plays at a time: the one that starts last becomes the
 * current one and the one before it is released. releaseAllVideos releases the current one.
 */
public abstract class GSYVideoPlayer extends FrameLayout {

    private static WeakReference<GSYVideoPlayer> sCurrent;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer current = sCurrent == null ? null : sCurrent.get();
        sCurrent = null;
        if (current != null) {
            current.release();
        }
    }

    /**
     * Makes this the current player, releasing the one that played before.
     */
    protected void becomeCurrent() {
        GSYVideoPlayer current = sCurrent == null ? null : sCurrent.get();
        if (current != null && current != this) {
            current.release();
        }
        sCurrent = new WeakReference<>(this);
    }

    /**
     * Stops playback and frees the decoder.
     */
    protected abstract void release();
}
