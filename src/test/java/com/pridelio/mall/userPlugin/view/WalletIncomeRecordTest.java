/*
 * Checks the income record screen, reached from main and then the wallet, against the seeded
 * account described below. open logs in, walks main → wallet → income records and waits for ten
 * share-reward rows. Ten rows means a first page, because the account has 13 share rewards. Tests
 * read rows through row, which skips the refresh header at child 0. One test checks the total and
 * the first two rows, one the state filter and the reload it triggers, and one the three other
 * tabs.
 */
package com.pridelio.mall.userPlugin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded account's income (stubs/server): 13 Mifans share rewards, newest first in turn 待奖励,
 * 奖励失效, 奖励退回, 已奖励 (three of them: 10.50, 6.50, 2.50); income records 推优返 20.00 and 35.00,
 * 商品佣金 12.80, 8.60 and 15.00, 我的奖励 50.00; in all 160.90.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // two share rows in view
public class WalletIncomeRecordTest {

    {
        // Runs for each test instance before any test method, so this call comes before the login
        // in open.
        Backend.server();
    }

    /** The wallet screen, a UserObserver, ends with its test so that later logins don't reach it. */
    private ActivityController<WalletActivity> wallet;

    @After
    public void closeWallet() {
        if (wallet != null) wallet.pause().stop().destroy();
    }

    /** Main → 我的钱包 → 收益记录, logged in, once the first page of share rewards shows. */
    private WalletIncomeRecordActivity open() {
        Backend.login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainWallet).performClick();
        // The wallet is built from the intent main started, so it gets what a real tap passes; its
        // controller is kept for closeWallet.
        wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        wallet.get().findViewById(R.id.llIncomeRecord).performClick();
        WalletIncomeRecordActivity activity = next(wallet.get());
        // Ten rows is a page and not the whole set, since there are 13 share rewards.
        await(() -> rows(activity) == 10);
        return activity;
    }

    private static int rows(WalletIncomeRecordActivity activity) {
        // Counts rows in the adapter, which may be more than the children laid out on screen.
        return ((XRecyclerView) activity.findViewById(R.id.xRecIncome)).getAdapter().getItemCount();
    }

    /** The list's n-th row (from 1; the refresh header comes first). */
    private static View row(WalletIncomeRecordActivity activity, int n) {
        // Only laid-out rows exist as children; the h800dp qualifier keeps at least two data rows
        // after the header.
        return ((XRecyclerView) activity.findViewById(R.id.xRecIncome)).getChildAt(n);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertStatus(View row, String name, int colour) {
        assertEquals(name, text(row, R.id.tv_status_name));
        // The colour is compared as an ARGB int, so the expected value is either a literal or a
        // resource colour resolved by the caller.
        assertEquals(colour, ((TextView) row.findViewById(R.id.tv_status_name)).getCurrentTextColor());
    }

    @Test
    public void totalAndShareRewardsShowWithTheirStateAndPicture() {
        WalletIncomeRecordActivity activity = open();
        // The total is the sum of every reward already paid: 10.50 + 6.50 + 2.50 = 19.50, plus
        // 20.00 + 35.00 = 55.00, plus 12.80 + 8.60 + 15.00 = 36.40, plus 50.00, giving 160.90; the
        // pending 13.50 in row 1 is not part of it.
        await(() -> text(activity.getWindow().getDecorView(), R.id.walletMoney).equals("160.90"));
        View first = row(activity, 1);
        assertEquals("无线蓝牙耳机", text(first, R.id.tv_goods_name));
        assertEquals("颜色:白色;规格:标准", text(first, R.id.tv_goods_attribute));
        assertEquals("20240201013", text(first, R.id.tv_order_no));
        assertEquals("下单人：米粉13", text(first, R.id.tv_customer));
        assertEquals("订单状态：待收货", text(first, R.id.tv_order_status));
        assertEquals("奖励金额：¥13.50", text(first, R.id.tv_money));
        assertStatus(first, "待奖励", 0xFFF08D00);
        assertStatus(row(activity, 2), "奖励失效", activity.getResources().getColor(R.color.red2));
        // The goods picture arrives after the text, so it is awaited last.
        await(() -> ((ImageView) first.findViewById(R.id.iv_goods)).getDrawable() != null);
    }

    @Test
    public void aFilterStateReloadsTheShareRewardsAndNamesTheTab() {
        WalletIncomeRecordActivity activity = open();
        activity.findViewById(R.id.rl_mifans_share).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_cat).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.rlv_cat);
        // The grid shows five states in a fixed order; index 2 is 已奖励 and index 1 is 待奖励.
        await(() -> grid.getChildCount() == 5);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 5; i++) names.append(text(grid.getChildAt(i), R.id.tv_name)).append(' ');
        assertEquals("全部订单 待奖励 已奖励 奖励退回 奖励失效 ", names.toString());
        grid.getChildAt(2).performClick();
        // Three rows is the number of 已奖励 rewards, and the first of them is the newest, 10.50.
        await(() -> rows(activity) == 3);
        assertEquals("已奖励", text(activity.getWindow().getDecorView(), R.id.mifansShareTv));
        // Picking a state hides the grid, so the grid has to be opened again before the second
        // pick.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_cat).getVisibility());
        assertEquals("奖励金额：¥10.50", text(row(activity, 1), R.id.tv_money));
        assertStatus(row(activity, 1), "已奖励", 0xFF3BD8E2);
        activity.findViewById(R.id.rl_mifans_share).performClick();
        grid.getChildAt(1).performClick();
        // Four rows is the number of 待奖励 rewards under that filter.
        await(() -> rows(activity) == 4);
        assertStatus(row(activity, 1), "待奖励", 0xFFF08D00);
    }

    @Test
    public void theOtherTabsListTheRecordsOfTheirType() {
        WalletIncomeRecordActivity activity = open();
        int[] tabs = {R.id.rl_recommand_money, R.id.rl_goods_profit, R.id.rl_my_award};
        String[] firsts = {"推荐好友下单返现 35.0", "商品佣金 15.0", "月度销售奖励 50.0"};
        // These counts match the record totals given above, 2, 3 and 1; the money appears as a
        // plain number such as 35.0, without two decimals.
        int[] counts = {2, 3, 1};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The lambda cannot capture the loop variable i, so the count is copied into an
            // effectively final local first.
            int count = counts[i];
            await(() -> rows(activity) == count);
            View first = row(activity, 1);
            assertEquals(firsts[i], text(first, R.id.title) + " " + text(first, R.id.money));
        }
    }
}
