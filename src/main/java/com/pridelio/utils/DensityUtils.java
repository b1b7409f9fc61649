package com.pridelio.utils;

import android.content.Context;

/**
 * Sizes converted on the density of a context's screen.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
