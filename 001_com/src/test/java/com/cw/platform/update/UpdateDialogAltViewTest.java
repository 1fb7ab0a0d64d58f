/*
 * Builds UpdateDialogAltView under several screen qualifiers and checks its sizing. The panel is
 * always full width and 400 tall, and the left and right button widths depend on screen height.
 * Progress and the center button start hidden.
 */
package com.cw.platform.update;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogAltViewTest {

    @Test
    public void fullWidth400dpTallWithButtonWidthFromTheHeightTable() {
        // qualifiers (mdpi: dp = px), button width
        Object[][] cases = {
                {"w480dp-h800dp", 80}, {"w640dp-h960dp", 100}, {"w720dp-h1280dp", 110},
                {"w320dp-h480dp", 60}, {"w240dp-h400dp", 60}};
        for (Object[] c : cases) {
            // The qualifiers must be set before the view is built, because it reads the screen
            // size when it is constructed.
            RuntimeEnvironment.setQualifiers((String) c[0]);
            UpdateDialogAltView view = new UpdateDialogAltView(RuntimeEnvironment.getApplication());
            ViewGroup panel = (ViewGroup) view.getChildAt(0);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, panel.getLayoutParams().width);
            // Under mdpi a dp equals a px, so in every case the panel is 400 px tall. Only the
            // button width changes, and it is 60 for both the 480 and 400 heights.
            assertEquals(400, panel.getLayoutParams().height);
            assertEquals(c[0] + "", c[1], view.getLeftBtn().getLayoutParams().width);
            assertEquals(c[0] + "", c[1], view.getRightBtn().getLayoutParams().width);
            assertEquals(View.GONE, view.getProgressLayout().getVisibility());
            assertEquals(View.GONE, view.getCenterBtn().getVisibility());
        }
    }
}
