/*
 * Drives the bind-and-change-phone screens under Robolectric against a stub server. Each test logs
 * a stub account in, opens the activity through the router from a main activity, then walks its
 * fragments by tag, typing phone numbers and the SMS codes the stub server recorded. step and
 * bindNewPhone read the activity field, so it must be set by next(main) before either is called.
 * Results are checked locally and on the server: the logged-in user's phone, the server's
 * accounts, and whether the screens are finishing.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * Field initializers run once per test, because JUnit builds a new instance for each test
     * method, so every test starts from its own main activity.
     */
    private final StubServer server = Backend.server();
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private BindAndChangePhoneActivity activity;

    private View step(String tag) {
        // The fragment must already exist under this tag. A tag that has not been added yet throws
        // a NullPointerException here instead of waiting.
        View view = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // Waiting until the view is shown means callers only touch a step's fields after the
        // screen has moved to it.
        await(view::isShown);
        return view;
    }

    /** Steps 2 and 3: the new phone, then the code sent to it. */
    private void bindNewPhone(String phone) {
        View form = step("BindPhoneFragment");
        ((EditText) form.findViewById(R.id.edPhone)).setText(phone);
        form.findViewById(R.id.btnConfirm).performClick();
        View codeForm = step("BindPhoneSmsFragment");
        // On the code step the send tip starts hidden. On the old-phone step it turns visible once
        // a code is sent.
        assertEquals(View.GONE, codeForm.findViewById(R.id.tvSendTip).getVisibility());
        ((EditText) codeForm.findViewById(R.id.vfSmsCode)).setText(server.smsCode(phone));
        codeForm.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void changingThePhoneChecksTheOldOneFirst() {
        // Logging in with the token of the existing 13800138000 account makes this a change of
        // phone, which is why the old-phone step comes first.
        Backend.loginAs(server.account("13800138000").getString("token"));
        RouterClient.get(UserRouter.class).startBindAndChangePhoneActivity(main);
        activity = next(main);
        assertEquals("更换手机号", ((TextView) activity.findViewById(R.id.toolbar_tittle)).getText().toString());
        View old = step("BindPhoneOldFragment");
        assertEquals(View.GONE, old.findViewById(R.id.tvSendTip).getVisibility());
        old.findViewById(R.id.tvSendSmsCode).performClick();
        // A recorded code proves the send request finished before the tip's visibility is checked.
        await(() -> server.smsCode("13800138000") != null);
        assertEquals(View.VISIBLE, old.findViewById(R.id.tvSendTip).getVisibility());
        ((EditText) old.findViewById(R.id.vfSmsCode)).setText(server.smsCode("13800138000"));
        old.findViewById(R.id.btnConfirm).performClick();
        bindNewPhone("13900000003");
        // The activity closes and the stored user updates asynchronously, so both are awaited
        // together.
        await(() -> activity.isFinishing() && "13900000003".equals(UserManager.getInstance().get().getPhone()));
        // Once the number is changed, the old number no longer resolves to an account on the stub
        // server.
        assertNull(server.account("13800138000"));
    }

    @Test
    public void phoneOfAnotherAccountMergesAfterAskingAndClosesTheScreens() {
        // The logged-in account is newly added, so binding 13800138000, which another stub account
        // already holds, leads to the merge prompt.
        Backend.loginAs(server.addAccount(null, null, "没有手机号"));
        RouterClient.get(UserRouter.class).startBindAndChangePhoneActivity(main);
        activity = next(main);
        bindNewPhone("13800138000");
        Dialog merge = Backend.prompt();
        assertEquals("该手机号已绑定其他账号，是否合并到当前账号？", ((TextView) merge.findViewById(com.pridelio.mall.logic.R.id.tv_content)).getText().toString());
        merge.findViewById(com.pridelio.mall.logic.R.id.bt_confirm).performClick();
        // Accepting the merge finishes both the bind screen and main, and leaves nobody logged in.
        await(() -> activity.isFinishing() && main.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        // A fresh main activity shows the login entry again, so the logged-out state outlives the
        // closed screens.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.mainLogin).getVisibility());
    }

    @Test
    public void aCodeThatCannotBeSentSaysWhy() {
        Backend.loginAs(server.addAccount(null, null, "没有手机号"));
        RouterClient.get(UserRouter.class).startBindAndChangePhoneActivity(main);
        activity = next(main);
        View form = step("BindPhoneFragment");
        ((EditText) form.findViewById(R.id.edPhone)).setText("13900000004");
        // The confirm tap happens inside Backend.whileDown, and the test expects the
        // network-failure toast from it.
        Backend.whileDown(() -> {
            form.findViewById(R.id.btnConfirm).performClick();
            await(() -> "网络不给力".equals(Backend.toast()));
        });
    }
}
