/*
 * Maps raw device rotation in degrees to one of three activity orientations and requests it from
 * the activity. The two click methods instead read the activity's current orientation to decide a
 * toggle or a return to portrait. The sensor listener is enabled in the constructor. setEnable
 * pauses or resumes it, and releaseListener disables it when the host is done.
 */
package com.cyreto.libvideo.videoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import com.cyreto.libvideo.videoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the screen with the player: by the orientation sensor while enabled, and on request by
 * resolveByClick / backToProtVideo. The sensor acts only when the device is turned to a new
 * position, so a click keeps its orientation until the device is turned again.
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener orientationListener;
    /**
     * Last orientation the sensor requested. It starts at a value none of the three zones produce,
     * so the first reading inside a zone is always applied.
     */
    private int sensorOrientation = -1;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                int wanted;
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                } else if (rotation <= 30 || rotation >= 330) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (rotation >= 240 && rotation <= 300) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (rotation >= 60 && rotation <= 120) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return;
                }
                // Example: the sensor set portrait and a click then set landscape. Holding the
                // device upright sends nothing more, and only a turn into another zone requests
                // again.
                if (wanted != sensorOrientation) {
                    sensorOrientation = wanted;
                    OrientationUtils.this.activity.setRequestedOrientation(wanted);
                }
            }
        };
        // Active from construction, so the screen follows the device before any setEnable call.
        orientationListener.enable();
    }

    public void setEnable(boolean enable) {
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    /**
     * Switches between landscape and portrait.
     */
    public void resolveByClick() {
        // Decided from the activity rather than from the sensor field, so a toggle works whichever
        // side set the current orientation.
        activity.setRequestedOrientation(isLandscape()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Returns the screen to portrait.
     */
    public void backToProtVideo() {
        if (isLandscape()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        orientationListener.disable();
    }

    private boolean isLandscape() {
        int requested = activity.getRequestedOrientation();
        // The configuration check counts a screen shown in landscape even when no landscape
        // orientation was requested, for example while the request is unspecified.
        return requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
