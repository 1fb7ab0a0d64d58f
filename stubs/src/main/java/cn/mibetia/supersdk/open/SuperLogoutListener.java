/*
 * Stand-in for the channel platform SDK's SuperLogoutListener (outside code): how the platform
 * answers.
 */
package cn.mibetia.supersdk.open;

public interface SuperLogoutListener {

    void onGamePopExitDialog();

    void onGameExit();
}
