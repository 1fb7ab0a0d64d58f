/*
 * Converts dp to pixels, rounding to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
 */
package com.zenvono.pay.util;

import android.content.Context;

public final class DensityUtils {
	/** 本机 MAC 地址，ZenvoNoPaySDK.init 时读取 */
	public static String macAddress = "";

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
