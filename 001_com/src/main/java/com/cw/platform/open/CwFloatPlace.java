/*
 * Screen corner or edge midpoint where the floating ball first appears.
 */
package com.cw.platform.open;

/**
 * 悬浮球初始显示的位置
 */
public enum CwFloatPlace {
    left_top, left_mid, left_bottom, right_top, right_mid, right_bottom
}
