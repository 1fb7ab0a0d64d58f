/*
 * Builds UpdateDialogView on a 640x360dp screen at xhdpi and checks its first child's size and
 * which download controls start hidden.
 */
package com.cw.platform.update;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogViewTest {

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi")
    public void dialogIs400dpWideWithDownloadAndCentreButtonHidden() {
        UpdateDialogView view = new UpdateDialogView(RuntimeEnvironment.getApplication());
        ViewGroup panel = (ViewGroup) view.getChildAt(0);
        // At xhdpi one dp is two pixels, so the 400dp panel width is 800 pixels.
        assertEquals(800, panel.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, panel.getLayoutParams().height);
        assertEquals(View.GONE, view.getProgressLayout().getVisibility());
        assertEquals(View.GONE, view.getCenterBtn().getVisibility());
        assertEquals(View.VISIBLE, view.getRightBtn().getVisibility());
        assertEquals(100, view.getDownloadBar().getMax());
    }
}
