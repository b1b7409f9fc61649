/*
 * Tests the invite share screen, ShareXcxActivity, with a logged-in stub account. ShareAction.last
 * is cleared before each share and then awaited, so each assertion reads the share made by that
 * click. width returns a loaded image's bitmap width, or 0 while no bitmap is set, which lets
 * tests wait for images that load asynchronously. Tests cover the banner, the choice between a
 * WeChat card and a web link driven by the server's share type, the moments poster file and its
 * reuse, and the face-to-face QR screen.
 */
package com.pridelio.mall.userPlugin.view;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelio.mall.BaseConfig;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteTest {

    private final StubServer server = Backend.server();
    private final ShareXcxActivity activity;

    public InviteTest() {
        Backend.login("13800138000");
        // Cleared before the activity starts, so a share left over from an earlier test cannot
        // satisfy the first wait.
        ShareAction.last = null;
        activity = Robolectric.buildActivity(ShareXcxActivity.class,
                new Intent().setClassName("com.pridelio.mall.userPlugin", ShareXcxActivity.class.getName())).setup().get();
    }

    private static int width(ImageView view) {
        // A missing or non-bitmap drawable counts as width 0, so a wait keeps going until the real
        // bitmap is set.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    private ShareAction share(int id) {
        ShareAction.last = null;
        activity.findViewById(id).performClick();
        await(() -> ShareAction.last != null);
        return ShareAction.last;
    }

    @Test
    public void bannerLoadsOnOpen() {
        // The banner counts as loaded once its bitmap is 750 pixels wide.
        await(() -> width(activity.findViewById(R.id.ivShareBg)) == 750);
    }

    @Test
    public void weChatInviteIsAMiniProgramCardOrAWebLink() {
        ShareAction card = share(R.id.tvWx);
        assertEquals(SHARE_MEDIA.WEIXIN, card.platform);
        assertEquals("gh_invite", ((UMMin) card.media).userName);
        // With the default share type, the WeChat share is a mini-program card whose path carries
        // userId=1.
        assertEquals("/pages/login/login?userId=1", ((UMMin) card.media).path);

        // Setting the server's share type to "1" makes the same button share a web link. The
        // instanceof check is what tells a link apart from a card here.
        server.setInviteShareType("1");
        UMWeb link = (UMWeb) share(R.id.tvWx).media;
        assertFalse(link instanceof UMMin);
        assertEquals(server.baseUrl() + "web/invite.html?userId=1", link.url);
    }

    @Test
    public void momentsPosterIsDrawnSavedAndReusedForFiveMinutes() {
        ShareAction poster = share(R.id.tvWxCircle);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, poster.platform);
        File file = (File) ((UMImage) poster.media).source;
        // The poster is saved under BaseConfig.SAVE_CACHE with a path starting with
        // shareXcxQrCodeBg.
        assertTrue(file.getPath().startsWith(new File(BaseConfig.SAVE_CACHE, "shareXcxQrCodeBg").getPath()));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the dimensions, so the 750 x 1334 size is checked without
        // loading the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), size);
        assertEquals(750, size.outWidth);
        assertEquals(1334, size.outHeight);
        // A second share straight away returns the same file, so the saved poster is reused, not
        // drawn again.
        assertEquals(file, ((UMImage) share(R.id.tvWxCircle).media).source);
    }

    @Test
    public void faceToFaceQrCodeShowsOnItsBackgroundWithTheName() {
        activity.findViewById(R.id.tvQrCode).performClick();
        XcxCodeActivity code = next(activity);
        // Both images load asynchronously: the code is 430 pixels wide and its background 750.
        await(() -> width(code.findViewById(R.id.ivXcxCode)) == 430 && width(code.findViewById(R.id.ivXcxCodeBg)) == 750);
        assertEquals("测试用户", ((TextView) code.findViewById(R.id.tvName)).getText().toString());
    }
}
