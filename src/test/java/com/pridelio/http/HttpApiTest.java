/*
 * Drives the app against the stub server under Robolectric. One test stops the server so a request
 * is refused, checks that the network error view appears, then retries with the server back up.
 * The other test only checks that Retrofit can build an upload call.
 */
package com.pridelio.http;

import android.view.View;

import com.pridelio.mall.http.PartFactory;
import com.pridelio.mall.http.UserApi;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.mall.userPlugin.view.LoginActivity;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import static com.pridelio.mall.userPlugin.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    /**
     * Built per test instance, so it resets the stub server and logs everyone out before each
     * test.
     */
    private final StubServer server = Backend.server();

    @Test
    public void refusedConnectionShowsTheNetworkErrorAndRetries() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.whileDown(() -> {
            activity.findViewById(R.id.tvPlatformAgreement).performClick();
            // await runs the main looper until the error button shows, because the failure arrives
            // asynchronously.
            await(() -> activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error) != null
                    && activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error).isShown());
        });
        // The server is running again here, so the retry succeeds and opens the agreement screen.
        activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("平台协议", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        assertEquals(View.GONE, ((View) activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error).getParent()).getVisibility());
    }

    @Test
    public void aPictureUploadIsARequestRetrofitCanBuild() throws IOException {
        assertNotNull(HttpApi.get(UserApi.class).upLoadImage(PartFactory.createPart(File.createTempFile("picture", ".jpg")), "6"));
    }
}
