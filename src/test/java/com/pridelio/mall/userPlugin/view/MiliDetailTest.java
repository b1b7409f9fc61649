/*
 * Robolectric tests of the screen showing a user's balance figures. It is opened with an explicit
 * intent after Backend.loginAs sets the account token, and the constructor builds it afresh for
 * each test. The tests wait for the figures loaded from the StubServer, check that a new intent
 * loads them again, and check which web page each row opens.
 */
package com.pridelio.mall.userPlugin.view;

import android.content.Intent;
import android.widget.TextView;

import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.pridelio.mall.userPlugin.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiliDetailTest {

    private final StubServer server = Backend.server();
    private final ActivityController<MiliDetailActivity> controller;
    private final MiliDetailActivity activity;

    public MiliDetailTest() {
        // The login comes before setup so the screen's first load runs with this token.
        Backend.loginAs(server.account("13800138000").getString("token"));
        // The intent names the screen by package and class explicitly.
        controller = Robolectric.buildActivity(MiliDetailActivity.class, new Intent().setClassName(
                "com.pridelio.mall.userPlugin", MiliDetailActivity.class.getName())).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersMiliAndReloadsOnANewIntent() {
        await(() -> "1280".equals(text(R.id.tv_store_balance)));
        assertEquals("30", text(R.id.tv_mili_income_day));
        assertEquals("410", text(R.id.tv_mili_income_month));
        assertEquals("100", text(R.id.tv_mili_send_total));
        ((TextView) activity.findViewById(R.id.tv_store_balance)).setText("");
        controller.newIntent(new Intent());
        await(() -> "1280".equals(text(R.id.tv_store_balance)));
    }

    @Test
    public void rowsOpenTheirWebPages() {
        int[] rows = {R.id.tv_mili_history, R.id.tv_recharge_history, R.id.tv_mili_detail, R.id.btn_exchange};
        String[] pages = {"h5_qb_exchange_record", "h5_qb_recharge_record", "h5_qb_in_ex_record", "h5_qb_exchange"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // The page starts asynchronously, so the test waits with peek, which leaves the intent
            // queued, then takes it with getNextStartedActivity.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The URL is the server base, then web/, then the page name and .html; for the
            // exchange button that ends in web/h5_qb_exchange.html.
            assertEquals(server.baseUrl() + "web/" + pages[i] + ".html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
    }
}
