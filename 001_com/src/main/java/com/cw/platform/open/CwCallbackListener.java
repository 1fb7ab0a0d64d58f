/*
 * Callback through which the platform reports a result code to the game.
 */
package com.cw.platform.open;

/**
 * 平台回调游戏的结果码
 */
public interface CwCallbackListener {
    void callback(int code);
}
