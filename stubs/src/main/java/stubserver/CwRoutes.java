/*
 * Stand-in for the cw platform server (what com.cw.platform.manager.PayApi calls) and for the
 * three login providers the SDK checks tokens with (iAround, Weibo, QQ): their authorization page
 * and user-info API. Plain in-memory state: an account table (username -> password, mail), the
 * bound phones, the reset codes sent (a real server mails or texts them), and the provider tokens
 * issued. Platform answers are JSON {"code":0,"msg":"","data":{...}}; a wrong password answers
 * code 1001 (the client's input error).
 */
package stubserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

public class CwRoutes {
    public static final int ERROR_INPUT = 1001;
    public static final int ERROR_TOKEN = 1002;
    public static final int ERROR_MAIL_CODE = 1003;
    public static final int ERROR_NAME_TAKEN = 1004;
    public static final int ERROR_NO_ACCOUNT = 1005;

    /** username -> {password, mail} */
    public static final Map<String, String[]> ACCOUNTS = new ConcurrentHashMap<>();
    /** username -> the code mailed to the account's mail (or texted to its bound phone) */
    public static final Map<String, String> MAIL_CODES = new ConcurrentHashMap<>();
    /** bound phone -> username */
    public static final Map<String, String> PHONES = new ConcurrentHashMap<>();
    /** provider token -> "provider:user id" */
    public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static {
        ACCOUNTS.put("player1", new String[]{"secret1", "player1@example.com"});
        PHONES.put("13800138000", "player1");
    }

    static void register(StubServer s) {
        s.route("/settings", (path, p) -> ok("\"service_phone\":\"400-800-1234\",\"key\":\"cwkey123\","
                + "\"share\":true,\"servers\":[{\"id\":\"1\"},{\"id\":\"2\",\"default\":true}]"));
        s.route("/login", (path, p) -> {
            String[] account = ACCOUNTS.get(p.getOrDefault("username", ""));
            if (account != null && account[0].equals(p.get("password"))) {
                return login(p.get("username"), p.get("username"), "chuangwan");
            }
            if (("weibo:" + p.get("username")).equals(TOKENS.get(p.getOrDefault("password", "")))) {
                return login("weibo_" + p.get("username"), p.get("username"), "weibo");
            }
            return fail(ERROR_INPUT, "账号或密码错误");
        });
        s.route("/register", (path, p) -> {
            String username = p.getOrDefault("username", "");
            if (ACCOUNTS.putIfAbsent(username, new String[]{p.get("password"), ""}) != null) {
                return fail(ERROR_NAME_TAKEN, "该账号已被注册");
            }
            return login(username, username, "chuangwan");
        });
        s.route("/login/iaround", (path, p) -> tokenLogin("iaround", p));
        s.route("/login/qq", (path, p) -> tokenLogin("qq", p));
        s.route("/password/code", (path, p) -> {
            String username = PHONES.get(p.getOrDefault("phone", ""));
            for (Map.Entry<String, String[]> e : ACCOUNTS.entrySet()) {
                if (e.getValue()[1].equals(p.get("mail"))) {
                    username = e.getKey();
                }
            }
            if (username == null) {
                return fail(ERROR_NO_ACCOUNT, "该手机号码或邮箱未绑定账号");
            }
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(10000, 100000));
            MAIL_CODES.put(username, code);
            return ok("\"username\":\"" + username + "\",\"mail\":\"" + ACCOUNTS.get(username)[1] + "\"");
        });
        s.route("/password/mail_reset", (path, p) -> {
            String username = p.getOrDefault("username", "");
            String[] account = ACCOUNTS.get(username);
            if (account == null || !account[1].equals(p.get("mail"))
                    || !p.getOrDefault("code", "").equals(MAIL_CODES.get(username))) {
                return fail(ERROR_MAIL_CODE, "");
            }
            MAIL_CODES.remove(username);
            ACCOUNTS.put(username, new String[]{p.get("password"), account[1]});
            return ok("");
        });

        // the providers: authorization page (its links redirect back with a token) and user info
        s.route("/iaround/oauth2/authorize", (path, p) -> authorizePage("iaround", "openid", p));
        s.route("/weibo/oauth2/authorize", (path, p) -> authorizePage("weibo", "uid", p));
        s.route("/qq/oauth2.0/authorize", (path, p) -> authorizePage("qq", "openid", p));
        s.route("/iaround/user/info", (path, p) -> {
            String user = user("iaround", p.get("access_token"));
            return user == null ? "{\"error_code\":200006,\"error\":\"invalid_token\"}"
                    : "{\"openid\":\"" + user + "\",\"nickname\":\"遇见玩家\"}";
        });
        s.route("/weibo/2/users/show.json", (path, p) -> {
            String user = user("weibo", p.get("access_token"));
            return user == null || !user.equals(p.get("uid"))
                    ? "{\"error\":\"invalid_access_token\",\"error_code\":21332}"
                    : "{\"id\":" + user + ",\"screen_name\":\"微博玩家\"}";
        });
        s.route("/qq/user/get_user_info", (path, p) -> {
            String user = user("qq", p.get("access_token"));
            return user == null || !user.equals(p.get("openid"))
                    ? "{\"ret\":100016,\"msg\":\"access token check failed\"}"
                    : "{\"ret\":0,\"nickname\":\"QQ玩家\"}";
        });
    }

    private static String tokenLogin(String provider, Map<String, String> p) {
        String user = user(provider, p.get("token"));
        if (user == null || !user.equals(p.get("openid"))) {
            return fail(ERROR_TOKEN, "");
        }
        return login(provider + "_" + user, user, provider);
    }

    /** The user id the provider issued this token to, or null. */
    private static String user(String provider, String token) {
        String owner = token == null ? null : TOKENS.get(token);
        return owner != null && owner.startsWith(provider + ":")
                ? owner.substring(provider.length() + 1) : null;
    }

    /**
     * The token is issued for a fixed user as soon as the page is served, with no sign-in and
     * whatever redirect_uri is given. The real providers' authorization pages differ: they ask the
     * user to sign in, grant the token to that user's own account only on consent, and send it
     * back only to a redirect address registered for the app.
     */
    private static String authorizePage(String provider, String idName, Map<String, String> p) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String user = provider.equals("weibo") ? "20001" : provider.toUpperCase() + "20001";
        TOKENS.put(token, provider + ":" + user);
        String back = p.getOrDefault("redirect_uri", "");
        return "<html><body><h3>" + provider + " 授权登录</h3>"
                + "<a id=\"allow\" href=\"" + back + "#access_token=" + token + "&expires_in=86400&"
                + idName + "=" + user + "\">授权</a> "
                + "<a id=\"deny\" href=\"" + back + "#error=access_denied&error_description=cancelled\">取消</a>"
                + "</body></html>";
    }

    private static String login(String username, String openId, String type) {
        String id = UUID.randomUUID().toString().replace("-", "");
        return ok("\"uid\":\"" + CwPayRoutes.uid(username) + "\",\"openid\":\"" + openId
                + "\",\"token\":\"" + id + "\",\"sessionid\":\"s" + id + "\",\"username\":\"" + username
                + "\",\"msgnum\":0,\"bound\":false,\"login_type\":\"" + type + "\",\"balance\":\""
                + CwPayRoutes.BALANCES.getOrDefault(CwPayRoutes.uid(username), 0) + "\"");
    }

    static String ok(String data) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{" + data + "}}";
    }

    static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
    }
}
