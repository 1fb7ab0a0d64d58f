/*
 * Runnable that passes the stored AuthActivity and null to one of two static AuthActivity calls,
 * picked by the stored exception's type.
 */
package unnamed;

import com.alipay.android.app.exception.NetErrorException;
import com.alipay.sdk.auth.AuthActivity;

public class AuthErrorTask implements Runnable {

    final AuthActivity activity;
    final Exception error;

    public AuthErrorTask(AuthActivity authActivity, Exception exception) {
        error = exception;
        activity = authActivity;
    }

    @Override
    public void run() {
        // Network errors and all other errors are reported through different callbacks
        if (error instanceof NetErrorException) { 
            AuthActivity.a(activity, null);
        } else {
            // A null error also lands here, as instanceof is false for null.
            AuthActivity.access$3400(activity, null);
        }
    }
}
