package com.pridelio.mall.userPlugin;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.pridelio.http.ApiConfig;
import com.pridelio.mall.http.bean.UserBean;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.widget.dialog.PromptDialog;
import com.pridelio.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The stub server for tests, started once on a free port with ApiConfig pointed at it, and the
 * steps tests take through the app.
 */
public final class Backend {

    /** What the app asks for before it starts the camera. */
    public static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static StubServer server;

    /** A server in its first state, on the port ApiConfig points at; nobody is logged in. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            for (Map.Entry<String, String> entry : ApiConfig.getApiConfig().entrySet()) {
                entry.setValue(entry.getValue().replace("http://127.0.0.1:8090/", server.baseUrl()));
            }
        } else {
            server.stop();
            server = StubServer.start(server.port());
        }
        UserManager.getInstance().set(null);
        return server;
    }

    /** Logs in as the account with that token, as the server has it. */
    public static UserBean loginAs(String token) {
        UserManager.getInstance().set(new UserBean(Collections.singletonMap("token", token)));
        UserManager.getInstance().refresh();
        await(() -> UserManager.getInstance().get().getUserId() != null);
        return UserManager.getInstance().get();
    }

    /** Logs in as the server's account of that phone. */
    public static UserBean login(String phone) {
        return loginAs(server.account(phone).getString("token"));
    }

    /** Stops the server, runs the action while nothing listens on its port, then starts it anew. */
    public static synchronized void whileDown(Runnable action) {
        int port = server.port();
        server.stop();
        try {
            action.run();
        } finally {
            server = StubServer.start(port);
        }
    }

    /** Runs the main thread until the condition holds, as answers come back from the server. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity that the given one started last, running. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The prompt the app shows, once it shows. */
    public static PromptDialog prompt() {
        await(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog && ShadowDialog.getLatestDialog().isShowing());
        return (PromptDialog) ShadowDialog.getLatestDialog();
    }

    /** Writes a blue picture of that size as PNG, as a camera or the gallery would hold it. */
    public static void writePicture(OutputStream out, int width, int height) throws IOException {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (OutputStream stream = out) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** Answers the activity's gallery request as the system would: with a picture put in the MediaStore. */
    public static void pickFromGallery(Activity activity, Intent gallery, int width, int height) throws IOException {
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        writePicture(activity.getContentResolver().openOutputStream(picked), width, height);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Answers the system's permission dialog, granting or refusing all it asks for; returns what it asked for. */
    public static String[] answerPermissions(Activity activity, int answer) {
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] answers = new int[asked.length];
        Arrays.fill(answers, answer);
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent().putExtra(PackageManager
                .EXTRA_REQUEST_PERMISSIONS_NAMES, asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
        return asked;
    }

    /** The text of the last toast the app showed, or null. */
    public static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(com.pridelio.mall.logic.R.id.tv_toast)).getText().toString();
    }
}
