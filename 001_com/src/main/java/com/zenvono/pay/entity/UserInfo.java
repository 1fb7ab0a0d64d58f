/*
 * Holds one user-center account: the constructor sets only uid and password, and
 * newUserInfoWithJson fills the rest from a login answer. The fields are public and mutable;
 * UcCallback.onUnbound, for example, clears bound contacts and changes uid.
 */
package com.zenvono.pay.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心账号
 */
public final class UserInfo {
	/** 账号 */
	public String uid;
	public String password;
	/** 登录会话 */
	public String uuid;
	/** 用户中心编号 */
	public String ucid;
	/** 绑定的邮箱 */
	public String email;
	/** 绑定的手机号 */
	public String phoneNum;

	public UserInfo(String uid, String password) {
		this.uid = uid;
		this.password = password;
	}

	/** 从登录应答的用户信息解析，格式不对时返回 null */
	public static UserInfo newUserInfoWithJson(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			// uid is required: without it getString throws and the method returns null, while
			// every other missing field becomes an empty string.
			UserInfo userInfo = new UserInfo(obj.getString("uid"), obj.optString("pwd"));
			userInfo.uuid = obj.optString("uuid");
			userInfo.ucid = obj.optString("ucid");
			userInfo.email = obj.optString("email");
			userInfo.phoneNum = obj.optString("phone");
			return userInfo;
		} catch (JSONException e) {
			return null;
		}
	}

	public String getUid() {
		return uid;
	}

	public String getUcid() {
		return ucid;
	}

	public String getEmail() {
		return email;
	}

	public String getPhoneNum() {
		return phoneNum;
	}
}
