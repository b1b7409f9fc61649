/*
 * Reads and writes single strings in the app's private preferences file "config", so values
 * survive restarts; put saves with apply, and get returns null for an unknown key.
 */
package com.pridelio.utils;

import android.content.Context;

/**
 * Strings kept across starts of the app.
 */
public class SharedPreferenceUtils {

    private static final String FILE = "config";

    public static String get(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
