/*
 * Writes error messages to the Android log under one fixed tag; a null message logs as "null".
 */
package com.cyreto.libvideo.videoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideo";

    public static void printfError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
