/*
 * Public, mutable static URLs for the user centre, the protocol page, sharing and downloads. The
 * getters return the current field values, so a change made at startup is seen by every later
 * call.
 */
package com.zenvono.pay;

/**
 * SDK 的地址设置（用户中心、协议、分享、下载），游戏可在启动时修改
 */
public final class Config {
	/** 用户中心服务地址，RequestBuilder 在其后拼接服务路径 */
	public static String baseUrl = "http://uc.zenvono.example/";
	public static String protocolUrl = "http://uc.zenvono.example/protocol.html";
	public static String defaultShareUrl = "http://www.zenvono.example/download";
	/**
	 * shareUrl starts out equal to defaultShareUrl, which keeps that starting value so shareUrl
	 * can be reset to it.
	 */
	public static String shareUrl = defaultShareUrl;
	public static String downloadUrl = "http://www.zenvono.example/download/sdk.apk";

	public static String getProtocolUrl() {
		return protocolUrl;
	}

	public static String getShareUrl() {
		return shareUrl;
	}

	public static String getDownloadUrl() {
		return downloadUrl;
	}
}
