/*
 * Robolectric tests of the profile screen, opened from a main screen that is built for each test.
 * Tests log in through Backend, open the profile and drive its rows. They find dialogs through
 * ShadowDialog, match list rows by their text and answer the camera and gallery intents by hand.
 * They then read the StubServer account to see what was saved. The area list is reopened inside
 * Backend.whileDown, and logging out must finish both screens and clear UserManager.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.mall.userPlugin.widget.AddressDialog;
import com.pridelio.stub.StubServer;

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
import static com.pridelio.mall.userPlugin.Backend.next;
import static com.pridelio.mall.userPlugin.Backend.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * Native graphics mode makes decoded bitmaps hold real pixels, which colours() reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInfoTest {

    private final StubServer server = Backend.server();
    /**
     * Built when the test instance is made, before any Backend.login in a test body; the profile
     * opened afterwards is what must show the user.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

    private PersonalInfoActivity open() {
        main.get().findViewById(R.id.mainUserInfo).performClick();
        return next(main.get());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs 100 ms of main-looper time after taking the latest dialog, letting it finish
        // showing and lay out its views.
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        return dialog;
    }

    /** Taps the row of the dialog's list whose text view shows that text. */
    private static void tapRow(Dialog dialog, int listId, int textId, String text) {
        RecyclerView list = dialog.findViewById(listId);
        // Lets the list lay out its rows; getChildAt sees only rows that are laid out.
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Fails with the searched text when no laid-out row matches.
        throw new AssertionError("no row " + text);
    }

    /** The colour at the middle, then at the corner, of the picture an image view shows. */
    private static int[] colours(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Index 0 is the centre pixel and index 1 the top-left corner; the avatar test expects
        // blue at the centre and transparent at the corner.
        return new int[]{bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2), bitmap.getPixel(0, 0)};
    }

    @Test
    public void profileShowsTheLoggedInUser() {
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        assertEquals("测试用户", text(activity, R.id.tvNickName));
        assertEquals("去设置", text(activity, R.id.tvWeChat));
        assertEquals("13800138000", text(activity, R.id.tvPhone));
        assertEquals("去设置", text(activity, R.id.tvSex));
        assertEquals("去设置", text(activity, R.id.tvBirthday));
        assertEquals("去设置", text(activity, R.id.tvCity));
        assertEquals("这家伙很懒，还没有设置签名～", text(activity, R.id.tvCharacter));
        assertEquals(server.account("13800138000").getString("createTime"), text(activity, R.id.tv_register_time));
        // getCreatedFromResId tells which resource the drawable came from, here the default header
        // icon for an account with no avatar.
        assertEquals(R.mipmap.icon_header_default, shadowOf(((ImageView) activity.findViewById(R.id.ivHeadCircle)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loggedOutTheRowsStayEmpty() {
        PersonalInfoActivity activity = open();
        // Logged out, each of these rows stays blank and the avatar has no drawable.
        for (int id : new int[]{R.id.tvNickName, R.id.tvWeChat, R.id.tvPhone, R.id.tvSex, R.id.tvCity, R.id.tv_register_time}) {
            assertEquals("", text(activity, id));
        }
        assertNull(((ImageView) activity.findViewById(R.id.ivHeadCircle)).getDrawable());
    }

    @Test
    public void avatarFromTheCameraIsCompressedUploadedAndShown() throws IOException {
        // Mounted storage lets the camera path get past its storage check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.ivHeadCircle).performClick();
        dialog().findViewById(R.id.tv_firstselect).performClick();
        // Not granted yet: the last thing the screen started is the system's permission dialog, not the camera.
        assertArrayEquals(Backend.CAMERA, Backend.answerPermissions(activity, PackageManager.PERMISSION_GRANTED));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes a 2000 by 1000 picture to the file that the camera intent named as its output,
        // before the result is delivered.
        Backend.writePicture(new FileOutputStream(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 2000, 1000);
        // No data intent is passed, because the picture is already in the output file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Waits until the uploaded URL, ending in .jpg, is stored on the logged-in user.
        await(() -> UserManager.getInstance().get().getHeadIconUrl().endsWith(".jpg"));
        ImageView head = activity.findViewById(R.id.ivHeadCircle);
        // Then waits for the view to show a decoded bitmap whose centre pixel is Color.BLUE.
        await(() -> head.getDrawable() instanceof BitmapDrawable && colours(head)[0] == Color.BLUE);
        assertEquals(Color.TRANSPARENT, colours(head)[1]);
    }

    @Test
    public void avatarFromTheGalleryIsReadThroughTheMediaStore() throws IOException {
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.ivHeadCircle).performClick();
        dialog().findViewById(R.id.tv_secondselect).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Backend.pickFromGallery(activity, gallery.intent, 2000, 1000);
        await(() -> UserManager.getInstance().get().getHeadIconUrl().endsWith(".jpg"));
    }

    @Test
    public void withoutStorageTheCameraDoesNotOpen() {
        // Camera permission is granted but storage is not set to mounted, so the screen stops at
        // the storage check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Backend.CAMERA);
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.ivHeadCircle).performClick();
        dialog().findViewById(R.id.tv_firstselect).performClick();
        assertEquals("SD卡不可用！", toast());
        assertEquals(-1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void sexIsPickedFromTheBottomList() {
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.llSex).performClick();
        // Rows are matched by their title text; the list and title ids come from the logic
        // module's R class.
        tapRow(dialog(), com.pridelio.mall.logic.R.id.recBottomSelect, com.pridelio.mall.logic.R.id.tvItemTitle, "女");
        await(() -> "女".equals(text(activity, R.id.tvSex)));
        // The server stores the choice as a number, 2 for 女.
        assertEquals(2, server.account("13800138000").getIntValue("userSex"));
    }

    @Test
    public void birthdayIsPickedFromTheCalendar() {
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.llBirthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker months start at 0, so month 0 is January and the screen shows 1990-01-05.
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label changes once the looper runs, but the saved value reaches the user later,
        // hence the wait.
        idleMainLooper();
        assertEquals("1990-01-05", text(activity, R.id.tvBirthday));
        await(() -> "1990-01-05".equals(UserManager.getInstance().get().get("userBirthday")));
    }

    @Test
    public void regionIsPickedProvinceCityAndArea() {
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.llCity).performClick();
        // The address dialog appears asynchronously, so the test waits for it instead of taking
        // the latest dialog at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof AddressDialog);
        Dialog address = dialog();
        tapRow(address, R.id.recArea, R.id.tvAreaName, "广东省");
        // Picking a province moves the selection to the city tab.
        assertTrue(((RadioButton) address.findViewById(R.id.rbCityName)).isChecked());
        tapRow(address, R.id.recArea, R.id.tvAreaName, "广州市");
        tapRow(address, R.id.recArea, R.id.tvAreaName, "天河区");
        assertEquals("天河区", ((TextView) address.findViewById(R.id.rbAreaName)).getText().toString());
        // The stored area joins province and city only, without 天河区.
        await(() -> "广东省广州市".equals(UserManager.getInstance().get().get("userArea")));
        assertEquals("广东省广州市", text(activity, R.id.tvCity));
    }

    @Test
    public void areaTreeIsFetchedOnceThenKept() {
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.llCity).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AddressDialog);
        Dialog first = dialog();
        first.findViewById(R.id.ivAddressClose).performClick();
        // The second opening runs inside whileDown, so the rows it lists must come from data kept
        // from the first opening.
        Backend.whileDown(() -> {
            activity.findViewById(R.id.llCity).performClick();
            // Waits for a new dialog instance, since until then the latest dialog is still the
            // closed one.
            await(() -> ShadowDialog.getLatestDialog() instanceof AddressDialog && ShadowDialog.getLatestDialog() != first);
            assertEquals(3, ((RecyclerView) dialog().findViewById(R.id.recArea)).getAdapter().getItemCount());
        });
        assertFalse(first.isShowing());
    }

    @Test
    public void logOutClosesTheScreensAndForgetsTheUser() {
        Backend.login("13800138000");
        PersonalInfoActivity activity = open();
        activity.findViewById(R.id.tvLogout).performClick();
        // The effects of logging out are checked after the looper runs.
        idleMainLooper();
        assertTrue(activity.isFinishing());
        assertTrue(main.get().isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        // A fresh main screen shows the login button, so the cleared login state is not limited to
        // the screens that were closed.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.mainLogin).getVisibility());
    }
}
