/*
 * Stand-in for UMeng's UMShareAPI (a sign-in service, not to be had here): only the members the
 * app calls. It plays the WeChat account signed in on this device, whose identity the stub server
 * (stubs/server) knows, and authorizes it at once.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The WeChat identity of this device's account. */
    public static final String OPENID = "wx-openid-device";
    public static final String ACCESS_TOKEN = "wx-access-token-device";

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = new HashMap<>();
        data.put("openid", OPENID);
        data.put("accessToken", ACCESS_TOKEN);
        listener.onComplete(platform, 0, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
