package com.pridelio.mall;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The app's settings and folders.
 */
public class BaseConfig {

    /**
     * Images the app makes (photos, posters) before they are shared or uploaded.
     */
    public static final String SAVE_CACHE = new File(BaseMallApp.getApp().getExternalCacheDir(), "image").getPath();
    /**
     * Compressed copies of pictures about to be uploaded.
     */
    public static final String SAVE_REAL_HEAD = new File(BaseMallApp.getApp().getExternalCacheDir(), "compress").getPath();

    private static SharedPreferences preferences() {
        return BaseMallApp.getApp().getSharedPreferences("base_config", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences().getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void put(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
