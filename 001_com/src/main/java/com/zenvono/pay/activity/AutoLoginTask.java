/*
 * Runnable that logs in with the activity's stored username and password, unless the user has
 * already switched to manual login.
 */
package com.zenvono.pay.activity;

final class AutoLoginTask implements Runnable {
    
    final AFLogin activity;

    AutoLoginTask(AFLogin afLogin) {
        activity=afLogin;
    }

    @Override
    public final void run() {
        if (!activity.manualLogin) {
            activity.loginWithAccount(activity.username, activity.password);
        }
    }
}
