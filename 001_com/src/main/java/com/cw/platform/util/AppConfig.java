/*
 * Process-wide settings kept in public static fields that any code reads and writes directly.
 * Nothing here synchronizes them, and every value goes back to the default below when the process
 * restarts.
 */
package com.cw.platform.util;

import com.cw.platform.open.CwScreenOrientation;

/**
 * 平台运行时的设置
 */
public class AppConfig {
	// 游戏的屏幕方向
	public static CwScreenOrientation screenOrientation = CwScreenOrientation.landscape;
	// 平台初始化是否成功
	public static boolean initSuccess = false;
	// 悬浮窗由游戏手动显示
	public static boolean manualShowFloat = false;
	// 公告是否已读
	public static boolean noticeRead = false;
	// 游戏订单金额
	public static int gameBill = 0;
	// 刚注册、尚未保存的账号和密码
	public static String tempAccount = "";
	public static String tempPassword = "";
	// 平台服务器地址，由宿主设置
	public static String serverUrl = "";
}
