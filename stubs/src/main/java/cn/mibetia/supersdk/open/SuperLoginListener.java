/*
 * Stand-in for the channel platform SDK's SuperLoginListener (outside code): how the platform
 * answers.
 */
package cn.mibetia.supersdk.open;

public interface SuperLoginListener {

    void onSwitchAccountSuccess(SuperLogin login);

    void onNoticeGameToSwitchAccount();

    void onLoginSuccess(SuperLogin login);

    void onLoginFail(String msg);

    void onLoginCancel();
}
