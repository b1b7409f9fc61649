/*
 * Checks binding and unbinding WeChat through the profile row, with each test reaching the profile
 * from main through openProfile. bindAs logs in, expects the row to be unset, taps it and waits
 * for the bound name. One test binds a second account first, so that binding the seeded one asks
 * to move the WeChat link; the server's unionId fields show which account holds it. The last test
 * puts a user with no phone straight into UserManager and expects a toast instead of a prompt.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Dialog;
import android.widget.TextView;

import com.pridelio.mall.http.bean.UserBean;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.mall.widget.dialog.PromptDialog;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static com.pridelio.mall.userPlugin.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * Binding this device's WeChat account to the logged-in user on the profile, and unbinding it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindingTest {

    private final StubServer server = Backend.server();

    /**
     * No login happens here, so the caller decides whose profile opens.
     */
    private static PersonalInfoActivity openProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainUserInfo).performClick();
        return next(main);
    }

    private static String weChatRow(PersonalInfoActivity profile) {
        return ((TextView) profile.findViewById(R.id.tvWeChat)).getText().toString();
    }

    private static PersonalInfoActivity bindAs(String phone) {
        Backend.login(phone);
        PersonalInfoActivity profile = openProfile();
        assertEquals("去设置", weChatRow(profile));
        profile.findViewById(R.id.llWeChat).performClick();
        // A bound row shows the WeChat name in place of "去设置".
        await(() -> "微信用户".equals(weChatRow(profile)));
        return profile;
    }

    @Test
    public void weChatOfNoAccountIsBoundAtOnce() {
        bindAs("13800138000");
        assertEquals("绑定成功", toast());
        assertEquals(1, UserManager.getInstance().get().getIsBind());
    }

    @Test
    public void weChatOfAnotherAccountIsMovedHereAfterAsking() {
        server.addAccount("13900139000", "123456", "另一个用户");
        bindAs("13900139000");
        // The same device WeChat is now bound to the other account, so tapping the row asks before
        // moving it.
        Backend.login("13800138000");
        PersonalInfoActivity profile = openProfile();
        profile.findViewById(R.id.llWeChat).performClick();
        Dialog ask = Backend.prompt();
        assertEquals("该微信号已绑定其他账号，是否合并到当前账号？", ((TextView) ask.findViewById(com.pridelio.mall.logic.R.id.tv_content)).getText().toString());
        // Cancelling binds nothing, so the current account still has no unionId.
        ask.findViewById(com.pridelio.mall.logic.R.id.bt_cancel).performClick();
        assertNull(server.account("13800138000").getString("unionId"));
        profile.findViewById(R.id.llWeChat).performClick();
        // The second tap has to open a new dialog; comparing with ask makes sure prompt reads that
        // one and not the cancelled one.
        await(() -> ShadowDialog.getLatestDialog() != ask);
        Backend.prompt().findViewById(com.pridelio.mall.logic.R.id.bt_confirm).performClick();
        await(() -> "微信用户".equals(weChatRow(profile)));
        // After the merge, the other account no longer holds the unionId.
        assertNull(server.account("13900139000").getString("unionId"));
    }

    @Test
    public void unbindingAsksThenShowsTheRowUnset() {
        PersonalInfoActivity profile = bindAs("13800138000");
        // Tapping a bound row asks to unbind, and confirming clears the server's unionId.
        profile.findViewById(R.id.llWeChat).performClick();
        Backend.prompt().findViewById(com.pridelio.mall.logic.R.id.bt_confirm).performClick();
        await(() -> "去设置".equals(weChatRow(profile)));
        assertNull(server.account("13800138000").getString("unionId"));
    }

    @Test
    public void unbindingWithoutAPhoneIsRefused() {
        // The user is built from a map with a WeChat link but no phone, set directly without a
        // login.
        Map<String, Object> user = new HashMap<>();
        user.put("unionId", "union-wx-openid-device");
        user.put("weChatName", "微信用户");
        user.put("isBind", 0);
        UserManager.getInstance().set(new UserBean(user));
        PersonalInfoActivity profile = openProfile();
        profile.findViewById(R.id.llWeChat).performClick();
        // Running the click's posted work before reading the toast.
        idleMainLooper();
        assertEquals("你暂未绑定手机号，请绑定后再尝试", toast());
        // The refusal comes as a toast alone, so the latest dialog must not be the unbind prompt.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PromptDialog);
    }
}
