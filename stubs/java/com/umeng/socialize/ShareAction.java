/*
 * Stand-in for UMeng's ShareAction (WeChat, QQ and Weibo are share services that can't be had
 * here): only the members the share code calls. It takes the share at once: the last one stays in
 * `last`.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    /** The last share taken. */
    public static ShareAction last;

    public SHARE_MEDIA platform;
    public Object media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        return this;
    }

    public void share() {
        last = this;
    }
}
