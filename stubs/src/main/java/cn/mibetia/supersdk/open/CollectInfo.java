/*
 * Stand-in for the channel platform SDK's role data report (outside code).
 */
package cn.mibetia.supersdk.open;

public class CollectInfo {

    final int type;
    final String zoneId;
    final String zoneName;
    final String roleId;
    final String roleName;
    final int level;
    final String ext;

    public CollectInfo(int type, String zoneId, String zoneName, String roleId, String roleName, int level,
            String ext) {
        this.type = type;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.level = level;
        this.ext = ext;
    }
}
