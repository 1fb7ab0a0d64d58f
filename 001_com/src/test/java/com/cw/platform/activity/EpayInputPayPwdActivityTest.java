/*
 * Tests the e-coin pay-password screen against the stub pay routes. It covers the amounts and
 * account the screen shows, local rejection of bad passwords, the server's refusal of a wrong one,
 * and the dropping of a second tap. Full payment runs from the pay centre through this screen to
 * the done screen and marks the order paid. Part payment spends the whole balance and sends the
 * user back to the e-coin centre with the remainder. Leaving asks first and reports 105, and the
 * phone and find-password links are checked. The open, login and result helpers come from the base
 * classes.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cw.platform.R;
import com.cw.platform.account.TitleBarView;
import com.cw.platform.manager.AccountManager;
import com.cw.platform.model.PayChannel2;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.CwPayRoutes;

@RunWith(RobolectricTestRunner.class)
public class EpayInputPayPwdActivityTest extends PayTestBase {
    private static EpayInputPayPwdActivity open(Intent intent) {
        return open(EpayInputPayPwdActivity.class, intent);
    }

    private static EpayInputPayPwdActivity open() {
        // Default extras: a charge of 10 and custom info "x".
        return open(new Intent().putExtra("intent_charge", 10).putExtra("intent_custominfo", "x"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Uses the pausing click so the submit press is never ignored as a double tap.
     */
    private static void pay(Activity activity, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.cw_activity_epay_input_paypwd_pwd_et)).setText(password);
        click(activity.findViewById(R.id.cw_activity_epay_input_paypwd_submit_btn));
    }

    /**
     * Polls with peek so the intent stays queued, then takes it off the queue with get once it is
     * there.
     */
    private static Intent awaitStarted(Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheAmountsAndTheAccount() {
        EpayInputPayPwdActivity activity = open();
        // A charge of 10 shows as 10 yuan and as 10 E-coins gained.
        assertEquals("充值金额：10元", text(activity, R.id.cw_activity_epay_input_paypwd_recharge_tv));
        assertEquals("获得E币：10", text(activity, R.id.cw_activity_epay_input_paypwd_getfoods_tv));
        assertEquals("充值账号：player1", text(activity, R.id.cw_activity_epay_input_paypwd_account_tv));
        // In portrait the account line shows only the name, without its label.
        AppConfig.screenOrientation = CwScreenOrientation.portrait;
        assertEquals("player1", text(open(), R.id.cw_activity_epay_input_paypwd_account_tv));
    }

    @Test
    public void payPasswordIsCheckedAndADoubleTapDropped() throws Exception {
        EpayInputPayPwdActivity activity = open();
        // Empty, under six characters, and six characters including a Chinese character each get
        // their own toast.
        String[][] cases = {{"", "请输入支付密码!"}, {"12345", "支付密码不能小于6位!"}, {"12345中", "支付密码格式错误!"}};
        for (String[] c : cases) {
            pay(activity, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // After a local rejection, the latest dialog is not showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // No local rejection reaches the server: there are no orders yet.
        assertTrue(CwPayRoutes.ORDERS.isEmpty());

        // The server refuses 654321, so the toast only appears after the network round trip.
        pay(activity, "654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) activity.findViewById(R.id.cw_activity_epay_input_paypwd_pwd_et)).setText("123456");
        click(activity.findViewById(R.id.cw_activity_epay_input_paypwd_submit_btn));
        // This second press comes at once, inside the 0.5 s window, so it must be ignored.
        activity.findViewById(R.id.cw_activity_epay_input_paypwd_submit_btn).performClick();
        awaitStarted(activity);
        // The pause lets a stray second request arrive before the orders are counted.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // Two orders in all, one for each attempt that reached the server; the immediate second
        // tap added none.
        assertEquals(2, CwPayRoutes.ORDERS.size());
        // The stub's balance for the user after the one paid order.
        assertEquals(40, (int) CwPayRoutes.BALANCES.get(UID));
    }

    @Test
    public void fullPaymentPaysAnEcoinOrderAndShowsItDone() throws Exception {
        PayCenterActivity centre = openCentre(PayCenterActivity.class);
        // Chooses the e-coin channel in the pay centre's list.
        tap(centre.payTypeList, PayChannel2.epay);
        centre.findViewById(R.id.cw_pay_submit_btn).performClick();
        // Opens this screen with the exact intent the centre started; the centre finishes itself
        // on the way.
        EpayInputPayPwdActivity activity = open(shadowOf(centre).getNextStartedActivity());
        assertTrue(centre.isFinishing());

        pay(activity, "123456");
        Intent done = awaitStarted(activity);
        assertEquals(EpayPayDoneActivity.class.getName(), done.getComponent().getClassName());
        // The charge and balance travel to the done screen as strings.
        assertEquals("10", done.getStringExtra("intent_charge"));
        assertEquals("40", done.getStringExtra("intent_balance"));
        // The cached login info gets the new balance as well as the server.
        assertEquals("40", AccountManager.getLoginInfo(activity).getBalance());
        // Index 3 of the stub's order record holds its status.
        assertEquals("paid", CwPayRoutes.ORDERS.values().iterator().next()[3]);
        assertTrue(activity.isFinishing());

        EpayPayDoneActivity doneActivity = open(EpayPayDoneActivity.class, done);
        assertEquals("已支付：10元", text(doneActivity, R.id.cw_activity_epay_done_have_pay_tv));
        assertEquals("E币余额：40", text(doneActivity, R.id.cw_activity_epay_done_balance_tv));
        // Exactly one PAY_SUCCESS reaches the pay listener.
        assertEquals(Arrays.asList(CwPlatform.PAY_SUCCESS), results);
    }

    @Test
    public void partPaymentDeductsTheBalanceAndReturnsToTheCentre() throws Exception {
        login(4);
        EpayCenterActivity centre = open(EpayCenterActivity.class, new Intent()
                .putExtra("charge", 10).putExtra("gamebill", 12).putExtra("custom_info", "x"));
        centre.findViewById(R.id.cw_pay_epay_btn).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        // The need is the charge less the balance the login starts with: 10 - 4 = 6.
        assertEquals(6, intent.getIntExtra("intent_need_ecoin", 0));

        EpayInputPayPwdActivity activity = open(intent);
        pay(activity, "123456");
        // Part payment does not finish the purchase: the screen returns to the e-coin centre with
        // the remaining 6 as the new charge, plus the original gamebill and custom info.
        Intent back = awaitStarted(activity);
        assertEquals(EpayCenterActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(6, back.getIntExtra("charge", 0));
        assertEquals(12, back.getIntExtra("gamebill", 0));
        assertEquals("x", back.getStringExtra("custom_info"));
        // The whole balance is spent and no order is created.
        assertEquals(0, (int) CwPayRoutes.BALANCES.get(UID));
        assertEquals("0", AccountManager.getLoginInfo(activity).getBalance());
        assertTrue(CwPayRoutes.ORDERS.isEmpty());
    }

    @Test
    public void leavingAsksFirstAndTheLinksGoOn() throws Exception {
        EpayInputPayPwdActivity activity = open();
        TitleBarView titleBar = (TitleBarView) ((ViewGroup) activity.findViewById(R.id.cw_title_layout)).getChildAt(0);
        // The right title button asks before leaving; the negative button keeps the screen open.
        click(titleBar.getRightBtn());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // Back is consumed and shows the same prompt.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("交易未完成，是否结束支付？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming reports code 105 to the pay listener once and finishes the screen.
        assertEquals(Arrays.asList(105), results);
        assertTrue(activity.isFinishing());

        // A fresh screen for the link checks, since the first one has finished.
        activity = open();
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a SIM the phone link only shows a toast; with one it opens the dialer with a tel
        // URI.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        click(activity.findViewById(R.id.cw_activity_recharge_tel_tv));
        assertEquals("请插入SIM卡!", ShadowToast.getTextOfLatestToast());
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        click(activity.findViewById(R.id.cw_activity_recharge_tel_tv));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());

        // The find-password link opens its screen and finishes this one.
        click(activity.findViewById(R.id.cw_activity_epay_input_paypwd_find_tv));
        assertEquals(FindPayPwdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
