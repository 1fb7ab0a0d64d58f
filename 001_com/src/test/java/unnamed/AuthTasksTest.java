/*
 * Runs the auth tasks against a real AuthActivity that holds a shown Dialog. It checks which tasks
 * finish the activity and which keep or clear the dialog it holds.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alipay.android.app.exception.NetErrorException;
import com.alipay.sdk.auth.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthTasksTest {

    private AuthActivity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The dialog is shown before it is handed over, so the dismiss task has a showing dialog
        // to close.
        dialog = new Dialog(activity);
        dialog.show();
        AuthActivity.a(activity, dialog);
    }

    @Test
    public void networkErrorClearsTheDialogOtherErrorsFinish() {
        // A NetErrorException only clears the dialog and leaves the activity running. Any other
        // exception, here IllegalStateException, finishes it.
        new AuthErrorTask(activity, new NetErrorException()).run();
        assertNull(AuthActivity.a(activity));
        assertFalse(activity.isFinishing());

        new AuthErrorTask(activity, new IllegalStateException()).run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishTaskFinishes() {
        new AuthFinishTask(activity).run();
        assertTrue(activity.isFinishing());
        // Finishing does not touch the dialog, which stays the same instance.
        assertSame(dialog, AuthActivity.a(activity));
    }

    @Test
    public void dismissTaskDismissesTheShownDialogAndClearsIt() {
        new DismissDialogTask(activity).run();
        assertFalse(dialog.isShowing());
        assertNull(AuthActivity.a(activity));
        // A second run, with the dialog already cleared, must not throw and leaves it cleared.
        new DismissDialogTask(activity).run();
        assertNull(AuthActivity.a(activity));
    }
}
