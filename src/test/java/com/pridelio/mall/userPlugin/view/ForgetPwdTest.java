/*
 * Tests the forgot-password flow, which moves through phone, SMS-code and new-password fragments
 * inside ForgetPwdActivity. The flow is opened from the phone-login form when logged out, or
 * through the router when logged in. step runs the main looper before looking a fragment up by
 * tag, so pending fragment transactions are applied before it asserts the view is shown.
 * enterCodeAndNewPassword types the code the stub server recorded for 13800138000 and the same
 * password twice. Tests check the stored password on the server, the login state afterwards, the
 * failure toast while the backend is down, and back navigation between steps.
 */
package com.pridelio.mall.userPlugin.view;

import android.view.View;
import android.widget.EditText;

import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.mall.userPlugin.UserRouter;
import com.pridelio.router.RouterClient;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private final StubServer server = Backend.server();
    private ForgetPwdActivity activity;

    private View step(String tag) {
        idleMainLooper();
        // This looks the view up once and does not wait. A step reached only after a server reply
        // must be awaited before calling this.
        View view = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // The tag is the assertion message, so a failure names the step that was not shown.
        assertTrue(tag, view.isShown());
        return view;
    }

    private void enterCodeAndNewPassword(String password) {
        View sms = step("ForgetPwdSmsFragment");
        ((EditText) sms.findViewById(R.id.vfSmsCode)).setText(server.smsCode("13800138000"));
        sms.findViewById(R.id.btnConfirm).performClick();
        // Code verification is asynchronous, so the new-password fragment is awaited before step
        // asserts on it.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ForgetPwdNewFragment").getView().isShown());
        View form = step("ForgetPwdNewFragment");
        ((EditText) form.findViewById(R.id.edPassword1)).setText(password);
        ((EditText) form.findViewById(R.id.edPassword2)).setText(password);
        form.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void loggedOutResetsFromTheLoginFormAndLogsInWithTheNewPassword() {
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        // The forgot-password link is found on the login activity's loginPhoneFragment view.
        login.loginPhoneFragment.getView().findViewById(R.id.tvForgetPassWord).performClick();
        activity = next(login);
        View phone = step("ForgetPwdPhoneFragment");
        ((EditText) phone.findViewById(R.id.edPhone)).setText("13800138000");
        phone.findViewById(R.id.btnConfirm).performClick();
        // A recorded code shows the send went through before the code is read back.
        await(() -> server.smsCode("13800138000") != null);
        enterCodeAndNewPassword("newpass1");
        await(activity::isFinishing);
        assertEquals("newpass1", server.account("13800138000").getString("password"));
        // A reset started while logged out ends with this account logged in.
        assertEquals("13800138000", UserManager.getInstance().get().getPhone());
    }

    @Test
    public void loggedInResetDeletesTheUserAndClosesTheScreens() {
        Backend.loginAs(server.account("13800138000").getString("token"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterClient.get(UserRouter.class).startForgetPwdActivity(main);
        activity = next(main);
        // When logged in, the flow starts at the SMS step, so the code is sent from there without
        // typing a phone.
        step("ForgetPwdSmsFragment").findViewById(R.id.tvSendSmsCode).performClick();
        await(() -> server.smsCode("13800138000") != null);
        enterCodeAndNewPassword("newpass2");
        await(() -> activity.isFinishing() && main.isFinishing());
        // A reset made while logged in clears the current user.
        assertNull(UserManager.getInstance().get());
        assertEquals("newpass2", server.account("13800138000").getString("password"));
    }

    @Test
    public void aCodeThatCannotBeSentSaysWhy() {
        // Built directly, the activity opens at the phone step.
        activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        View phone = step("ForgetPwdPhoneFragment");
        ((EditText) phone.findViewById(R.id.edPhone)).setText("13800138000");
        Backend.whileDown(() -> {
            phone.findViewById(R.id.btnConfirm).performClick();
            await(() -> "网络不给力".equals(Backend.toast()));
        });
    }

    @Test
    public void backStepsBackThenLeaves() {
        activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        activity.forgetPwdPhone.getView().<EditText>findViewById(R.id.edPhone).setText("13800138000");
        // stepInputSms and stepInputNewPassword are called directly to move forward. The fields
        // are filled first, so each step sees the input as if it had been typed.
        activity.stepInputSms();
        activity.forgetPwdSms.getView().<EditText>findViewById(R.id.vfSmsCode).setText("123456");
        activity.stepInputNewPassword();
        step("ForgetPwdNewFragment");
        // Each back press goes back one step. Only a back press at the phone step finishes the
        // activity.
        activity.onBackPressed();
        step("ForgetPwdSmsFragment");
        activity.onBackPressed();
        step("ForgetPwdPhoneFragment");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
