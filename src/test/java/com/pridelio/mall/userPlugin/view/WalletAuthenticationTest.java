/*
 * Drives the real-name authentication screen in Robolectric against the stub server, starting from
 * an account that the constructor adds with no verification. The main test fills the ID card step
 * with a camera shot and a gallery pick, then sets a trade password twice. It checks that the
 * server's account record holds what was submitted, and that an approval on the server changes the
 * result step once the user is refreshed. The other tests cover the permission prompt on the
 * gallery row, and an account refused before the screen opens. Each test opens the screen through
 * open, which logs in first, and close tears it down afterwards.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * Real-name authentication of a new, unverified account: ID card, trade password, review.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletAuthenticationTest {

    private static final String PHONE = "13900139000";
    /**
     * Field initialisers run before the constructor body, so the server is in place when the
     * constructor adds the account.
     */
    private final StubServer server = Backend.server();
    private ActivityController<WalletAuthenticationActivity> screen;

    public WalletAuthenticationTest() {
        server.addAccount(PHONE, "123456", "新用户");
    }

    /** The screen, a UserObserver through its result step, ends with its test. */
    @After
    public void close() {
        // The controller is still null when a test fails before open builds the activity.
        if (screen != null) screen.pause().stop().destroy();
    }

    /** Logs in as the new account and starts the screen by explicit intent, as the host app does. */
    private WalletAuthenticationActivity open() {
        // The login comes before the build, so setup runs the screen's lifecycle with the new
        // account already logged in.
        Backend.login(PHONE);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WalletAuthenticationActivity.class.getName());
        screen = Robolectric.buildActivity(WalletAuthenticationActivity.class, intent).setup();
        return screen.get();
    }

    /** The step's view, once it shows. */
    private View step(String tag) {
        // findFragmentByTag returns null when the step has not been added, so getView throws here;
        // the helper waits only for the view to be shown.
        View view = screen.get().getSupportFragmentManager().findFragmentByTag(tag).getView();
        await(view::isShown);
        return view;
    }

    private static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Taps the photo row, then that choice of the bottom list. */
    private static void choose(View card, int row, String choice) {
        card.findViewById(row).performClick();
        // Running 100 ms of posted main-thread work lets the dialog opened by the click exist
        // before getLatestDialog reads it.
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(com.pridelio.mall.logic.R.id.recBottomSelect);
        // A second idle lets the list fill its rows before they are counted.
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose title equals the choice is clicked; if no title matches, nothing is
            // clicked and a later check on the started activity fails.
            if (choice.equals(text(list.getChildAt(i), com.pridelio.mall.logic.R.id.tvItemTitle))) list.getChildAt(i).performClick();
        }
    }

    @Test
    public void idCardAndTradePasswordGoToReview() throws IOException {
        // Storage and camera permission are set up front, so here the rows lead straight to
        // intents, while the permission test must answer a request first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Backend.CAMERA);
        WalletAuthenticationActivity activity = open();
        View card = step("WalletAuthenticationIdCardFragment");
        ((EditText) card.findViewById(R.id.tvName)).setText("张三");
        choose(card, R.id.tvCardZM, "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent names its output file; the test writes an 800 by 500 picture there
        // itself, as a camera would, and then reports RESULT_OK with no data.
        String shot = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        Backend.writePicture(new FileOutputStream(shot), 800, 500);
        // A first decode here: first decodes on several threads at once crash Robolectric's native graphics.
        BitmapFactory.decodeFile(shot);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Only the front side is set, so confirm stays disabled until the back side comes from the
        // gallery.
        assertFalse(card.findViewById(R.id.btnConfirm).isEnabled());

        choose(card, R.id.tvCardFM, "从相册选择");
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Backend.pickFromGallery(activity, gallery.intent, 800, 500);
        card.findViewById(R.id.btnConfirm).performClick();

        View password = step("WalletAuthenticationPayPwdFragment");
        assertTrue(((EditText) password.findViewById(R.id.vfPayPwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((EditText) password.findViewById(R.id.vfPayPwd)).setText("135790");
        // After a first six-digit entry, the title switches to asking for the password again.
        assertEquals("再次输入交易密码", text(password, R.id.tvAuthenticationTitle));
        ((EditText) password.findViewById(R.id.vfPayPwd)).setText("135791");
        // A second entry that differs from the first leaves confirm disabled; entering the first
        // value again enables it.
        assertFalse(password.findViewById(R.id.btnConfirm).isEnabled());
        ((EditText) password.findViewById(R.id.vfPayPwd)).setText("135790");
        password.findViewById(R.id.btnConfirm).performClick();

        View result = step("WalletAuthenticationResultFragment");
        assertEquals("提交成功", toast());
        await(() -> "等待审核中".equals(text(result, R.id.tvCheckTop)));
        // The server's record holds the name, the password and both photo names ending in .jpg,
        // which shows the submission reached the server.
        JSONObject account = server.account(PHONE);
        assertEquals("张三", account.getString("idcardname"));
        assertEquals("135790", account.getString("payPassword"));
        assertTrue(account.getString("idcardpositive").endsWith(".jpg"));
        assertTrue(account.getString("idcardnegative").endsWith(".jpg"));

        // Approving on the server alone is not what the check waits on; the new status is awaited
        // only after UserManager is refreshed, and confirm is then hidden.
        server.review(PHONE, true);
        UserManager.getInstance().refresh();
        await(() -> "审核成功".equals(text(result, R.id.tvCheckTop)));
        assertEquals(View.GONE, result.findViewById(R.id.btnConfirm).getVisibility());
    }

    @Test
    public void permissionIsAskedForAndARefusalSaysSoAndAPickWithoutAPictureChangesNothing() {
        // No permission is granted here, so the first tap on the gallery row leads to a permission
        // request.
        WalletAuthenticationActivity activity = open();
        View card = step("WalletAuthenticationIdCardFragment");
        choose(card, R.id.tvCardFM, "从相册选择");
        // A refusal shows the failure toast; the row can be tapped again, and this time the grant
        // leads on to the pick intent.
        Backend.answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("权限获取失败！", toast());
        choose(card, R.id.tvCardFM, "从相册选择");
        Backend.answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The result points at image id 404 in the media store, which has no picture behind it, so
        // no back-side extra is set.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 404)));
        assertNull(activity.getIntent().getStringExtra("id_card_negative_extra"));
    }

    @Test
    public void refusedReviewShowsFailureAndLeadsBackToStepOne() {
        // The refusal is made before the screen opens, so open lands on the result step directly.
        server.review(PHONE, false);
        open();
        View result = step("WalletAuthenticationResultFragment");
        assertEquals("审核失败", text(result, R.id.tvCheckTop));
        // The background is checked by the resource it was created from, through its shadow,
        // rather than by comparing bitmaps.
        assertEquals(R.mipmap.img_check_failed, shadowOf(result.findViewById(R.id.authSuccFail).getBackground()).getCreatedFromResId());
        result.findViewById(R.id.btnConfirm).performClick();
        // Tapping confirm on a failed review returns the user to the ID card step.
        step("WalletAuthenticationIdCardFragment");
    }
}
