/*
 * A PopupWindow whose stop() only dismisses it and adds no other behaviour.
 */
package com.cw.platform.util;

import android.widget.PopupWindow;

/**
 * 悬浮球旁的提示框
 */
public class HintPopup extends PopupWindow {

    /**
     * 收起提示框
     */
    public void stop() {
        dismiss();
    }
}
