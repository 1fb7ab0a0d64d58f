package com.zenvono.pay;

import android.content.Context;
import android.net.wifi.WifiManager;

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

	public static ZenvoNoPaySDK getInstance() {
		return instance;
	}

	/** 游戏启动时调用 */
	public void init(Context context, CPInfo cpInfo) {
		this.cpInfo = cpInfo;
		WifiManager wifi = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		if (wifi != null && wifi.getConnectionInfo() != null) {
			DensityUtils.macAddress = wifi.getConnectionInfo().getMacAddress();
		}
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
