package com.pridelio.mall.userPlugin.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Field initializers run before the constructor body, so the server is reset and everyone
     * logged out before MainActivity is built.
     */
    private final StubServer server = Backend.server();
    private final AboutActivity activity;

    public AboutTest() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainAbout).performClick();
        // next builds the activity that the About tap started, so the tests act on it directly.
        activity = next(main);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndCopyrightOfThisYear() {
        assertEquals("当前版本：1.0.0", text(R.id.tvAppVersion));
        // The year is read at run time, so the expected text follows the calendar.
        assertEquals("Copyright©2018-" + Calendar.getInstance().get(Calendar.YEAR) + "版权所有", text(R.id.tv_year_of_tech_support));
    }

    @Test
    public void servicePhoneOpensTheDialerAfterAsking() {
        activity.findViewById(R.id.llServicePhone).performClick();
        // The dialer starts only after the prompt is confirmed; ACTION_DIAL opens the dialer with
        // the number and does not place the call.
        Backend.prompt().findViewById(com.pridelio.mall.logic.R.id.bt_confirm).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void agreementsOpenInTheWebScreen() {
        int[] rows = {R.id.llPrivacyPolicy, R.id.llQualification, R.id.llPlatformAgreement};
        String[] titles = {"隐私政策", "资质证照", "平台协议"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // getNextStartedActivity removes the intent it returns, so the next pass waits for a
            // new one; peek only looks.
            assertEquals(titles[i], shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        }
    }

    @Test
    public void shareSendsTheAppsLinkWhereThePanelSays() {
        activity.findViewById(R.id.llShare).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.pridelio.share.runtime.R.id.ll_wechat) != null);
        // as wide as the screen, each label on one line
        TextView moments = ShadowDialog.getLatestDialog().findViewById(com.pridelio.share.runtime.R.id.ll_weixin_friend);
        // The panel's row, two levels up from the label, must span the whole window width.
        assertEquals(activity.getWindow().getDecorView().getWidth(), ((View) moments.getParent().getParent()).getWidth());
        assertEquals(1, moments.getLineCount());
        ShadowDialog.getLatestDialog().findViewById(com.pridelio.share.runtime.R.id.ll_wechat).performClick();
        // ShareAction.last is read for the platform and media that the tap chose.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        // The link is built from the stub server's base URL, which Backend put into ApiConfig.
        assertEquals(server.baseUrl() + "web/app_share.html", ((UMWeb) ShareAction.last.media).url);
    }

    @Test
    public void guideAndOfficialAccountRowsLeaveForTheOtherApps() {
        activity.findViewById(R.id.llWelcome).performClick();
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertTrue(guide.getComponent().getClassName().endsWith(".view.GuideActivity"));
        assertTrue(guide.getBooleanExtra("onlyShow", false));
        activity.findViewById(R.id.llWxMp).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The official-account row copies the account name string to the clipboard and then shows
        // a prompt.
        assertEquals(activity.getString(R.string.gongzhonghao), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Backend.prompt().isShowing());
    }
}
