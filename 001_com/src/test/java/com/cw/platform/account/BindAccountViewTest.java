/*
 * Checks the account-binding form: its input limits and texts at one size, then its sizes, weights
 * and popup height across orientations and screens. In landscape the sizes follow the width, and
 * the height where widths match; in portrait they follow the height band. In landscape the popup
 * fills the screen and fields weigh 1 against 2 for buttons; in portrait the popup is 380 px tall
 * and the weights are 2 against 3. AppConfig's static orientation is reset after each test.
 */
package com.cw.platform.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BindAccountViewTest {

    @After
    public void restore() {
        // Keeps a portrait setting from carrying into later tests through the static field.
        AppConfig.screenOrientation = CwScreenOrientation.landscape;
    }

    /**
     * Order matters: the orientation and the qualifiers are both set before the view is built.
     */
    private static BindAccountView open(CwScreenOrientation orientation, String qualifiers) {
        AppConfig.screenOrientation = orientation;
        RuntimeEnvironment.setQualifiers(qualifiers);
        return new BindAccountView(RuntimeEnvironment.getApplication());
    }

    /**
     * Casts to LinearLayout params, so it throws ClassCastException if the view is not laid out in
     * a LinearLayout.
     */
    private static float weight(View view) {
        return ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void phoneTakesElevenDigitsAndCodeFive() {
        BindAccountView view = new BindAccountView(RuntimeEnvironment.getApplication());
        // Fourteen digits are typed and the field keeps the first 11.
        view.getPhoneEt().setText("13800138000999");
        // Seven digits are typed and the code field keeps 5.
        view.getCodeEt().setText("1234567");
        assertEquals("13800138000", view.getPhoneEt().getText().toString());
        assertEquals("12345", view.getCodeEt().getText().toString());
        assertEquals("请输入手机号码", view.getPhoneEt().getHint().toString());
        assertEquals("获取验证码", view.getCodeBtn().getText().toString());
        assertEquals("账号绑定", view.getTitleTv().getText().toString());
    }

    @Test
    public void sizesFollowWidthInLandscapeAndHeightBandInPortrait() {
        // orientation, qualifiers (mdpi: dp = px), field height, gap before the button, code row top margin,
        // field and button weights, popup height (-1: fills the screen)
        Object[][] cases = {
                {CwScreenOrientation.landscape, "w800dp-h480dp", 45, 20, 5, 1f, 2f, -1},
                {CwScreenOrientation.landscape, "w960dp-h640dp", 35, 10, 10, 1f, 2f, -1},
                {CwScreenOrientation.landscape, "w960dp-h540dp", 35, 20, 10, 1f, 2f, -1},
                {CwScreenOrientation.landscape, "w1280dp-h720dp", 48, 20, 10, 1f, 2f, -1},
                {CwScreenOrientation.landscape, "w1920dp-h1080dp", 40, 20, 18, 1f, 2f, -1},
                {CwScreenOrientation.landscape, "w1280dp-h800dp", 55, 20, 20, 1f, 2f, -1},
                {CwScreenOrientation.landscape, "w720dp-h480dp", 30, 10, 5, 1f, 2f, -1},
                {CwScreenOrientation.portrait, "w480dp-h750dp", 35, 10, 10, 2f, 3f, 380},
                {CwScreenOrientation.portrait, "w720dp-h1280dp", 45, 20, 17, 2f, 3f, 380},
                {CwScreenOrientation.portrait, "w320dp-h480dp", 30, 10, 4, 2f, 3f, 380}};
        for (Object[] c : cases) {
            BindAccountView view = open((CwScreenOrientation) c[0], (String) c[1]);
            String name = c[0] + " " + c[1];
            assertEquals(name, c[2], view.getPhoneEt().getLayoutParams().height);
            // The gap before the button is the code button's own left margin.
            assertEquals(name, c[3], ((ViewGroup.MarginLayoutParams) view.getCodeBtn().getLayoutParams()).leftMargin);
            // The code field's parent is the code row.
            View codeRow = (View) view.getCodeEt().getParent();
            assertEquals(name, c[4], ((ViewGroup.MarginLayoutParams) codeRow.getLayoutParams()).topMargin);
            // A delta of 0 means the weights must match exactly.
            assertEquals(name, (Float) c[5], weight(view.getPhoneEt()), 0f);
            assertEquals(name, (Float) c[5], weight(view.getCodeEt()), 0f);
            assertEquals(name, (Float) c[6], weight(view.getCodeBtn()), 0f);
            assertEquals(name, (Float) c[6], weight(view.getSureBtn()), 0f);
            // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
            assertEquals(name, c[7], view.getPopUpLayout().getLayoutParams().height);
        }
    }
}
