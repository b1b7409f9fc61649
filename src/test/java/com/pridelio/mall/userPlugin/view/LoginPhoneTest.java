/*
 * Tests password login on the phone login screen. It is reached from the main activity's login
 * entry, then the login chooser, then by switching the phone screen from its SMS form to the
 * password form. main is kept as an ActivityController so a test can pause and resume it and see
 * the main screen update after login. login fills the password form and taps the button. Tests
 * check the stored token and nickname, the server's error toast with the button usable again, and
 * validation toasts shown before any request.
 */
package com.pridelio.mall.userPlugin.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static com.pridelio.mall.userPlugin.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginPhoneTest {

    private final StubServer server = com.pridelio.mall.userPlugin.Backend.server();
    /**
     * The controller is kept, not just the activity, so tests can drive main's lifecycle later.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    /** Main → login → phone login, switched to the password form. */
    private LoginPhoneActivity openPasswordForm() {
        main.get().findViewById(R.id.mainLogin).performClick();
        LoginActivity login = next(main.get());
        login.findViewById(R.id.btnLoginPhone).performClick();
        LoginPhoneActivity phone = next(login);
        TextView switchForm = phone.findViewById(R.id.right_text);
        assertEquals("账号登录", switchForm.getText().toString());
        switchForm.performClick();
        // Idling applies the fragment switch before checking that the SMS form is hidden.
        idleMainLooper();
        assertTrue(phone.loginSmsFragment.isHidden());
        return phone;
    }

    private void login(LoginPhoneActivity activity, String phone, String password) {
        View form = activity.loginPhoneFragment.getView();
        ((EditText) form.findViewById(R.id.edPhone)).setText(phone);
        ((EditText) form.findViewById(R.id.edPassword)).setText(password);
        form.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void rightPasswordLogsInAndClosesTheForm() {
        LoginPhoneActivity activity = openPasswordForm();
        login(activity, "13800138000", "123456");
        await(activity::isFinishing);
        // The token stored locally must be the one the stub server holds for this account.
        assertEquals(server.account("13800138000").getString("token"), UserManager.getInstance().get().getToken());
        assertEquals("测试用户", UserManager.getInstance().get().getNickName());
        // Main only hides its login entry after a pause and resume, which lets it refresh the
        // login state.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.mainLogin).getVisibility());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEnablesTheButtonAgain() {
        LoginPhoneActivity activity = openPasswordForm();
        login(activity, "13800138000", "654321");
        View button = activity.loginPhoneFragment.getView().findViewById(R.id.btnLogin);
        // The server's answer arrives asynchronously, so the re-enabled button, the open form and
        // the toast are awaited together.
        await(() -> button.isEnabled() && !activity.isFinishing() && "账号或密码错误".equals(toast()));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void formIsCheckedBeforeAnythingIsSent() {
        LoginPhoneActivity activity = openPasswordForm();
        // The toasts are read without waiting, in order: empty phone, a ten-digit phone, and a
        // password of a single space.
        login(activity, "", "123456");
        assertEquals("请输入手机号", toast());
        login(activity, "1380013800", "123456");
        assertEquals("请输入正确的手机号", toast());
        login(activity, "13800138000", " ");
        assertEquals("请输入密码", toast());
        assertFalse(activity.isFinishing());
    }
}
