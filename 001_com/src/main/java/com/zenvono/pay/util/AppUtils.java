/*
 * Static helpers for the screens: phone and email format checks that match the whole string
 * against a regex, clipboard copy, text colouring, a connectivity check and launching the package
 * installer.
 */
package com.zenvono.pay.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.File;
import java.util.regex.Pattern;

public final class AppUtils {
	/**
	 * The second digit must be 3 to 9: 13812345678 passes, while 12812345678 and 138123456789
	 * fail.
	 */
	private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
	private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

	/** 大陆手机号：1 开头的 11 位数字 */
	public static boolean isPhoneNumber(String text) {
		return PHONE.matcher(text).matches();
	}

	public static boolean isEmail(String text) {
		return EMAIL.matcher(text).matches();
	}

	public static void copyToClipboard(String text, Context context) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	/** 给 text 的 [start, end) 着色 */
	public static CharSequence colorText(String text, int color, int start, int end) {
		SpannableString span = new SpannableString(text);
		// start and end must lie within text, otherwise setSpan throws IndexOutOfBoundsException.
		span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when the service is absent or there is no active network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 打开系统安装界面 */
	public static void installApk(Context context, File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// Needed because context may be a non-activity context, which cannot start an activity
		// without a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
