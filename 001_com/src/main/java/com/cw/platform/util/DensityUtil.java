/*
 * Converts dip values to pixels using the display density of the given context.
 */
package com.cw.platform.util;

import android.content.Context;

/**
 * dip与px的转换
 */
public class DensityUtil {

	/**
	 * dip转px(四舍五入)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 gives 4.5, which
		// becomes 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
