/*
 * Stand-in for the channel platform SDK's login result (outside code): the player's openid and
 * token.
 */
package cn.mibetia.supersdk.open;

public class SuperLogin {

    private final String openid;
    private final String token;

    public SuperLogin(String openid, String token) {
        this.openid = openid;
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken() {
        return token;
    }
}
