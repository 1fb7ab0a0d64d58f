/*
 * Checks that the login view sizes its register button and forgot-password link from AppConfig's
 * orientation and the screen height, and that only the one-argument constructor builds children.
 * The static orientation is shared by every test, so restore sets it back to landscape after each
 * one. A null orientation follows its own path: at w800-h480 it gives 38 and 80, where landscape
 * gives 40 and 65.
 */
package com.cw.platform.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ViewGroup;

import com.cw.platform.open.CwScreenOrientation;
import com.cw.platform.util.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginViewTest {

    @After
    public void restore() {
        // AppConfig.screenOrientation is static and outlives the test; without this reset a
        // portrait or null value would carry into later tests.
        AppConfig.screenOrientation = CwScreenOrientation.landscape;
    }

    @Test
    public void buttonHeightAndLinkGapFollowOrientationAndHeightBand() {
        // orientation, qualifiers (mdpi), button height, forgot-password top margin (raw px)
        Object[][] cases = {
                {CwScreenOrientation.landscape, "w960dp-h550dp", 40, 80},
                {CwScreenOrientation.landscape, "w960dp-h700dp", 38, 70},
                {CwScreenOrientation.landscape, "w1280dp-h750dp", 50, 80},
                {CwScreenOrientation.landscape, "w1920dp-h1080dp", 50, 85},
                {CwScreenOrientation.landscape, "w800dp-h480dp", 40, 65},
                {CwScreenOrientation.portrait, "w480dp-h850dp", 40, 80},
                {CwScreenOrientation.portrait, "w720dp-h1280dp", 50, 90},
                {null, "w800dp-h480dp", 38, 80}};
        for (Object[] c : cases) {
            // The orientation and the qualifiers are both set before the view is built.
            AppConfig.screenOrientation = (CwScreenOrientation) c[0];
            RuntimeEnvironment.setQualifiers((String) c[1]);
            AccountLoginView view = new AccountLoginView(RuntimeEnvironment.getApplication());
            String name = c[0] + " " + c[1];
            assertEquals(name, c[2], view.getRegisterBtn().getLayoutParams().height);
            assertEquals(name, c[3], ((ViewGroup.MarginLayoutParams) view.getForgetTv().getLayoutParams()).topMargin);
        }
    }

    @Test
    public void onlyTheContextConstructorBuildsChildren() {
        Context context = RuntimeEnvironment.getApplication();
        // The two-argument constructor leaves the view empty, with no register button.
        AccountLoginView fromXml = new AccountLoginView(context, null);
        assertEquals(0, fromXml.getChildCount());
        assertNull(fromXml.getRegisterBtn());
        AccountLoginView built = new AccountLoginView(context);
        // The context constructor adds exactly one top-level child.
        assertEquals(1, built.getChildCount());
    }
}
