/*
 * Stand-in for the unified SDK's channel interface (outside code): the calls the game makes on
 * the channel plug-in directly, each answering through a CompleteCallBack.
 */
package com.tortatix.sdk.core.open;

import android.view.KeyEvent;

public interface SDKInterface {

    enum UserInfoType {
        LOGIN, CREATE_ROLE, LEVEL_UP
    }

    interface CompleteCallBack {
        void onComplete();
    }

    void submitUserInfo(UserInfoType userInfoType, UserInfo userInfo, CompleteCallBack completeCallBack);

    boolean onKeyDown(int actionCode, KeyEvent action, CompleteCallBack completeCallBack);

    int getChannelId();

    String getChannelName();

    void onCreate(CompleteCallBack completeCallBack);

    void onResume(CompleteCallBack completeCallBack);

    void onPause(CompleteCallBack completeCallBack);

    void onStart(CompleteCallBack completeCallBack);

    void onRestart(CompleteCallBack completeCallBack);

    void onStop(CompleteCallBack completeCallBack);

    void onDestroy(CompleteCallBack completeCallBack);
}
