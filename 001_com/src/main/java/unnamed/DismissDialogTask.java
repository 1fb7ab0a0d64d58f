package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class DismissDialogTask implements Runnable {

    final AuthActivity activity;

    public DismissDialogTask(AuthActivity authActivity) {
        activity = authActivity;
    }

    @Override
    public void run() {
        // Dismiss the activity's current dialog, if any, and clear the reference
        if (AuthActivity.a(activity) != null) {
            AuthActivity.a(activity).dismiss();
            AuthActivity.a(activity, null);
        }
    }
}
