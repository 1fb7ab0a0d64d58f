/*
 * Stand-in for the channel platform SDK's SuperPayListener (outside code): how the platform
 * answers.
 */
package cn.mibetia.supersdk.open;

public interface SuperPayListener {

    void onFail(String msg);

    void onComplete();

    void onCancel();
}
