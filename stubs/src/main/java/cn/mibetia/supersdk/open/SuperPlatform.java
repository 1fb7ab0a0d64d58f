/*
 * Stand-in for the channel platform SDK (outside code; plain): logs each call it gets with what
 * it was given (getCalls), keeps the listener of the last init, login, pay and logout, and
 * answers through it only when its caller says how (the player's part in the platform's
 * screens). Pay answers unpaid unless setPaid(true) was called.
 */
package cn.mibetia.supersdk.open;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SuperPlatform {

    private static SuperPlatform instance;

    private final List<String> calls = new ArrayList<String>();
    private SuperInitListener initListener;
    private SuperLoginListener loginListener;
    private SuperPayListener payListener;
    private SuperLogoutListener logoutListener;
    private boolean paid;

    public static SuperPlatform getInstance() {
        if (instance == null) {
            instance = new SuperPlatform();
        }
        return instance;
    }

    /** Drops the platform and all it kept. */
    public static void reset() {
        instance = null;
    }

    public List<String> getCalls() {
        return calls;
    }

    public void init(Activity activity, InitInfo info, SuperInitListener listener) {
        calls.add("init appId=" + info.appId + " signKey=" + info.signKey + " packetid=" + info.packetid
                + " debugMode=" + info.debugMode);
        initListener = listener;
    }

    public void login(Activity activity, SuperLoginListener listener) {
        calls.add("login");
        loginListener = listener;
    }

    public void pay(Activity activity, PayInfo info, SuperPayListener listener) {
        calls.add("pay price=" + info.price + " serverId=" + info.serverId + " productName=" + info.productName
                + " productNumber=" + info.productNumber + " customInfo=" + info.customInfo);
        payListener = listener;
    }

    public void collectData(Activity activity, CollectInfo info) {
        calls.add("collectData type=" + info.type + " zoneId=" + info.zoneId + " zoneName=" + info.zoneName
                + " roleId=" + info.roleId + " roleName=" + info.roleName + " level=" + info.level);
    }

    public void logout(Activity activity, SuperLogoutListener listener) {
        calls.add("logout");
        logoutListener = listener;
    }

    public void exit(Activity activity) {
        calls.add("exit");
    }

    public void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    // How the player's part goes: each answers through the listener kept.

    public void initSuccess() {
        initListener.onSuccess();
    }

    public void initFail(String msg) {
        initListener.onFail(msg);
    }

    public void loginSuccess(String openid, String token) {
        loginListener.onLoginSuccess(new SuperLogin(openid, token));
    }

    public void switchAccount(String openid, String token) {
        loginListener.onSwitchAccountSuccess(new SuperLogin(openid, token));
    }

    public void noticeSwitchAccount() {
        loginListener.onNoticeGameToSwitchAccount();
    }

    public void loginFail(String msg) {
        loginListener.onLoginFail(msg);
    }

    public void loginCancel() {
        loginListener.onLoginCancel();
    }

    /** Sets whether the next pay is paid (only a test's own call does). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The player leaves the pay screen: complete when paid, otherwise failed as unpaid. */
    public void finishPay() {
        if (paid) {
            payListener.onComplete();
        } else {
            payListener.onFail("unpaid");
        }
    }

    public void cancelPay() {
        payListener.onCancel();
    }

    /** The platform leaves the exit to the game's own dialog. */
    public void popExitDialog() {
        logoutListener.onGamePopExitDialog();
    }

    /** The player confirms the platform's exit dialog. */
    public void exitGame() {
        logoutListener.onGameExit();
    }
}
