/*
 * Stand-in for the channel platform SDK's role data kinds (outside code).
 */
package cn.mibetia.supersdk.open;

public enum SuperCollectRoleData {
    loginRole(1), createRole(2);

    private final int type;

    SuperCollectRoleData(int type) {
        this.type = type;
    }

    public static int getCollectRoleDataType(SuperCollectRoleData data) {
        return data.type;
    }
}
