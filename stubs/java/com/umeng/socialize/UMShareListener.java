/*
 * Stand-in for UMeng's UMShareListener (see ShareAction): hears a share succeed.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);
}
