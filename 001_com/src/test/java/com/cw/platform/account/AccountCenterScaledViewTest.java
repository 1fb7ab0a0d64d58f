/*
 * Checks, across six mdpi screens, that the scaled account-centre view takes its account row
 * height, scroll top margin, name text size and name width cap from the screen width. Each case
 * sets the qualifiers before it builds a fresh view.
 */
package com.cw.platform.account;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountCenterScaledViewTest {

    @Test
    public void sizesFollowTheWidthRanges() {
        // qualifiers (mdpi: dp = px), row height, top margin, text sp, name cap
        Object[][] cases = {
                {"w500dp-h320dp", 65, 3, 12, 83}, {"w550dp-h320dp", 65, 30, 14, 91},
                {"w700dp-h480dp", 60, 30, 14, 116}, {"w750dp-h480dp", 75, 30, 14, 125},
                {"w800dp-h480dp", 60, 30, 14, 133}, {"w1000dp-h600dp", 60, 40, 14, 140}};
        for (Object[] c : cases) {
            RuntimeEnvironment.setQualifiers((String) c[0]);
            AccountCenterScaledView view = new AccountCenterScaledView(RuntimeEnvironment.getApplication());
            // The avatar's parent is the account row.
            ViewGroup accountRow = (ViewGroup) view.getAvatarIv().getParent();
            assertEquals(c[0] + " row", c[1], accountRow.getLayoutParams().height);
            // Child 1 of the view is the scroll area whose margin is checked.
            ViewGroup.MarginLayoutParams scroll = (ViewGroup.MarginLayoutParams) view.getChildAt(1).getLayoutParams();
            assertEquals(c[0] + " margin", c[2], scroll.topMargin);
            // getTextSize returns pixels, and at mdpi one sp is one px, so the table's sp value
            // compares directly.
            assertEquals(c[0] + " text", (Integer) c[3], view.getNameTv().getTextSize(), 0.01f);
            // Up to w800 the cap is a sixth of the width, truncated (550 / 6 gives 91); at w1000
            // it is 140.
            assertEquals(c[0] + " cap", c[4], view.getNameTv().getMaxWidth());
        }
    }
}
