/*
 * Drives the AFGameGiftBag gift list against the gift routes in ZenvonoGiftRoutes. Each test adds
 * gifts to the routes, opens the screen and reads rows, the footer and claim dialogs through the
 * base class's view(...) lookup by name. Paging state lives in the activity's currentPage and the
 * static totalPages. Claim results arrive in the adapter's dialog or as toasts. Network failures
 * are forced by pointing the HTTP proxy at port 1, by clearing the active network, or by changing
 * the static appSecret. The later steps of a test depend on these settings made earlier in it.
 */
package com.zenvono.pay.activity;

import static com.cw.platform.activity.CwServerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvono.pay.ZenvoNoPaySDK;
import com.zenvono.pay.entity.CPInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.ZenvonoGiftRoutes;

/**
 * A 1200dp tall screen gives the list room to lay out the rows the tests read as children.
 */
@Config(qualifiers = "h1200dp")
public class AFGameGiftBagTest extends ScreenTestBase {

    /**
     * Expiry in epoch seconds one day ahead, so gifts given this time are not expired; the 1000
     * used for gift 4 is long past.
     */
    private static final long LATER = System.currentTimeMillis() / 1000 + 86400;

    @Before
    public void setUp() {
        // The screen needs an initialised SDK and a logged-in user before it loads gifts.
        ZenvoNoPaySDK.getInstance().init(RuntimeEnvironment.getApplication(), new CPInfo(7));
        logIn("alice", "", "");
        // The static app id and secret must match the routes' values or the signed requests are
        // refused; getAGift sets a wrong secret to get that refusal.
        AFGameGiftBag.appId = ZenvonoGiftRoutes.APP_ID;
        AFGameGiftBag.appSecret = ZenvonoGiftRoutes.APP_SECRET;
    }

    /**
     * Waits until the adapter holds the expected number of rows, checks the two list headers, then
     * runs 100ms of the main looper so the rows are laid out before they are read.
     */
    private static AFGameGiftBag open(int rows) throws Exception {
        AFGameGiftBag bag = Robolectric.buildActivity(AFGameGiftBag.class).setup().visible().get();
        await(() -> bag.giftAdapter.getCount() == rows);
        assertEquals(2, bag.giftListView.getHeaderViewsCount());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return bag;
    }

    /** The list's row of that gift, as shown. */
    private static View row(AFGameGiftBag bag, int position) {
        // Child index is headers plus position minus the first visible position; with 2 headers,
        // position 0 and nothing scrolled, this reads child 2.
        return bag.giftListView.getChildAt(bag.giftListView.getHeaderViewsCount() + position
                - bag.giftListView.getFirstVisiblePosition());
    }

    private static String text(AFGameGiftBag bag, View parent, String name) {
        return ((TextView) view(bag, parent, name)).getText().toString();
    }

    private static String footer(AFGameGiftBag bag) {
        // The footer's hint text shows the paging state: "查看更多", "没有更多数据了" or "已经到底了".
        return text(bag, bag.giftListView.getFooter(), "xlistview_footer_hint_textview");
    }

    private static boolean shown(AFGameGiftBag bag, String name) {
        return view(bag, bag.getWindow().getDecorView(), name).getVisibility() == View.VISIBLE;
    }

