/*
 * Tests WeChat login from the login activity against the stub server. loginWithWx taps the WeChat
 * button and waits until the login screen either finishes or starts another activity. The test
 * runs it twice. The first time the WeChat account is unbound, so the bind screen starts with type
 * 1 and a token in its intent. After the local user is cleared, the second run finishes directly
 * with the same token.
 */
package com.pridelio.mall.userPlugin.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginWxTest {

    private final StubServer server = Backend.server();

    private LoginActivity loginWithWx() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLoginWx).performClick();
        // Either outcome ends the wait, so the one helper serves both the unbound and the bound
        // login.
        await(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    @Test
    public void unboundWeChatBindsAPhoneThenLogsInAndNextTimeLogsInAtOnce() {
        LoginActivity login = loginWithWx();
        Intent bind = shadowOf(login).peekNextStartedActivity();
        // The extra reads 1 rather than the default 0 that getIntExtra would return if it were
        // absent.
        assertEquals(1, bind.getIntExtra("type", 0));
        BindAndChangePhoneActivity activity = next(login);
        // Nobody is logged in until a phone is bound.
        assertFalse(UserManager.getInstance().isLogin());

        View phoneForm = activity.getSupportFragmentManager().findFragmentByTag("BindPhoneFragment").getView();
        ((EditText) phoneForm.findViewById(R.id.edPhone)).setText("13900000002");
        phoneForm.findViewById(R.id.btnConfirm).performClick();
        View codeForm = activity.getSupportFragmentManager().findFragmentByTag("BindPhoneSmsFragment").getView();
        await(codeForm::isShown);
        ((EditText) codeForm.findViewById(R.id.vfSmsCode)).setText(server.smsCode("13900000002"));
        codeForm.findViewById(R.id.btnConfirm).performClick();
        // Binding finishes both the bind screen and the login screen, and logs in with the new
        // phone.
        await(() -> activity.isFinishing() && login.isFinishing() && "13900000002".equals(UserManager.getInstance().get().getPhone()));
        assertEquals(1, UserManager.getInstance().get().getIsBind());
        assertEquals(bind.getStringExtra("token"), UserManager.getInstance().get().getToken());
        // The stub server stores the WeChat union id on the newly bound account.
        assertEquals("union-wx-openid-device", server.account("13900000002").getString("unionId"));

        // Only the local user is cleared; the server keeps the binding, so the next WeChat login
        // goes straight through.
        UserManager.getInstance().set(null);
        LoginActivity again = loginWithWx();
        // Idling lets the login screen finish, without starting the bind screen this time.
        idleMainLooper();
        assertEquals(true, again.isFinishing());
        assertEquals(bind.getStringExtra("token"), UserManager.getInstance().get().getToken());
    }
}
