/*
 * Builds user-center URLs and the form parameters of the verification-code and unbind requests;
 * the unbind parameters extend the code parameters.
 */
package com.zenvono.pay.net;

import com.zenvono.pay.Config;
import com.zenvono.pay.entity.UserInfo;

import java.util.HashMap;

/**
 * 用户中心请求的地址和参数
 */
public final class RequestBuilder {

	public static String buildUrl(String path) {
		// Plain concatenation, so Config.baseUrl must end exactly where path begins:
		// buildUrl("uc/findpass") is baseUrl followed directly by uc/findpass.
		return Config.baseUrl + path;
	}

	/** 向 account（手机或邮箱）发送验证码 */
	public static HashMap<String, String> buildAuthCodeParams(String account, UserInfo userInfo) {
		HashMap<String, String> params = new HashMap<>();
		params.put("uid", userInfo.getUid());
		params.put("uuid", userInfo.uuid);
		params.put("account", account);
		return params;
	}

	/** 解绑 account；username 非空时同时设为新用户名 */
	public static HashMap<String, String> buildUnbindParams(String account, String code,
			String username, UserInfo userInfo) {
		HashMap<String, String> params = buildAuthCodeParams(account, userInfo);
		params.put("code", code);
		params.put("username", username);
		return params;
	}
}
