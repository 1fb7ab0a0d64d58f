/*
 * Stand-in for the channel platform SDK's init settings (outside code).
 */
package cn.mibetia.supersdk.open;

public class InitInfo {

    String appId;
    String signKey;
    String packetid;
    int debugMode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setPacketid(String packetid) {
        this.packetid = packetid;
    }

    public void setDebugMode(int debugMode) {
        this.debugMode = debugMode;
    }
}
