/*
 * One shared instance serves every share call. The WeChat methods send straight to a fixed
 * platform, while share first shows a bottom panel and sends to the platform whose row is tapped.
 * Each path converts its ShareWeb, ShareMini or ShareImage into the matching UMeng media. Then
 * send launches a ShareAction on the given context, which has to be an Activity.
 */
package com.pridelio.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pridelio.share.media.ShareImage;
import com.pridelio.share.media.ShareMini;
import com.pridelio.share.media.ShareWeb;
import com.pridelio.share.runtime.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares to WeChat chats, WeChat Moments, QQ and Weibo through UMeng.
 */
public class ShareServiceImpl {

    /**
     * Created when the class loads; the service keeps no state between calls.
     */
    private static final ShareServiceImpl instance = new ShareServiceImpl();

    public static ShareServiceImpl getInstance() {
        return instance;
    }

    public void wxShare(Context context, ShareWeb web, UMShareListener listener) {
        send(context, SHARE_MEDIA.WEIXIN, web(context, web), listener);
    }

    public void wxShare(Context context, ShareMini mini, UMShareListener listener) {
        UMMin min = new UMMin(mini.getWebpageUrl());
        min.setTitle(mini.getTitle());
        min.setDescription(mini.getDesc());
        // A null thum gives the card no thumbnail, since image returns null for it.
        min.setThumb(image(context, mini.getThum()));
        min.setPath(mini.getPath());
        min.setUserName(mini.getUserName());
        send(context, SHARE_MEDIA.WEIXIN, min, listener);
    }

    public void wxCircleShare(Context context, ShareImage image, UMShareListener listener) {
        send(context, SHARE_MEDIA.WEIXIN_CIRCLE, image(context, image), listener);
    }

    /**
     * Lets the user pick where the link goes, in the share panel.
     */
    public void share(Activity activity, ShareWeb web, UMShareListener listener) {
        Dialog panel = new Dialog(activity);
        panel.setContentView(R.layout.layout_share_panel);
        panel.getWindow().setGravity(Gravity.BOTTOM);
        panel.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        panel.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // targets and platforms pair by index, so a new row needs an entry at the same position in
        // both arrays.
        int[] targets = {R.id.ll_wechat, R.id.ll_weixin_friend, R.id.ll_qq, R.id.ll_sina};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
        for (int i = 0; i < targets.length; i++) {
            // Copied to a local because the lambda cannot capture the changing loop index.
            SHARE_MEDIA platform = platforms[i];
            panel.findViewById(targets[i]).setOnClickListener(v -> {
                panel.dismiss();
                // The UMWeb is built at tap time from the same ShareWeb, whichever row was chosen.
                send(activity, platform, web(activity, web), listener);
            });
        }
        panel.findViewById(R.id.tv_cancel).setOnClickListener(v -> panel.dismiss());
        panel.show();
    }

    private static UMWeb web(Context context, ShareWeb web) {
        UMWeb umWeb = new UMWeb(web.url);
        umWeb.setTitle(web.title);
        umWeb.setDescription(web.desc);
        umWeb.setThumb(image(context, web.thumb));
        return umWeb;
    }

    private static UMImage image(Context context, ShareImage image) {
        if (image == null) {
            return null;
        }
        // A file wins over a URL; each ShareImage constructor sets only one of the two.
        return image.file != null ? new UMImage(context, image.file) : new UMImage(context, image.url);
    }

    private static void send(Context context, SHARE_MEDIA platform, Object media, UMShareListener listener) {
        // The cast requires an Activity; any other context throws ClassCastException here.
        new ShareAction((Activity) context).setPlatform(platform).withMedia(media).setCallback(listener).share();
    }
}