    /**
     * Only the first ForegroundColorSpan of the remaining-count text is read, and that span
     * carries the colour.
     */
    private static int remainColor(AFGameGiftBag bag, View row) {
        Spanned text = (Spanned) ((TextView) view(bag, row, "tv_remain")).getText();
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void firstPageFillsTheListLaterPagesAppendAndRowsShowTheirState() throws Exception {
        // The fourth and fifth numbers, 100 and 40, show as "40% 剩余" in red, and 100 with 80 shows
        // in green. Gift 3 with 0 and 0 reads as given out, and gift 4's past expiry reads as
        // expired.
        ZenvonoGiftRoutes.addGift("1", "新手礼包", "金币x100", 100, 40, LATER);
        ZenvonoGiftRoutes.addGift("2", "周末礼包", "钻石x10", 100, 80, LATER);
        ZenvonoGiftRoutes.addGift("3", "首发礼包", "坐骑", 0, 0, LATER);
        ZenvonoGiftRoutes.addGift("4", "旧礼包", "体力", 100, 90, 1000);
        // Fifteen gifts make two pages: the first open shows 10 and the footer loads the last 5.
        for (int i = 5; i <= 15; i++) {
            ZenvonoGiftRoutes.addGift(String.valueOf(i), "礼包" + i, "内容", 10, 10, LATER);
        }
        AFGameGiftBag bag = open(10);
        View row = row(bag, 0);
        assertEquals("新手礼包", text(bag, row, "tv_title"));
        assertEquals("金币x100", text(bag, row, "tv_gift"));
        assertEquals("40% 剩余", text(bag, row, "tv_remain"));
        assertEquals(Color.RED, remainColor(bag, row));
        assertEquals("领取", text(bag, row, "tv_get"));
        assertEquals(Color.parseColor("#ff28b95a"), remainColor(bag, row(bag, 1)));
        assertEquals("发放完毕", text(bag, row(bag, 2), "tv_get"));
        assertEquals("已过期", text(bag, row(bag, 3), "tv_get"));

        // A footer click asks for the next page and appends it, so the count grows from 10 to 15
        // and the headers stay at two.
        bag.giftListView.getFooter().performClick();
        await(() -> bag.giftAdapter.getCount() == 15);
        assertEquals("礼包15", ((com.zenvono.pay.entity.GiftInfo) bag.giftAdapter.getItem(14)).title);
        assertEquals(2, bag.giftListView.getHeaderViewsCount());
        assertEquals("已经到底了", footer(bag));
        // currentPage holds the next page to ask for: after pages 1 and 2 it is 3, while
        // totalPages reports 2.
        assertEquals(3, bag.currentPage);
        assertEquals(2, AFGameGiftBag.totalPages);
        // At the last page a further footer click leaves the footer on its end text.
        bag.giftListView.getFooter().performClick();
        assertEquals("已经到底了", footer(bag));
    }

    @Test
    public void emptyPagesAndFailures() throws Exception {
        // page 1 without gifts: "no data"
        AFGameGiftBag none = Robolectric.buildActivity(AFGameGiftBag.class).setup().get();
        // No gifts at all: the empty first page shows no_data, not no_net.
        await(() -> shown(none, "no_data"));
        assertFalse(shown(none, "no_net"));

        // Exactly ten gifts fill page 1, so the footer's request for page 2 returns nothing and
        // the count stays at 10.
        for (int i = 1; i <= 10; i++) {
            ZenvonoGiftRoutes.addGift(String.valueOf(i), "礼包" + i, "内容", 10, 10, LATER);
        }
        AFGameGiftBag bag = open(10);
        bag.giftListView.getFooter().performClick();
        await(() -> "没有更多数据了".equals(footer(bag)));
        assertEquals(10, bag.giftAdapter.getCount());

        // pulled down: page 1 again, replacing the list
        View list = bag.giftListView;
        // A drag from y 60 to y 400 on the list pulls it down and reloads page 1.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, 400, 0));
        // The refresh resets currentPage to 1 at once, and it becomes 2 when page 1 arrives. The
        // list is replaced rather than appended, so the count stays at 10.
        assertEquals(1, bag.currentPage);
        await(() -> bag.currentPage == 2);
        assertEquals(10, bag.giftAdapter.getCount());
        assertEquals("查看更多", footer(bag));

        // a later page fails (the gift host is reached through a closed port): the footer's end
        System.setProperty("http.proxyPort", "1");
        bag.giftListView.getFooter().performClick();
        await(() -> "没有更多数据了".equals(footer(bag)));

        // page 1 fails: "no network" without a network, else "no data"
        ConnectivityManager cm = (ConnectivityManager) bag.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        AFGameGiftBag offline = Robolectric.buildActivity(AFGameGiftBag.class).setup().get();
        await(() -> shown(offline, "no_net"));
        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back but requests still failing, a failed first page shows no_data.
        AFGameGiftBag failed = Robolectric.buildActivity(AFGameGiftBag.class).setup().get();
        await(() -> shown(failed, "no_data"));
    }

    /**
     * Clicking the claim button disables it at once; the adapter's dialog appears when the answer
     * arrives.
     */
    private static AlertDialog codeDialog(AFGameGiftBag bag, View get) throws Exception {
        get.performClick();
        assertFalse(get.isClickable());
        await(() -> bag.giftAdapter.dialog != null && bag.giftAdapter.dialog.isShowing());
        return bag.giftAdapter.dialog;
    }

    @Test
    public void getAGift() throws Exception {
        // Gift 2 has nothing left, so claiming it takes the "none left" path.
        ZenvonoGiftRoutes.addGift("1", "新手礼包", "金币x100", 100, 50, LATER);
        ZenvonoGiftRoutes.addGift("2", "限量礼包", "坐骑", 100, 0, LATER);
        AFGameGiftBag bag = open(2);
        View get = view(bag, row(bag, 0), "tv_get");

        AlertDialog dialog = codeDialog(bag, get);
        assertEquals("领取成功", text(bag, dialog.getWindow().getDecorView(), "tv_title"));
        assertEquals("礼包码：LB1X1000", text(bag, dialog.getWindow().getDecorView(), "tv_gift_num"));
        // The claim button stays disabled until a second of main-looper time has passed.
        assertFalse(get.isClickable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(get.isClickable());
        // Copy closes the dialog, shows a toast and puts the bare code without its label on the
        // clipboard.
        view(bag, dialog.getWindow().getDecorView(), "btn_copy").performClick();
        assertFalse(dialog.isShowing());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) bag.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LB1X1000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A second claim of the same gift returns the same code under an "already claimed" title.
        dialog = codeDialog(bag, get);
        assertEquals("您已领取过该礼包", text(bag, dialog.getWindow().getDecorView(), "tv_title"));
        assertEquals("礼包码：LB1X1000", text(bag, dialog.getWindow().getDecorView(), "tv_gift_num"));
        view(bag, dialog.getWindow().getDecorView(), "btn_cancel").performClick();
        assertFalse(dialog.isShowing());

        // none left (status 0 without data), a wrong signature (status 2), a failed request
        view(bag, row(bag, 1), "tv_get").performClick();
        await(() -> "礼包已发完".equals(ShadowToast.getTextOfLatestToast()));
        // Each claim below first runs a second of the main looper so the button accepts clicks
        // again.
        AFGameGiftBag.appSecret = "not-the-secret";
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        get.performClick();
        await(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed request gives its own toast, and it also disables the button for one second.
        System.setProperty("http.proxyPort", "1");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        get.performClick();
        await(() -> "获取礼包失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(get.isClickable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(get.isClickable());
    }
}
