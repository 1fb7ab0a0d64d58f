/*
 * Stand-in for the channel platform SDK's SuperInitListener (outside code): how the platform
 * answers.
 */
package cn.mibetia.supersdk.open;

public interface SuperInitListener {

    void onSuccess();

    void onFail(String msg);
}
