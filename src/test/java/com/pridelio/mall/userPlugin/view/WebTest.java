/*
 * Checks that tapping the privacy link on the login screen opens the web screen titled 隐私政策 and
 * loads the stub server's privacy page; the expected title and URL match what the stub's getUrl
 * answers for the key PRIVACY_PROTOCOL.
 */
package com.pridelio.mall.userPlugin.view;

import android.webkit.WebView;
import android.widget.TextView;

import com.pridelio.mall.logic.WebActivity;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private final StubServer server = Backend.server();

    @Test
    public void privacyPolicyOpensInTheWebScreenWithItsTitle() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvPrivacyProtocol).performClick();
        // Waits until the login screen has recorded a started activity before reading it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        WebActivity web = next(login);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.toolbar_tittle)).getText().toString());
        // The stub lowercases the key and, with no privacy_protocol.png among its images, answers
        // web/privacy_protocol.html.
        assertEquals(server.baseUrl() + "web/privacy_protocol.html",
                shadowOf((WebView) web.findViewById(com.pridelio.mall.logic.R.id.webview)).getLastLoadedUrl());
    }
}
