/*
 * Runs the same checks on the three pay centre activities, each opened through PayTestBase with a
 * charge of 10 and player1 logged in. Channel rows are tapped through the adapter, card fields are
 * typed into the shared input layout, and orders go to CwPayRoutes. After each submit a test waits
 * for a new toast and for the progress dialog to close before reading the outcome. The collected
 * pay results and the stub's order map show what each path reported. The order callbacks are also
 * called directly to cover responses the stub never sends.
 */
package com.cw.platform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.cw.platform.R;
import com.cw.platform.account.TitleBarView;
import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.model.PayChannel2;
import com.cw.platform.open.CwPlatform;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.PayResponse;
import com.cw.platform.util.ErrorMessages;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.CwPayRoutes;

@RunWith(RobolectricTestRunner.class)
public class PayCentresTest extends PayTestBase {
    /**
     * Opens new instances on every call, so each loop works on freshly opened centres.
     */
    private static List<BasePayActivity> centres() {
        return Arrays.asList(openCentre(PayCenterActivity.class),
                openCentre(PayCenterWithNoSelectActivity.class),
                openCentre(EpayCenterActivity.class));
    }

    private static ListView list(BasePayActivity centre) {
        return (ListView) centre.findViewById(R.id.cw_pay_channel_lv);
    }

    private static View inputArea(BasePayActivity centre) {
        // The first child of the input layout is the current channel's input view, which is
        // replaced when the channel changes kind.
        return ((ViewGroup) centre.findViewById(R.id.cw_pay_input_layout)).getChildAt(0);
    }

    private static void typeCard(BasePayActivity centre, String number, String password) {
        ((EditText) centre.findViewById(R.id.cw_layout_pay_card_num_et)).setText(number);
        ((EditText) centre.findViewById(R.id.cw_layout_pay_card_pwd_et)).setText(password);
    }

    /**
     * Counts toasts before clicking, so the wait ends on a newly shown toast rather than an older
     * one; the latest dialog must then be closed, meaning the request finished.
     */
    private void submit(BasePayActivity centre) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        centre.findViewById(R.id.cw_pay_submit_btn).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapOnAnotherRowSwitchesTheChannel() {
        for (BasePayActivity centre : centres()) {
            ListView list = list(centre);
            // The card fields are preset to show that tapping a carrier row (cmcc) empties them.
            centre.cardNumber = "123";
            centre.cardPassword = "456";
            tap(list, PayChannel2.cmcc);
            assertEquals(PayChannel2.cmcc, centre.payChannel);
            assertEquals("", centre.cardNumber + centre.cardPassword);
            // A carrier channel turns transcript mode off; whjcard switches it to always scroll.
            assertEquals(AbsListView.TRANSCRIPT_MODE_DISABLED, list.getTranscriptMode());
            typeCard(centre, "789", "000");

            View cmccInput = inputArea(centre);
            tap(list, PayChannel2.whjcard);
            assertEquals(PayChannel2.whjcard, centre.payChannel);
            assertEquals(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL, list.getTranscriptMode());
            // not a carrier card: what was typed stays and shows in the new input area
            assertNotSame(cmccInput, inputArea(centre));
            assertEquals("789", ((EditText) centre.findViewById(R.id.cw_layout_pay_card_num_et)).getText().toString());

            View input = inputArea(centre);
            int position = centre.position;
            // Tapping the selected row again changes nothing: the view, the position and the
            // manually set transcript mode all stay.
            list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
            tap(list, PayChannel2.whjcard);
            assertSame(input, inputArea(centre));
            assertEquals(position, centre.position);
            assertEquals(AbsListView.TRANSCRIPT_MODE_NORMAL, list.getTranscriptMode());
        }
    }

