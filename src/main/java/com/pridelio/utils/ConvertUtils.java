package com.pridelio.utils;

import android.content.res.Resources;

/**
 * Sizes converted on the screen's density.
 */
public class ConvertUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
