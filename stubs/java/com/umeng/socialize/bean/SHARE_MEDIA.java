/*
 * Stand-in for UMeng's SHARE_MEDIA (see UMShareAPI): the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA;

    public String getName() {
        return name();
    }
}
