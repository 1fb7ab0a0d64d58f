/*
 * Resolves layout and view ids from resource names at runtime, looking them up in the app's own
 * package; getIdentifier returns 0 when no resource of that name and type exists.
 */
package com.zenvono.pay.util;

import android.content.Context;

/**
 * 按名称查找资源编号
 */
public final class ResUtil {

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getViewId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
