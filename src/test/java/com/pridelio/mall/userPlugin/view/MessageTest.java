/*
 * Robolectric tests of the message screen, reached from the main screen's message button as a user
 * whose account comes from the StubServer. open logs in, clicks through and waits until the system
 * list has rows. The tests then read the two XRecyclerView lists, the two-tab strip and the
 * ViewPager holding them. Paging is driven by slow drags, and rows returns -1 until a list and its
 * adapter exist, so waits can poll before layout is done.
 */
package com.pridelio.mall.userPlugin.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pridelio.http.ApiConfig;
import com.pridelio.mall.http.bean.UserBean;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;
import com.pridelio.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private final StubServer server = com.pridelio.mall.userPlugin.Backend.server();

    /** Logged in as the account with that phone: Main → 消息, both lists loaded. */
    private MessageActivity open(String phone) {
        // The server's account data becomes the logged-in UserBean before MainActivity is built,
        // so both screens see this user and its token.
        UserManager.getInstance().set(new UserBean(server.account(phone)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainMessage).performClick();
        MessageActivity activity = next(main);
        // Only the system list is awaited here; tests that read the user list wait for it
        // themselves.
        await(() -> rows(activity, R.id.recSysMessage) > 0);
        return activity;
    }

    private static int rows(MessageActivity activity, int list) {
        XRecyclerView view = activity.findViewById(list);
        // -1 keeps "not created yet" apart from an empty list, so a wait for 0 rows cannot pass
        // before the adapter exists.
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    /** The first row the list shows (after the refresh header): its title, and a time in minutes. */
    private static View firstRow(XRecyclerView list, String title) {
        // Child 0 is the refresh header, so child 1 is the first data row.
        View row = list.getChildAt(1);
        assertEquals(title, text(row, R.id.tvMessageTitle));
        // The time must carry a four-digit year, month, day, hour and minute; a value with seconds
        // fails the match.
        assertTrue(text(row, R.id.tvMessageTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        return row;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A slow drag by (dx, dy) pixels: no fling, the view stops where the finger leaves it. */
    private static void drag(View view, float dx, float dy) {
        // All three events share one down time, and spacing them a second apart keeps the velocity
        // low, so lifting the finger causes no fling.
        long t = SystemClock.uptimeMillis();
        // The drag starts at (20, 300) inside the view; a negative dy moves content up, toward the
        // end of a list.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 20 + dx, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 20 + dx, 300 + dy, 0));
    }

    @Test
    public void myMessagesShowTitleAndTimeNewestFirst() {
        MessageActivity activity = open("13800138000");
        // Ten rows is the first page for this account.
        await(() -> rows(activity, R.id.recUserMessage) == 10);
        firstRow(activity.findViewById(R.id.recUserMessage), "您的订单 10023 已发货");
    }

    @Test
    public void tappingAnAnnouncementOpensItsWebPage() {
        MessageActivity activity = open("13800138000");
        ((ViewGroup) activity.findViewById(R.id.xtbMessage)).getChildAt(1).performClick();
        firstRow(activity.findViewById(R.id.recSysMessage), "系统公告 12").performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The expected URL is the WEB base from ApiConfig, then message/ and the id 12, then the
        // platform, then the account's token as appToken, so the screen must combine the row's id
        // with the logged-in token.
        assertEquals(ApiConfig.getApiConfig().get("WEB") + "message/12?platform=android&appToken="
                + server.account("13800138000").getString("token"), web.getStringExtra("url"));
    }

    @Test
    public void tabTapAndSwipeMoveThePagerAndRestyleTheTabs() {
        MessageActivity activity = open("13800138000");
        ViewGroup tabs = activity.findViewById(R.id.xtbMessage);
        ViewPager pager = activity.findViewById(R.id.vPMessage);
        assertTabs(activity, tabs, 0);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTabs(activity, tabs, 1);
        // Dragging right by 280 pixels from page 1 returns to page 0, and the tab styling must
        // follow a swipe just as it follows a tap.
        drag(pager, 280, 0);
        assertEquals(0, pager.getCurrentItem());
        assertTabs(activity, tabs, 0);
    }

    /** The selected tab in appcolor and bold, the other in app_textcolor3 and normal weight. */
    private static void assertTabs(MessageActivity activity, ViewGroup tabs, int selected) {
        // There are two tabs, and child 0 of each tab view is its title.
        for (int i = 0; i < 2; i++) {
            TextView title = (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            boolean on = i == selected;
            assertEquals(activity.getResources().getColor(on ? R.color.appcolor : R.color.app_textcolor3), title.getCurrentTextColor());
            // A null typeface counts as normal, since a TextView without one draws in the default
            // normal style.
            assertEquals(on ? Typeface.BOLD : Typeface.NORMAL, title.getTypeface() == null ? Typeface.NORMAL : title.getTypeface().getStyle());
        }
    }

    @Test
    public void loadMoreAppendsPagesUntilTheLastAndPullingDownReloadsTheFirst() {
        MessageActivity activity = open("13800138000");
        XRecyclerView list = activity.findViewById(R.id.recUserMessage);
        // Pages hold 10 rows: 10 at first, 20 after one more page, and 23 once the last page adds
        // only 3.
        await(() -> rows(activity, R.id.recUserMessage) == 10);
        drag(list, 0, -3000);
        await(() -> rows(activity, R.id.recUserMessage) == 20);
        drag(list, 0, -3000);
        await(() -> rows(activity, R.id.recUserMessage) == 23);
        // A drag past the last page must not load more; the footer, the list's last child, then
        // reads 没有了.
        drag(list, 0, -3000);
        TextView footer = (TextView) list.getChildAt(list.getChildCount() - 1);
        assertEquals("没有了", footer.getText().toString());
        // The 5000-pixel drag returns to the top, and the 600-pixel drag past it pulls the refresh
        // header down; the refresh replaces the 23 rows with the first page of 10.
        drag(list, 0, 5000);
        drag(list, 0, 600);
        await(() -> rows(activity, R.id.recUserMessage) == 10);
    }

    @Test
    public void anAccountWithoutMessagesShowsTheEmptyView() {
        server.addAccount("13900000001", "123456", "新用户");
        MessageActivity activity = open("13900000001");
        // Both conditions are needed: 0 rows means the adapter exists and is empty, and GONE means
        // the screen has switched to its empty view.
        await(() -> rows(activity, R.id.recUserMessage) == 0 && activity.findViewById(R.id.recUserMessage).getVisibility() == View.GONE);
        // The empty view is the list's sibling at index 1 in the same parent.
        View empty = ((ViewGroup) activity.findViewById(R.id.recUserMessage).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", text(empty, R.id.tv_empty_info));
    }
}
