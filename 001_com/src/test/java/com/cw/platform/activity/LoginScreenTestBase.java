/*
 * Subclasses call open to build the account login activity through its lifecycle, then keep both
 * it and its LoginView form for assertions.
 */
package com.cw.platform.activity;

import com.cw.platform.update.LoginView;

import org.robolectric.Robolectric;

/** What the account login screen's tests share beyond CwServerTest: the screen and its form. */
abstract class LoginScreenTestBase extends CwServerTest {
    PlLoginActivity activity;
    LoginView view;

    void open() {
        activity = Robolectric.buildActivity(PlLoginActivity.class).setup().get();
        view = (LoginView) content(activity);
    }
}
