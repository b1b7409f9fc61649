/*
 * Robolectric tests of the main screen. JUnit makes a new test instance for each test, so each
 * test gets its own activity, built through setup() after the shared UserManager is cleared, and
 * starts logged out. The tests check the application class and the toolbar title. They check that
 * the login button hides once a user is set and the screen resumes. They also check which screen
 * each menu button starts, reading the intents the shadow activity queued.
 */
package com.pridelio.mall.userPlugin.view;

import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.http.bean.UserBean;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.mall.userPlugin.UserApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    {
        // nobody is logged in as the screen opens
        UserManager.getInstance().set(null);
    }

    /**
     * Instance initializers run in textual order, so the block above clears the user before this
     * activity is built and resumed.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void startsThroughUserAppWithItsTitle() {
        // RuntimeEnvironment.getApplication returns the application Robolectric created for the
        // test, so this checks that UserApp is the application class in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof UserApp);
        assertEquals("首页", ((TextView) activity.findViewById(R.id.toolbar_tittle)).getText().toString());
    }

    @Test
    public void loginButtonShowsOnlyWhileNobodyIsLoggedIn() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLogin).getVisibility());
        UserManager.getInstance().set(new UserBean(Collections.singletonMap("token", "t")));
        // The button is checked only after a pause and resume cycle, which gives the screen's
        // resume path the chance to see the user set just above.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.mainLogin).getVisibility());
    }

    @Test
    public void eachButtonStartsTheScreenItsRouterMethodNames() {
        // The two arrays are parallel: buttons[i] must start screens[i], so a new button needs its
        // screen at the same index.
        int[] buttons = {R.id.mainLogin, R.id.mainSetting, R.id.mainUserInfo, R.id.mainAbout, R.id.mainFeedBack,
                R.id.mainWeb, R.id.mainMessage, R.id.mainWallet};
        String[] screens = {"LoginActivity", "SettingActivity", "PersonalInfoActivity", "AboutActivity", "FeedbackActivity",
                "WebActivity", "MessageActivity", "WalletActivity"};
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the oldest unread intent, so each click is paired with
            // its own intent. The regex drops everything up to the last dot, so
            // ".view.LoginActivity" becomes "LoginActivity".
            assertEquals(screens[i], shadow.getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // Checked outside the loop because this button starts its screen for a result, which is
        // read from the for-result queue together with its request code.
        activity.findViewById(R.id.mainPayPwd).performClick();
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(243, forResult.requestCode);
        assertTrue(forResult.intent.getComponent().getClassName().endsWith(".CheckPayPwdActivity"));
    }
}
