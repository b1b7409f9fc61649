/*
 * Robolectric tests of the settings screen, opened from a main screen built for each test. They
 * check that a switch state survives closing and reopening the screen and that clearing the cache
 * toasts after a delay. They also check which screen each password row starts, depending on
 * whether the user has a phone.
 */
package com.pridelio.mall.userPlugin.view;

import android.widget.Switch;

import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static com.pridelio.mall.userPlugin.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private final StubServer server = Backend.server();
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private SettingActivity open() {
        main.findViewById(R.id.mainSetting).performClick();
        return next(main);
    }

    private static String started(SettingActivity activity) {
        // Takes the next queued intent and strips its package, so ".view.ForgetPwdActivity"
        // becomes "ForgetPwdActivity".
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void wifiSwitchesKeepTheirStateAcrossARestart() {
        // Only the video switch is turned on; the image switch must still be off afterwards, so
        // each switch keeps its own value.
        SettingActivity activity = open();
        ((Switch) activity.findViewById(R.id.switchWifiHdVideo)).setChecked(true);
        // Reopening through main gives a new SettingActivity, so the checked state cannot come
        // from the finished activity's views.
        activity.finish();
        SettingActivity again = open();
        assertTrue(((Switch) again.findViewById(R.id.switchWifiHdVideo)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switchWifiHdImage)).isChecked());
    }

    @Test
    public void clearCacheSaysSoAfterItsDelay() {
        SettingActivity activity = open();
        activity.findViewById(R.id.llClearCache).performClick();
        await(() -> "清除成功".equals(toast()));
    }

    @Test
    public void passwordRowsOpenTheirResetOrAskForAPhoneFirst() {
        SettingActivity activity = open();
        activity.findViewById(R.id.llLoginPwd).performClick();
        assertEquals("ForgetPwdActivity", started(activity));
        activity.findViewById(R.id.llPayPwd).performClick();
        assertEquals("ForgetPayPwdActivity", started(activity));

        // The account is made with no phone and no password, and addAccount's return value becomes
        // the login.
        Backend.loginAs(server.addAccount(null, null, "没有手机号"));
        activity.findViewById(R.id.llLoginPwd).performClick();
        // Without a phone the login row shows this toast and opens the bind screen instead of the
        // reset screen.
        assertEquals("请先绑定手机号", toast());
        assertEquals("BindAndChangePhoneActivity", started(activity));
        // Nothing else was started after the bind screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
