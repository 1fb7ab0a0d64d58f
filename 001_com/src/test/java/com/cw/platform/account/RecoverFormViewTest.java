/*
 * Checks the password-recovery form: its starting texts and hidden error row at one size, then its
 * margins, button height, text size, error-row offset and code button weight across orientations
 * and height bands. In portrait the code button weighs 3 against 2 in landscape, and the text
 * drops to 10 or 12 sp on shorter screens. AppConfig's static orientation is reset to landscape
 * after each test.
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
public class RecoverFormViewTest {

    @After
    public void restore() {
        // Keeps a portrait setting from carrying into later tests through the static field.
        AppConfig.screenOrientation = CwScreenOrientation.landscape;
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp")
    public void formHidesTheErrorRowAndOffersTheOtherWay() {
        RecoverFormView view = new RecoverFormView(RuntimeEnvironment.getApplication());
        // INVISIBLE rather than GONE, so the hidden error row still takes up its space.
        assertEquals(View.INVISIBLE, view.getPwdErrorTv().getVisibility());
        assertEquals("其它方式", view.getOtherTv().getText().toString());
        assertEquals("请输入验证码", view.getCodeEt().getHint().toString());
    }

    @Test
    public void sizesFollowOrientationAndHeightBand() {
        // orientation, qualifiers (mdpi: dp = px), side margin, button height, text sp, error row top, code button weight
        Object[][] cases = {
                {CwScreenOrientation.landscape, "w960dp-h550dp", 20, 40, 14, 10, 2f},
                {CwScreenOrientation.landscape, "w960dp-h700dp", 10, 40, 14, 5, 2f},
                {CwScreenOrientation.landscape, "w1280dp-h750dp", 20, 50, 14, 10, 2f},
                {CwScreenOrientation.landscape, "w800dp-h480dp", 20, 40, 14, 6, 2f},
                {CwScreenOrientation.portrait, "w480dp-h650dp", 10, 40, 10, 5, 3f},
                {CwScreenOrientation.portrait, "w480dp-h750dp", 20, 50, 12, 10, 3f},
                {CwScreenOrientation.portrait, "w540dp-h960dp", 20, 50, 14, 10, 3f},
                {CwScreenOrientation.portrait, "w320dp-h480dp", 20, 40, 10, 6, 3f}};
        // The bands are not monotone: w960-h700 gets a side margin of 10 and an error offset of 5,
        // where h550 gets 20 and 10.
        for (Object[] c : cases) {
            AppConfig.screenOrientation = (CwScreenOrientation) c[0];
            // The orientation and qualifiers are both set before the view is built.
            RuntimeEnvironment.setQualifiers((String) c[1]);
            RecoverFormView view = new RecoverFormView(RuntimeEnvironment.getApplication());
            String name = c[0] + " " + c[1];
            // The phone field's parent row carries the side margin.
            View phoneRow = (View) view.getPhoneEt().getParent();
            assertEquals(name, c[2], ((ViewGroup.MarginLayoutParams) phoneRow.getLayoutParams()).leftMargin);
            assertEquals(name, c[3], view.getSureBtn().getLayoutParams().height);
            // At mdpi, sp and px are equal, so the table's sp value compares with the pixel size.
            assertEquals(name, (Integer) c[4], view.getPhoneEt().getTextSize(), 0.01f);
            // The error text's parent row carries the top offset.
            View errorRow = (View) view.getPwdErrorTv().getParent();
            assertEquals(name, c[5], ((ViewGroup.MarginLayoutParams) errorRow.getLayoutParams()).topMargin);
            assertEquals(name, (Float) c[6], ((LinearLayout.LayoutParams) view.getCodeBtn().getLayoutParams()).weight, 0f);
        }
    }
}
