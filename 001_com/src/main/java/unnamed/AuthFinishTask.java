/*
 * Runnable that passes its AuthActivity and null to access$3400, the call AuthErrorTask makes for
 * non-network errors.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthFinishTask implements Runnable {

    final AuthActivity activity;

    public AuthFinishTask(AuthActivity authActivity) {
        activity = authActivity;
    }

    @Override
    public void run() {
        AuthActivity.access$3400(activity, null);
    }
}
