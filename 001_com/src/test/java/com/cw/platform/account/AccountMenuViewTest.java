/*
 * Checks that the account menu's panel margins and the gap above the logout button follow the
 * exact screen height at mdpi, with one fresh view per size.
 */
package com.cw.platform.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountMenuViewTest {

    @Test
    public void spacingFollowsTheExactHeight() {
        // qualifiers (mdpi: dp = px), panel top margin, side margin
        Object[][] cases = {
                {"w480dp-h800dp", 50, 60}, {"w640dp-h960dp", 30, 60}, {"w540dp-h960dp", 60, 65},
                {"w720dp-h1280dp", 75, 80}, {"w320dp-h480dp", 40, 50}};
        for (Object[] c : cases) {
            RuntimeEnvironment.setQualifiers((String) c[0]);
            AccountMenuView view = new AccountMenuView(RuntimeEnvironment.getApplication());
            // The change-password button's parent is the panel whose margins are checked.
            ViewGroup.MarginLayoutParams panel =
                    (ViewGroup.MarginLayoutParams) ((View) view.getChangePwdBtn().getParent()).getLayoutParams();
            assertEquals(c[0] + " top", c[1], panel.topMargin);
            assertEquals(c[0] + " side", c[2], panel.leftMargin);
            int base = (Integer) c[2];
            // The logout gap is always 15 less than the side margin, for example 45 when the side
            // margin is 60.
            assertEquals(c[0] + " gap", base - 15,
                    ((ViewGroup.MarginLayoutParams) view.getLogoutBtn().getLayoutParams()).topMargin);
        }
    }
}
