// Stand-in for KLog (com.socks.library): error-level logging through android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
