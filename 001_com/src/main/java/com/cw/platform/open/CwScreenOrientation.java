/*
 * Screen orientation the game runs in: landscape or portrait.
 */
package com.cw.platform.open;

/**
 * 游戏的屏幕方向
 */
public enum CwScreenOrientation {
	landscape, portrait
}
