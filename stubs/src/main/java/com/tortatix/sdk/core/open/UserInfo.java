/*
 * Stand-in for the unified SDK's role data (outside code): the game's zone and role.
 */
package com.tortatix.sdk.core.open;

public class UserInfo {

    private final int zoneId;
    private final String zoneName;
    private final String roleId;
    private final String roleName;
    private final String lv;

    public UserInfo(int zoneId, String zoneName, String roleId, String roleName, String lv) {
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.lv = lv;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getLv() {
        return lv;
    }
}
