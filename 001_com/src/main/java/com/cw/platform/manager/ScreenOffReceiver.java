/*
 * On the screen-off broadcast, has StateManager record the current login state; any other action
 * delivered to this receiver is ignored.
 */
package com.cw.platform.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录界面打开时屏幕关闭：记下当前的登录状态
 */
public class ScreenOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            StateManager.getInstance(context).updateState();
        }
    }
}
