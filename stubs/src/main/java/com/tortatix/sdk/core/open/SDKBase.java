/*
 * Stand-in for the unified SDK's host of the channel plug-in (outside code): the game calls
 * init, doLogin, doPay and doLogout; the host reads the channel settings, makes the unified
 * order id, calls the plug-in's hooks and reports each result the plug-in hands back to the
 * game's ResultListener.
 */
package com.tortatix.sdk.core.open;

import android.app.Activity;

import com.tortatix.sdk.core.config.ConfigReader;
import com.tortatix.sdk.core.param.OrderParams;
import com.tortatix.sdk.core.param.Param;

import java.util.HashMap;

import org.json.JSONException;

public abstract class SDKBase {

    /** Hears each result, e.g. ("loginSucceed", uid). */
    public interface ResultListener {
        void onResult(String result, String msg);
    }

    private Activity activity;
    private ResultListener listener;
    private HashMap<String, Param> initConfig;
    private boolean hasInit;
    private String commonOrderId;
    private int orderCount;

    public void init(Activity activity, String channelSettings, ResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        try {
            initConfig = getConfigReader().read(channelSettings);
        } catch (JSONException e) {
            initFailed("config:" + e.getMessage());
            return;
        }
        initImpl();
    }

    public void doLogin() {
        doLoginImpl();
    }

    public void doPay(OrderParams orderParams) {
        commonOrderId = "order" + (++orderCount);
        doPayImpl(orderParams);
    }

    public void doLogout() {
        doLogoutImpl();
    }

    protected abstract void initImpl();

    protected abstract void doLoginImpl();

    protected abstract void doPayImpl(OrderParams orderParams);

    protected abstract void doLogoutImpl();

    protected abstract ConfigReader getConfigReader();

    protected abstract String getVersion();

    public Activity getActivity() {
        return activity;
    }

    public HashMap<String, Param> getInitConfig() {
        return initConfig;
    }

    public String getCommonOrderId() {
        return commonOrderId;
    }

    public boolean isHasInit() {
        return hasInit;
    }

    protected void initSucceed(String msg) {
        hasInit = true;
        listener.onResult("initSucceed", msg);
    }

    protected void initFailed(String msg) {
        listener.onResult("initFailed", msg);
    }

    protected void loginSucceed(String uid) {
        listener.onResult("loginSucceed", uid);
    }

    protected void loginFailed(String msg) {
        listener.onResult("loginFailed", msg);
    }

    protected void loginCancelled() {
        listener.onResult("loginCancelled", "");
    }

    protected void logoutSucceed() {
        listener.onResult("logoutSucceed", "");
    }

    protected void paySucceed(String msg) {
        listener.onResult("paySucceed", msg);
    }

    protected void payFailed(String msg) {
        listener.onResult("payFailed", msg);
    }

    protected void payCancelled(String msg) {
        listener.onResult("payCancelled", msg);
    }
}
