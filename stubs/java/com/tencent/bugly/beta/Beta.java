/*
 * Stand-in for Bugly's Beta (the update check). The served com.tencent.bugly:crashreport_upgrade
 * does not load under Robolectric (its classes fail bytecode verification on this JVM), and
 * Bugly's update server can't be had here: checkUpgrade asks no server and finds no update.
 */
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    public static void checkUpgrade() {
        Log.i("Beta", "checkUpgrade: no update server here, no update");
    }
}
