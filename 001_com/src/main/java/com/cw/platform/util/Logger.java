/*
 * Passes info-level messages to android.util.Log under the given tag.
 */
package com.cw.platform.util;

import android.util.Log;

/**
 * 日志
 */
public class Logger {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
