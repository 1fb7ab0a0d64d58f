/*
 * Stand-in for the com.alipay auth screen (outside code): holds the dialog it shows and the
 * static accessors the auth tasks in unnamed/ call.
 */
package com.alipay.sdk.auth;

import android.app.Activity;
import android.app.Dialog;

public class AuthActivity extends Activity {

    private Dialog dialog;

    /** The dialog the screen shows, or null. */
    public static Dialog a(AuthActivity activity) {
        return activity.dialog;
    }

    /** Sets the dialog the screen shows (null: none). */
    public static Dialog a(AuthActivity activity, Dialog dialog) {
        activity.dialog = dialog;
        return dialog;
    }

    /** Ends the auth screen with the given result. */
    public static void access$3400(AuthActivity activity, Object result) {
        activity.finish();
    }
}
