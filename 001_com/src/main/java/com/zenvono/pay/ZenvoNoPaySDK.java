/*
 * Eagerly created singleton that holds the game's CPInfo, the logged-in UserInfo and the pending
 * login callback. init must run before anything reads getCPInfo. login stores the callback before
 * starting AFLogin, and AFLogin reads it back through getLoginCallback when it is created. Nothing
 * here synchronizes these fields.
 */
package com.zenvono.pay;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.zenvono.pay.activity.AFLogin;
import com.zenvono.pay.entity.CPInfo;
import com.zenvono.pay.entity.UserInfo;
import com.zenvono.pay.util.DensityUtils;

/**
 * SDK 入口：保存游戏信息和当前登录的用户
 */
public final class ZenvoNoPaySDK {
	private static final ZenvoNoPaySDK instance = new ZenvoNoPaySDK();
	private CPInfo cpInfo;
	private UserInfo userInfo;
	private LoginCallback loginCallback;

	/** 登录结果，由游戏实现 */
	public interface LoginCallback {
		void onLoginSuccess(String uid, String uuid, String ucid);

		void onLoginFailure();
	}

	public static ZenvoNoPaySDK getInstance() {
		return instance;
	}

	/** 游戏启动时调用 */
	public void init(Context context, CPInfo cpInfo) {
		this.cpInfo = cpInfo;
		WifiManager wifi = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		// Both the connection info and the service are checked for null. If either is missing,
		// DensityUtils.macAddress keeps whatever value it had.
		if (wifi != null && wifi.getConnectionInfo() != null) {
			DensityUtils.macAddress = wifi.getConnectionInfo().getMacAddress();
		}
	}

	/** 打开登录界面，结果交给 callback */
	public void login(Context context, LoginCallback callback) {
		// Each call replaces any earlier callback, and the callback stays stored after the login
		// screen closes.
		loginCallback = callback;
		context.startActivity(new Intent(context, AFLogin.class));
	}

	public LoginCallback getLoginCallback() {
		return loginCallback;
	}

	public CPInfo getCPInfo() {
		return cpInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
