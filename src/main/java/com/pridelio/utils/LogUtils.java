package com.pridelio.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtils {

    private static final String TAG = "pridelio";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
