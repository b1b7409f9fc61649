/*
 * Exercises the feedback screen, opened from the main activity's feedback entry after logging in
 * as 13800138000. Its picture grid is a RecyclerView whose last row is an add tile. The helpers
 * answer the app's requests themselves: choose taps the add tile and then a dialog row, and
 * captures the intent the activity started. takePhoto writes a file to that intent's output Uri
 * and returns RESULT_OK, while pickFromGallery hands the pick intent to Backend. Tests check what
 * the stub server received, the five-picture limit on the grid, and that a failed upload can be
 * retried.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.mall.userPlugin.widget.UploadProgressDialog;
import com.pridelio.mall.widget.dialog.TipDialog;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    private final StubServer server = Backend.server();
    private final FeedbackActivity activity;
    private final RecyclerView pictures;

    /**
     * Setup runs in the constructor, so each test begins on a newly opened feedback screen with
     * the picture list already found.
     */
    public FeedbackTest() {
        Backend.login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainFeedBack).performClick();
        activity = next(main);
        pictures = activity.findViewById(R.id.rlv_pic);
    }

    /** The row at that position, scrolled into view. */
    private View row(int position) {
        // The RecyclerView only binds visible positions. The row is scrolled to, and the looper is
        // run for 100 ms so it gets laid out. Without that, findViewHolderForAdapterPosition could
        // return null.
        pictures.scrollToPosition(position);
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        return pictures.findViewHolderForAdapterPosition(position).itemView;
    }

    private int count() {
        return pictures.getAdapter().getItemCount();
    }

    private boolean addTileLast() {
        // The tests treat view type 0 as the add tile. For example, with two pictures the count is
        // 3 and position 2 must have type 0.
        return pictures.getAdapter().getItemViewType(count() - 1) == 0;
    }

    /** Taps the add tile, then the dialog's camera or gallery row; returns what the app asked the system for. */
    private ShadowActivity.IntentForResult choose(int rowId) {
        // The last row is tapped because that is where the add tile sits while it is shown.
        row(count() - 1).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        // The looper is run before clicking a row so the selection dialog has finished showing.
        idleMainLooper(100, TimeUnit.MILLISECONDS);
        select.findViewById(rowId).performClick();
        // This is the intent the activity started for a result. The helpers answer it in place of
        // a real camera or gallery.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** A picture from the camera, written where the app asked. */
    private void takePhoto() throws IOException {
        // Mounted storage and a granted camera permission are set first, so that the camera row
        // leads to a capture intent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Backend.CAMERA);
        int before = count();
        ShadowActivity.IntentForResult camera = choose(R.id.tv_firstselect);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 200 x 100 picture is written to the path given in EXTRA_OUTPUT, which is the file the
        // app expects to find when the result arrives.
        Backend.writePicture(new FileOutputStream(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 200, 100);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // When the fifth photo arrives, the row count stays at 5 (four pictures plus the tile
        // become five pictures with no tile). The wait therefore also accepts the tile
        // disappearing.
        await(() -> count() > before || !addTileLast());
    }

    /** A picture picked from the gallery, through the MediaStore. */
    private void pickFromGallery() throws IOException {
        int before = count();
        ShadowActivity.IntentForResult gallery = choose(R.id.tv_secondselect);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Backend.pickFromGallery(activity, gallery.intent, 200, 100);
        // A picked picture must add exactly the one new row, since the add tile is still present.
        await(() -> count() > before);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps 提交; the first upload starts 200 ms later. */
    private void submit() {
        activity.findViewById(R.id.right_text).performClick();
        // Callers check the upload dialog right after this, so the looper has to run past that
        // start delay first.
        idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private TipDialog tip() {
        // Both checks are needed: the latest dialog might be an older one, or a TipDialog that is
        // not showing yet.
        await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
        return (TipDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void feedbackWithPicturesIsUploadedThenSubmitted() throws IOException {
        type(R.id.edContent, "希望增加夜间模式");
        type(R.id.edContacts, "13800138000");
        takePhoto();
        pickFromGallery();
        // Two pictures plus the add tile make three rows.
        assertEquals(3, count());
        assertEquals("提交", ((TextView) activity.findViewById(R.id.right_text)).getText().toString());
        submit();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof UploadProgressDialog && progress.isShowing());
        // Right after submit only the first upload has begun, so the hint names picture 1.
        assertEquals("正在上传第1张图片", ((TextView) progress.findViewById(R.id.tv_hint)).getText().toString());
        TipDialog tip = tip();
        assertFalse(progress.isShowing());
        // Reading entry 0 assumes this is the only feedback the stub server holds during this
        // test.
        JSONObject sent = server.feedback().getJSONObject(0);
        assertEquals("希望增加夜间模式", sent.getString("content"));
        assertEquals("13800138000", sent.getString("contacts"));
        assertEquals(server.account("13800138000").getString("userId"), sent.getString("userId"));
        assertEquals(2, sent.getJSONArray("images").size());
        // Each uploaded picture comes back as a URL under the stub server's base URL, ending in
        // img, some digits and .jpg.
        for (Object url : sent.getJSONArray("images")) assertTrue(((String) url).matches(server.baseUrl() + "images/\\S*img\\d+\\.jpg"));
        // After a successful send both text fields are cleared.
        assertEquals("", ((EditText) activity.findViewById(R.id.edContent)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.edContacts)).getText().toString());
        tip.findViewById(com.pridelio.mall.logic.R.id.bt_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyContentIsNotSent() {
        submit();
        // With empty content the submit stops at the validation toast, and the server's feedback
        // list stays empty.
        assertEquals("请输入你要表达的意见或建议!", toast());
        assertTrue(server.feedback().isEmpty());
    }

    @Test
    public void addTileGoesAtFivePicturesAndComesBackAfterADelete() throws IOException {
        for (int i = 0; i < 5; i++) takePhoto();
        assertEquals(5, count());
        assertFalse(addTileLast());
        // Deleting the first picture leaves four pictures and brings the tile back, so the count
        // is still 5.
        row(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(5, count());
        assertTrue(addTileLast());
    }

    @Test
    public void failedUploadSaysSoAndTheNextSubmitStartsAfresh() throws IOException {
        type(R.id.edContent, "图片打不开");
        takePhoto();
        Backend.whileDown(() -> {
            submit();
            await(() -> "图片上传失败，请重试".equals(toast()));
            // After a failed upload, the progress dialog is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        // A second submit with the backend back completes with the tip dialog, which shows the
        // failed attempt did not block a new one.
        submit();
        tip();
    }
}
