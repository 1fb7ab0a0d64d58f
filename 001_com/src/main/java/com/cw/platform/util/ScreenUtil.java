/*
 * Reads the screen size in pixels from the context's display metrics and checks whether a SIM card
 * is present through TelephonyManager.
 */
package com.cw.platform.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 屏幕和设备信息
 */
public class ScreenUtil {

	/**
	 * 屏幕宽度(px)
	 */
	public static int getWidth(Context context) {
		// Width and height follow the current orientation, so the two values swap when the device
		// rotates.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 屏幕高度(px)
	 */
	public static int getHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 是否插有SIM卡
	 */
	public static boolean hasSimCard(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int state = tm.getSimState();
		// Any state other than absent or unknown, such as PIN-locked, counts as a card being
		// present.
		return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
	}
}
