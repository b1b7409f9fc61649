/*
 * Application that publishes itself through getApp once init has run; until then, getApp returns
 * null.
 */
package com.pridelio.mall;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The shop's application: modules set themselves up in init.
 */
public class BaseMallApp extends Application {

    private static BaseMallApp app;

    public static BaseMallApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // isDebug is true when the installed app carries the debuggable flag.
        init((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0, this);
    }

    public void init(boolean isDebug, Context context) {
        app = this;
    }
}
