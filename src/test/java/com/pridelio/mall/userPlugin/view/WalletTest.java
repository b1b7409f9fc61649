/*
 * Tests the wallet overview, the flow pages, the details of balance entries, the withdrawal
 * records and the cash tickets against the seeded account, whose token is read from the stub
 * server at construction. Tests log in with loginAs(token), except where they log in as a newly
 * added account. Some then walk from main through wallet(); others build a screen directly from an
 * intent, as detail does with a logId extra. Helpers read text, text colours, visibility and
 * drawable resource ids, so each test compares what the screen shows with the seeded entries. The
 * wallet controller is kept so closeWallet can tear it down after each test.
 */
package com.pridelio.mall.userPlugin.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.Backend;
import com.pridelio.mall.userPlugin.R;
import com.pridelio.stub.StubServer;
import com.pridelio.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import static com.pridelio.mall.userPlugin.Backend.await;
import static com.pridelio.mall.userPlugin.Backend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded account's wallet (stubs/server): balance 1150.50 after 15 entries (logIds 1-15, oldest
 * first; 8, 11 and 13 are withdrawals, paid, refused and applied), tickets 90.00 after 12 entries.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private final StubServer server = Backend.server();
    /**
     * This initialiser reads from server, so it must stay below that field, since field
     * initialisers run in textual order.
     */
    private final String token = server.account("13800138000").getString("token");

    /** The wallet screen, a UserObserver, ends with its test so that later logins don't reach it. */
    private ActivityController<WalletActivity> wallet;

    @After
    public void closeWallet() {
        if (wallet != null) wallet.pause().stop().destroy();
    }

    /** Main → 我的钱包, as the logged-in account. */
    private WalletActivity wallet() {
        // No login happens here; each caller logs in first, with the seeded token or a new
        // account.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainWallet).performClick();
        wallet = Robolectric.buildActivity(WalletActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return wallet.get();
    }

    /** Wallet → 流水明细. */
    private WalletTransFlowActivity flow() {
        Backend.loginAs(token);
        WalletActivity wallet = wallet();
        wallet.findViewById(R.id.llTransactionFlow).performClick();
        return next(wallet);
    }

    /** The list of the flow page at that tab, once its first page shows. */
    private static XRecyclerView page(WalletTransFlowActivity flow, int tab) {
        // The tab's list is reached through the pager adapter's fragment for that position and
        // that fragment's view.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) flow.findViewById(R.id.vPTransFLow)).getAdapter();
        XRecyclerView list = pages.getItem(tab).getView().findViewById(R.id.xRecWalletTransFlow);
        // Ten items marks the first page of that tab's entries.
        await(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    /** The balance entry's detail, as the flow list opens it, once it shows. */
    private static BalanceFlowDetailActivity detail(String logId) {
        // Only the logId extra is passed, which is all the screen gets here; the type name being
        // non-empty is taken as the sign that the entry has loaded.
        BalanceFlowDetailActivity activity = Robolectric.buildActivity(BalanceFlowDetailActivity.class,
                new Intent().putExtra("logId", logId)).setup().get();
        await(() -> !text(activity, R.id.tv_type_name).isEmpty());
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int color(View view, int id) {
        return ((TextView) view.findViewById(id)).getCurrentTextColor();
    }

    /** The colour of the title of the tab at that index. */
    private static int titleColor(ViewGroup tabs, int index) {
        // Each tab's first child is its title TextView, and that view carries the selected or
        // unselected colour.
        return ((TextView) ((ViewGroup) tabs.getChildAt(index)).getChildAt(0)).getCurrentTextColor();
    }

    private static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static int icon(Activity activity, int id) {
        // Icons are compared by the resource id that the shadow records for the drawable, since
        // the image itself is not compared.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A flow row: type, signed amount in its colour, balance after, status, and a date. */
    private static void assertRow(View row, String type, String money, int moneyColor, String balance, String status) {
        assertEquals(type, text(row, R.id.tvConsumeType));
        assertEquals(money, text(row, R.id.tvMoney));
        // moneyColor is a colour resource id and is resolved here before it is compared.
        assertEquals(row.getResources().getColor(moneyColor), color(row, R.id.tvMoney));
        assertEquals(balance, text(row, R.id.tv_balance));
        assertEquals(status, text(row, R.id.tv_status));
        // Only the date's shape, yyyy-MM-dd HH:mm, is checked, not its value.
        assertTrue(text(row, R.id.tvDate).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void overviewShowsTheUserAsRefreshedOnOpen() {
        Backend.loginAs(token);
        // what the phone kept from an earlier visit
        UserManager.getInstance().get().put("balance", "0.00");
        UserManager.getInstance().get().put("ticket", "0.00");
        UserManager.getInstance().get().put("isRealName", 1);
        WalletActivity activity = wallet();
        await(() -> text(activity, R.id.walletMoney).equals("1150.50"));
        assertEquals("已认证", text(activity, R.id.tvVerifiedDesc));
        assertEquals(View.GONE, shown(activity, R.id.tv_arraw));
        assertEquals("90.00", text(activity, R.id.tvTicket));
        // The year is computed when the test runs, so the check follows the clock.
        assertEquals("Copyright©2018-" + Calendar.getInstance().get(Calendar.YEAR) + "版权所有", text(activity, R.id.tv_year_support));
    }

    @Test
    public void webPagesOpenWithTheirUrlAndTitleAndAVerifiedUserHasNoAuthentication() {
        Backend.loginAs(token);
        WalletActivity activity = wallet();
        // The click must start nothing for a verified user, because getNextStartedActivity takes
        // activities in order; anything started here would be read as the 银行卡 page and fail its
        // title check.
        activity.findViewById(R.id.llAuthentication).performClick();
        int[] rows = {R.id.llBank, R.id.btn_cash, R.id.llWithdrawRecord};
        String[] keys = {"h5_bank_card", "h5_cash_apply", "h5_cash_apply_record"};
        String[] titles = {"银行卡", "申请提现", "提现记录"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // The start may come later, so peek is awaited; getNext then consumes the intent, so
            // the next pass of the loop sees only its own.
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(titles[i], web.getStringExtra("title"));
            // For example, the key h5_bank_card gives baseUrl + "web/h5_bank_card.html".
            assertEquals(server.baseUrl() + "web/" + keys[i] + ".html", web.getStringExtra("url"));
        }
    }

    @Test
    public void anUnverifiedAccountCanOpenTheAuthenticationPage() {
        // The value addAccount returns is what loginAs takes, the same as the seeded token.
        Backend.loginAs(server.addAccount("13900000002", "123456", "新用户"));
        WalletActivity activity = wallet();
        assertEquals("未认证", text(activity, R.id.tvVerifiedDesc));
        assertEquals(View.VISIBLE, shown(activity, R.id.tv_arraw));
        assertEquals("0.00", text(activity, R.id.walletMoney));
        activity.findViewById(R.id.llAuthentication).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("实名认证", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void balanceFlowRowOpensItsDetail() {
        WalletTransFlowActivity flow = flow();
        XRecyclerView list = page(flow, 0);
        // Child 1 is the newest entry, 15; its balance after, 1150.50, equals the wallet balance,
        // and negative amounts use app_textcolor.
        assertRow(list.getChildAt(1), "其他", "-5.00", R.color.app_textcolor, "1150.50", "已扣除");
        list.getChildAt(1).performClick();
        BalanceFlowDetailActivity detail = next(flow);
        await(() -> !text(detail, R.id.tv_type_name).isEmpty());
        assertEquals("其他", text(detail, R.id.tv_type_name));
        assertEquals("-5.00", text(detail, R.id.tv_money));
        assertEquals("账户服务费", text(detail, R.id.tv_desc));
        assertEquals(R.mipmap.icon_balance_detail_common, icon(detail, R.id.iv_detail_status));
    }

    @Test
    public void ticketFlowIsTheSecondTabAndItsRowsOpenNothing() {
        WalletTransFlowActivity flow = flow();
        ViewGroup tabs = flow.findViewById(R.id.xtbTransFLow);
        // The selected tab's title uses appcolor; after tapping tab 1, the pager moves and the two
        // colours swap.
        assertEquals(flow.getResources().getColor(R.color.appcolor), titleColor(tabs, 0));
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) flow.findViewById(R.id.vPTransFLow)).getCurrentItem());
        assertEquals(flow.getResources().getColor(R.color.appcolor), titleColor(tabs, 1));
        assertEquals(flow.getResources().getColor(R.color.app_textcolor3), titleColor(tabs, 0));
        XRecyclerView list = page(flow, 1);
        assertRow(list.getChildAt(1), "购物抵扣", "-10.00", R.color.app_textcolor, "90.00", "已完成");
        // Balances run newest first: 100.00 before the -10.00 purchase leaves 90.00, and positive
        // amounts use red2.
        assertRow(list.getChildAt(2), "活动赠送", "+20.00", R.color.red2, "100.00", "已完成");
        list.getChildAt(1).performClick();
        // Ticket rows start no activity, so the queue stays empty.
        assertNull(shadowOf(flow).getNextStartedActivity());
    }

    @Test
    public void withdrawalDetailShowsItsStepsAndARefusedOneItsReason() {
        Backend.loginAs(token);
        // Entry 8 is the paid withdrawal, 11 the refused one and 13 the one still applied.
        BalanceFlowDetailActivity paid = detail("8");
        assertEquals("100.00", text(paid, R.id.tv_money));
        assertEquals("提现成功", text(paid, R.id.tv_status_name));
        assertEquals(paid.getResources().getColor(R.color.app_textcolor), color(paid.getWindow().getDecorView(), R.id.tv_status_name));
        assertEquals("招商银行(尾号8888)", text(paid, R.id.tv_cash_apply_account));
        assertEquals(View.VISIBLE, shown(paid, R.id.ll_progress));
        // A paid withdrawal shows all three steps, with the third checked and its time visible.
        assertEquals("申请提现 审核通过 提现成功", text(paid, R.id.tv_step1) + " " + text(paid, R.id.tv_step2) + " " + text(paid, R.id.tv_step3));
        assertEquals(R.mipmap.icon_balance_checked, icon(paid, R.id.iv_step3));
        assertEquals(View.VISIBLE, shown(paid, R.id.tv_step3_time));
        assertEquals(View.GONE, shown(paid, R.id.ll_refused_reason));

        BalanceFlowDetailActivity refused = detail("11");
        // For a refusal, step 2 reads as the return, step 3 stays unchecked, the status turns red2
        // and the reason shows.
        assertEquals("申请失败退回", text(refused, R.id.tv_step2));
        assertEquals(R.mipmap.icon_balance_checked, icon(refused, R.id.iv_step2));
        assertEquals(R.mipmap.icon_balance_unchecked, icon(refused, R.id.iv_step3));
        assertEquals(refused.getResources().getColor(R.color.red2), color(refused.getWindow().getDecorView(), R.id.tv_status_name));
        assertEquals(View.VISIBLE, shown(refused, R.id.ll_refused_reason));
        assertEquals("银行卡户名与实名信息不符", text(refused, R.id.tv_refused));

        BalanceFlowDetailActivity applied = detail("13");
        // An application still waiting has only step 1 checked.
        assertEquals(R.mipmap.icon_balance_checked, icon(applied, R.id.iv_step1));
        assertEquals(R.mipmap.icon_balance_unchecked, icon(applied, R.id.iv_step2));
        assertEquals(View.GONE, shown(applied, R.id.ll_refused_reason));
    }

    @Test
    public void otherEntriesShowThePanelAndSignOfTheirTypeAndAnUnknownOneItsError() {
        Backend.loginAs(token);
        BalanceFlowDetailActivity buy = detail("3");
        // Entry 3 is a purchase: a negative amount with its order number, and with the live and
        // cash panels hidden.
        assertEquals("-89.90", text(buy, R.id.tv_money));
        assertEquals("20240102001", text(buy, R.id.tv_order_no));
        assertEquals(View.GONE, shown(buy, R.id.ll_live_goods));
        assertEquals(View.GONE, shown(buy, R.id.ll_cash));
        assertEquals(R.mipmap.icon_balance_detail_buy, icon(buy, R.id.iv_detail_status));

        BalanceFlowDetailActivity live = detail("6");
        assertEquals("+35.00", text(live, R.id.tv_money));
        assertEquals(View.VISIBLE, shown(live, R.id.ll_buy_goods));
        assertEquals("周末好物直播", text(live, R.id.tv_live_name));

        BalanceFlowDetailActivity exchange = detail("5");
        assertEquals("+50.00", text(exchange, R.id.tv_money));
        // The exchange of 500 at a ratio of 10:1 gives the +50.00 above, since 500 / 10 = 50.
        assertEquals("500 10:1", text(exchange, R.id.tv_exchange_num) + " " + text(exchange, R.id.tv_exchange_scale));

        BalanceFlowDetailActivity upgrade = detail("10");
        assertEquals("-99.00", text(upgrade, R.id.tv_money));
        assertEquals(View.VISIBLE, shown(upgrade, R.id.ll_mifans_upgrade));

        // Entry 99 is not among the 15 seeded entries, so the type name never fills; the error
        // toast is awaited instead.
        Robolectric.buildActivity(BalanceFlowDetailActivity.class, new Intent().putExtra("logId", "99")).setup();
        await(() -> "未找到该明细".equals(Backend.toast()));
    }

    @Test
    public void withdrawalRecordsShowAmountTimeAndWhetherPaid() {
        Backend.loginAs(token);
        WalletWithdrawRecordActivity activity = Robolectric.buildActivity(WalletWithdrawRecordActivity.class).setup().get();
        // The balance is read without waiting, unlike the overview.
        assertEquals("1150.50", text(activity, R.id.walletMoney));
        XRecyclerView list = activity.findViewById(R.id.xRecWithdrawRecord);
        // Three records match the three withdrawals 8, 11 and 13; child 1 is the newest, 13
        // (applied, 150.00), and child 3 the oldest, 8 (paid, 100.00).
        await(() -> list.getAdapter().getItemCount() == 3);
        View applied = list.getChildAt(1), paid = list.getChildAt(3);
        assertEquals("提现150.00元", text(applied, R.id.title));
        assertTrue(text(applied, R.id.time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("未打款", text(applied, R.id.rightTv));
        // Unpaid shows in appcolor and paid in blue.
        assertEquals(activity.getResources().getColor(R.color.appcolor), color(applied, R.id.rightTv));
        assertEquals("提现100.00元", text(paid, R.id.title));
        assertEquals("已打款", text(paid, R.id.rightTv));
        assertEquals(activity.getResources().getColor(R.color.blue), color(paid, R.id.rightTv));
    }

    @Test
    public void myCashTicketsOpensWithItsTitle() {
        Backend.loginAs(token);
        WalletMineTicketActivity activity = Robolectric.buildActivity(WalletMineTicketActivity.class).setup().get();
        assertEquals("我的现金券", text(activity, R.id.toolbar_tittle));
    }
}
