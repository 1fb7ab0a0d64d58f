/*
 * Stores long values in the app's private shared preferences file; apply() writes in the
 * background, so the call returns before the disk write ends.
 */
package com.zenvono.pay.util;

import android.content.Context;

public final class PrefsUtil {
	private static final String NAME = "zenvono";

	public static void putLong(Context context, String key, long value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
	}
}