    @Test
    public void orderGoesOnToItsCardPaymentOrShowsTheFailure() throws Exception {
        // with no channel picked yet no order is sent
        openCentre(PayCenterWithNoSelectActivity.class).findViewById(R.id.cw_pay_submit_btn).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        for (BasePayActivity centre : centres()) {
            // shenzhoufu (cmcc), yeepay (jcard): the card is refused, not paid
            for (PayChannel2 channel : new PayChannel2[]{PayChannel2.cmcc, PayChannel2.jcard}) {
                results.clear();
                // 1111/2222 is not in PAYING_CARDS, so the stub refuses the card and exactly one
                // PAY_FAILED is reported per attempt.
                tap(list(centre), channel);
                typeCard(centre, "1111", "2222");
                submit(centre);
                assertEquals("充值卡支付未成功", ShadowToast.getTextOfLatestToast());
                assertEquals(Arrays.asList(CwPlatform.PAY_FAILED), results);
            }
            // alipay is ordered but reports that the method is not open yet.
            tap(list(centre), PayChannel2.alipay);
            submit(centre);
            assertEquals("该支付方式暂未开通", ShadowToast.getTextOfLatestToast());
        }
        // Three centres times (two card channels plus alipay) makes 6 orders, so every submit
        // reached the stub, including alipay.
        assertEquals(6, CwPayRoutes.ORDERS.size());

        // any other pay type goes nowhere; an empty failure message falls back per centre
        List<BasePayActivity> centres = centres();
        // Each callback is built on its matching centre and called directly, with no request sent.
        List<ResponseCallback> callbacks = Arrays.asList(
                new PayCenterOrderCallback((PayCenterActivity) centres.get(0)),
                new NoSelectOrderCallback((PayCenterWithNoSelectActivity) centres.get(1)),
                new PayResponseCallback((EpayCenterActivity) centres.get(2)));
        String network = centres.get(0).getString(ErrorMessages.getMessageRes(ErrorMessages.ERROR_NETWORK));
        // When the failure message is empty, the first and third centres fall back to the network
        // error text and the no-select centre to 未知错误.
        List<String> fallbacks = Arrays.asList(network, "未知错误.", network);
        results.clear();
        for (int i = 0; i < 3; i++) {
            int toasts = ShadowToast.shownToastCount();
            // Neither an alipay order response nor an empty BaseResponse shows a toast; the sleep
            // and the idle give any posted toast time to appear first.
            callbacks.get(i).onSuccess(new PayResponse(new JSONObject("{\"order_id\":\"CW0\",\"pay_type\":\"alipay\"}")));
            callbacks.get(i).onSuccess(new BaseResponse());
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            assertEquals(toasts, ShadowToast.shownToastCount());
            callbacks.get(i).onFail(ErrorMessages.ERROR_NETWORK, "");
            assertEquals(fallbacks.get(i), ShadowToast.getTextOfLatestToast());
        }
        // None of these direct calls reported a pay result.
        assertTrue(results.isEmpty());
    }

    @Test
    public void cardPaymentSendsTheCardAndReportsTheOutcome() throws Exception {
        // Registering 1111/2222 as a paying card makes the stub accept it.
        CwPayRoutes.PAYING_CARDS.put("1111", "2222");
        PayCenterActivity centre = openCentre(PayCenterActivity.class);
        tap(centre.payTypeList, PayChannel2.ctcc);
        typeCard(centre, "1111", "2222");
        submit(centre);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(CwPlatform.PAY_SUCCESS), results);
        assertTrue(centre.isFinishing());
        // Exactly one order ends with paid in its fourth field.
        assertEquals(1, CwPayRoutes.ORDERS.values().stream().filter(o -> o[3].equals("paid")).count());

        // leaving a pay centre by its title bar's right button reports 105
        BasePayActivity other = openCentre(PayCenterWithNoSelectActivity.class);
        ((TitleBarView) ((ViewGroup) other.findViewById(R.id.cw_title_layout)).getChildAt(0)).getRightBtn().performClick();
        // The earlier PAY_SUCCESS stays first, and closing the other centre adds 105 after it.
        assertEquals(Arrays.asList(CwPlatform.PAY_SUCCESS, 105), results);
        assertTrue(other.isFinishing());
    }
}
