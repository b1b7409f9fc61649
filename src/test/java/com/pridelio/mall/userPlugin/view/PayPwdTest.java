/*
 * Robolectric tests of checking and resetting the pay password. The constructor logs in and builds
 * the main screen. openCheck starts the check screen for a result and keeps that request in
 * started, so a test can later hand the check screen's result back to main. The reset screen swaps
 * three tagged fragments: SMS code, new password and confirmation. step finds a fragment by its
 * tag and waits until its view is shown, so each step's view must be on screen before it is read.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static com.pridelio.mall.userPlugin.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {

    private final StubServer server = Backend.server();
    private final MainActivity main;
    private ForgetPayPwdActivity reset;
    private ShadowActivity.IntentForResult started;

    public PayPwdTest() {
        Backend.loginAs(server.account("13800138000").getString("token"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private CheckPayPwdActivity openCheck() {
        main.findViewById(R.id.mainPayPwd).performClick();
        // Peeked rather than taken, so the queued request stays in place for the next(main) call
        // below.
        started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(243, started.requestCode);
        return next(main);
    }

    private View step(String tag) {
        // findFragmentByTag gives null for a step that has not been added, and the test then fails
        // here with a NullPointerException.
        View view = reset.getSupportFragmentManager().findFragmentByTag(tag).getView();
        await(view::isShown);
        return view;
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The pay password field shows dots, not digits. */
    private static void assertHidden(View form) {
        assertTrue(((EditText) form.findViewById(R.id.vfPayPwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void rightPayPasswordReturnsToMainWrongOneClears() {
        CheckPayPwdActivity check = openCheck();
        assertHidden(check.getWindow().getDecorView());
        // Five digits keep confirm disabled; the six-digit entries below are clicked.
        type(check.getWindow().getDecorView(), R.id.vfPayPwd, "11111");
        assertFalse(check.findViewById(R.id.btnConfirm).isEnabled());
        type(check.getWindow().getDecorView(), R.id.vfPayPwd, "111111");
        check.findViewById(R.id.btnConfirm).performClick();
        // A wrong password shows the error toast and clears the field for another try.
        await(() -> "支付密码错误".equals(toast()));
        assertEquals("", ((EditText) check.findViewById(R.id.vfPayPwd)).getText().toString());

        // 666666 is the password the check accepts for this account.
        type(check.getWindow().getDecorView(), R.id.vfPayPwd, "666666");
        check.findViewById(R.id.btnConfirm).performClick();
        await(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // Robolectric does not pass results between activities on its own, so the check screen's
        // result is delivered to main with the original request; main then toasts the password it
        // received.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        assertEquals("666666", toast());
    }

    @Test
    public void resetSetsANewPayPasswordAfterTheSmsCode() {
        CheckPayPwdActivity check = openCheck();
        check.findViewById(R.id.tvForgetPay).performClick();
        reset = next(check);
        View sms = step("ForgetPayPwdSmsFragment");
        sms.findViewById(R.id.tvSendSmsCode).performClick();
        // The code is read back from the StubServer once it has recorded one for this phone.
        await(() -> server.smsCode("13800138000") != null);
        type(sms, R.id.vfSmsCode, server.smsCode("13800138000"));
        sms.findViewById(R.id.btnConfirm).performClick();
        View first = step("ForgetPayPwdNewFragment");
        assertHidden(first);
        type(first, R.id.vfPayPwd, "123123");
        first.findViewById(R.id.btnConfirm).performClick();
        View second = step("ForgetPayPwdNew2Fragment");
        assertHidden(second);
        type(second, R.id.vfPayPwd, "123124");
        // A confirmation that differs from the first entry keeps confirm disabled.
        assertFalse(second.findViewById(R.id.btnConfirm).isEnabled());
        type(second, R.id.vfPayPwd, "123123");
        second.findViewById(R.id.btnConfirm).performClick();
        await(reset::isFinishing);
        assertEquals("修改成功", toast());
        // The new password is checked on the server account as well as in the toast.
        assertEquals("123123", server.account("13800138000").getString("payPassword"));
    }

    @Test
    public void staleCodeGoesBackToTheSmsStepAndBackStepsBack() {
        // Built directly rather than from main, so no code was ever sent, and the 000000 typed
        // next is rejected at the end.
        reset = Robolectric.buildActivity(ForgetPayPwdActivity.class).setup().get();
        type(step("ForgetPayPwdSmsFragment"), R.id.vfSmsCode, "000000");
        // The step methods are called directly to move forward without clicks.
        reset.stepInputNewPwd();
        type(step("ForgetPayPwdNewFragment"), R.id.vfPayPwd, "123123");
        reset.stepInputNewPayPwdConfirm();
        View second = step("ForgetPayPwdNew2Fragment");
        // Back from the confirmation step returns to the new-password step instead of closing the
        // screen.
        reset.onBackPressed();
        step("ForgetPayPwdNewFragment");
        reset.stepInputNewPayPwdConfirm();
        // The view kept from before is typed into again, so moving forward must show the same
        // confirmation fragment again.
        type(second, R.id.vfPayPwd, "123123");
        second.findViewById(R.id.btnConfirm).performClick();
        // Confirming with the stale code sends the flow back to the SMS step instead of finishing.
        step("ForgetPayPwdSmsFragment");
        assertFalse(reset.isFinishing());
        reset.onBackPressed();
        // Back from the first step finishes the screen, which shows only after the main looper
        // runs its pending work.
        idleMainLooper();
        assertTrue(reset.isFinishing());
    }
}
