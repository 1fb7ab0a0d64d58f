/*
 * Holds the JSON key names code and msg for fields in user-centre responses.
 */
package com.zenvono.pay;

/**
 * 用户中心应答中的键
 */
public final class KeyConstants {
	public static final String KEY_CODE = "code";
	public static final String KEY_MESSAGE = "msg";
}
