package com.pridelio.http;

import android.view.View;

import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.mall.userPlugin.view.LoginActivity;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Host;

import static com.pridelio.mall.userPlugin.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    private final StubServer server = Backend.server();

    @Host(key = "WEB")
    interface WebPages {
        @GET("probe.html")
        Observable<ResponseBody> probe();
    }

    @Test
    public void hostKeyPicksTheBaseUrl() throws Exception {
        assertTrue(HttpApi.get(WebPages.class).probe().blockingFirst().string().contains("<title>probe.html</title>"));
    }

    @Test
    public void tokenHeaderIsTheLoggedInUsers() {
        assertEquals("测试用户", Backend.loginAs(server.account("13800138000").getString("token")).getNickName());
    }

    @Test
    public void refusedConnectionShowsTheNetworkErrorAndRetries() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.whileDown(() -> {
            activity.findViewById(R.id.tvPlatformAgreement).performClick();
            await(() -> activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error) != null
                    && activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error).isShown());
        });
        activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("平台协议", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        assertEquals(View.GONE, ((View) activity.findViewById(com.pridelio.mall.logic.R.id.btn_net_work_error).getParent()).getVisibility());
    }
}
