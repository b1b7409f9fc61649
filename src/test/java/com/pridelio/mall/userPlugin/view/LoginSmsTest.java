/*
 * Tests SMS login on the phone login screen, whose SMS form shows first. openSmsForm walks there
 * from the main activity and stores the activity and the form view in fields that sendCode and
 * login then use, so it must run first in each test. Codes are read from what the stub server
 * recorded for the phone. Tests cover a normal login with the resend countdown, a first login that
 * sets a password on a new screen, and the validation and failure toasts.
 */
package com.pridelio.mall.userPlugin.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridelio.mall.user.UserManager;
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

@RunWith(RobolectricTestRunner.class)
public class LoginSmsTest {

    private final StubServer server = Backend.server();
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private LoginPhoneActivity activity;
    private View form;

    /** Main → login → phone login, whose SMS form shows first. */
    private void openSmsForm() {
        main.findViewById(R.id.mainLogin).performClick();
        LoginActivity login = next(main);
        login.findViewById(R.id.btnLoginPhone).performClick();
        activity = next(login);
        form = activity.loginSmsFragment.getView();
        assertTrue(form.isShown());
    }

    private void sendCode(String phone) {
        ((EditText) form.findViewById(R.id.edPhone)).setText(phone);
        form.findViewById(R.id.tvSendSmsCode).performClick();
    }

    private void login(String code) {
        ((EditText) form.findViewById(R.id.edSmsCode)).setText(code);
        form.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void codeSentToThePhoneLogsIn() {
        openSmsForm();
        sendCode("13800138000");
        TextView send = form.findViewById(R.id.tvSendSmsCode);
        // The send button's label changes to a resend countdown once the code has gone out, and
        // the button stays disabled while it counts.
        await(() -> send.getText().toString().startsWith("重新发送 "));
        assertEquals("发送成功", toast());
        assertFalse(send.isEnabled());
        login(server.smsCode("13800138000"));
        await(activity::isFinishing);
        assertEquals("13800138000", UserManager.getInstance().get().getPhone());
    }

    @Test
    public void firstLoginSetsThePasswordThenLogsInWithIt() {
        openSmsForm();
        // The number is typed with spaces, yet the server records it as 13900000001, so the spaces
        // are gone by the time it is sent.
        sendCode("139 0000 0001");
        await(() -> server.smsCode("13900000001") != null);
        login(server.smsCode("13900000001"));
        // First login for this number shows a prompt. Confirming it opens the set-password screen
        // without logging in yet.
        Backend.prompt().findViewById(com.pridelio.mall.logic.R.id.bt_confirm).performClick();
        assertFalse(UserManager.getInstance().isLogin());

        LoginSetPassWordActivity setPassword = next(activity);
        View confirm = setPassword.findViewById(R.id.btnConfirm);
        ((EditText) setPassword.findViewById(R.id.edPassword1)).setText("abc12");
        ((EditText) setPassword.findViewById(R.id.edPassword2)).setText("abc12");
        // Five characters leave confirm disabled.
        assertFalse(confirm.isEnabled());
        ((EditText) setPassword.findViewById(R.id.edPassword1)).setText("abc123");
        ((EditText) setPassword.findViewById(R.id.edPassword2)).setText("abc123");
        // Six characters enable it.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        await(setPassword::isFinishing);
        assertEquals("13900000001", UserManager.getInstance().get().getPhone());
        assertEquals("abc123", server.account("13900000001").getString("password"));
    }

    @Test
    public void phoneAndCodeAreChecked() {
        openSmsForm();
        sendCode("");
        assertEquals("请输入手机号", toast());
        sendCode("1380013800");
        // A ten-digit number fails the format check.
        assertEquals("手机号格式不正确", toast());
        login("");
        assertEquals("请输入验证码", toast());
        ((EditText) form.findViewById(R.id.edPhone)).setText("13800138000");
        login("000000");
        // The wrong code 000000 is rejected by the server, and the login button is enabled again
        // afterwards.
        await(() -> "验证码错误".equals(toast()) && form.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(UserManager.getInstance().isLogin());
        Backend.whileDown(() -> {
            sendCode("13800138000");
            await(() -> "网络不给力".equals(toast()));
        });
    }
}
