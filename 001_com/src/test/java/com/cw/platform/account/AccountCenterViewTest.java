/*
 * Checks the account-centre view's sizes against exact screen sizes and its texts from the layout.
 * The first test builds one view per size and expects row height and margin to depend on the exact
 * width and height pair rather than a width range: w960 gives 45 or 60 depending on height. The
 * second fixes an xhdpi screen and checks the title, one button label and the name cap.
 */
package com.cw.platform.account;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AccountCenterViewTest {

    /**
     * The qualifiers must be set before construction, so the helper does both steps in that order.
     */
    private static AccountCenterView open(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        return new AccountCenterView(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rowHeightAndTopMarginFollowTheExactWidth() {
        // qualifiers (mdpi: dp = px), row height, top margin
        Object[][] cases = {
                {"w800dp-h480dp", 50, 10}, {"w960dp-h640dp", 45, 15}, {"w960dp-h540dp", 60, 15},
                {"w1280dp-h720dp", 60, 8}, {"w1920dp-h1080dp", 60, 15}, {"w1280dp-h800dp", 70, 20},
                {"w480dp-h320dp", 45, 10}, {"w720dp-h480dp", 60, 8}};
        for (Object[] c : cases) {
            AccountCenterView view = open((String) c[0]);
            int row = (Integer) c[1];
            ViewGroup accountRow = (ViewGroup) view.getAvatarIv().getParent();
            assertEquals(c[0] + " row", row, accountRow.getLayoutParams().height);
            // The avatar is always 5 px shorter than its row, for example 45 for a 50 px row.
            assertEquals(c[0] + " avatar", row - 5, view.getAvatarIv().getLayoutParams().height);
            // the scroll view gets half the top margin
            ViewGroup.MarginLayoutParams scroll = (ViewGroup.MarginLayoutParams) view.getChildAt(1).getLayoutParams();
            // This is integer division, so a table margin of 15 expects 7.
            assertEquals(c[0] + " margin", (Integer) c[2] / 2, scroll.topMargin);
        }
    }

    @Test
    @Config(qualifiers = "w640dp-h400dp-xhdpi")
    public void buttonRowsComeFromTheLayoutAndTheNameIsCapped() {
        // The Config qualifiers apply before the test body runs, so the view is built at xhdpi.
        Context context = RuntimeEnvironment.getApplication();
        AccountCenterView view = new AccountCenterView(context);
        // The label is the first child of the second child of the change-password row.
        assertEquals("修改密码", ((TextView) ((ViewGroup) view.getChangePwdLayout().getChildAt(1)).getChildAt(0)).getText());
        assertEquals("账号中心", view.getBarView().getTitleTv().getText().toString());
        // 1280 px wide: a fifth of the screen, 256 px
        assertEquals(256, view.getNameTv().getMaxWidth());
    }
}
