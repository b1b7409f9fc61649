/*
 * Looks up the package of the context itself. The checked NameNotFoundException is rethrown
 * unchecked as IllegalStateException, so callers need no try.
 */
package com.pridelio.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The versionName of the app's manifest.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
