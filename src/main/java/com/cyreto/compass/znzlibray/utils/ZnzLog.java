/*
 * Writes a message to the error log under one fixed tag; a null message is logged as "null".
 */
package com.cyreto.compass.znzlibray.utils;

import android.util.Log;

public class ZnzLog {
    private static final String TAG = "ZnzLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
