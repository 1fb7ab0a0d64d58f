/*
 * Stand-in for the unified SDK's login task (outside code): only its answer interface is used.
 */
package com.tortatix.sdk.core.task;

public class LoginTask {

    public interface LoginCallBack {
        void succeed(String uid);

        void failed(String msg);
    }
}
