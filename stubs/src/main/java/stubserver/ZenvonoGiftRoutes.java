/*
 * Stand-in for the zenvono user centre's login and the zenvono gift API, with a small file to
 * download (the client the login screen offers). Login checks the password against the user
 * centre's account table (ZenvonoRoutes.accounts). Plain in-memory state, fresh for each server:
 * the gift table and the codes handed out.
 * The gift routes sit at the fixed gift host's paths (reached through useAsProxy()).
 */
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ZenvonoGiftRoutes {

    public static final String DOWNLOAD_PATH = "/download/sdk.apk";
    /** The one app the gift API knows. */
    public static final String APP_ID = "10001";
    public static final String APP_SECRET = "gift-app-secret";

    /** uid -> the user-centre number given at its first login */
    static final Map<String, String> ucids = new HashMap<>();
    /** {giftId, title, content, totalCount, remainCount, expireTime} */
    static final List<String[]> gifts = new ArrayList<>();
    /** ucid + "/" + giftId -> code */
    static final Map<String, String> taken = new HashMap<>();
    /** The next this many logins answer code 1 (server busy). */
    public static int busyLogins;

    private ZenvonoGiftRoutes() {
    }

    public static void addGift(String id, String title, String content, int total, int remain, long expireTime) {
        gifts.add(new String[] {id, title, content, String.valueOf(total), String.valueOf(remain),
                String.valueOf(expireTime)});
    }

    static void register(StubServer s) {
        ucids.clear();
        gifts.clear();
        taken.clear();
        busyLogins = 0;
        s.route("/uc/login", (path, p) -> login(p.get("username"), p.get("password")));
        s.route("/cloud/sdk/game_gift_list", (path, p) -> list(Integer.parseInt(p.get("page"))));
        s.route("/cloud/sdk/game_gift_get", (path, p) -> get(p));
        s.route(DOWNLOAD_PATH, (path, p) -> "stand-in client package");
    }

    private static String login(String name, String password) {
        if (busyLogins > 0) {
            busyLogins--;
            return ZenvonoRoutes.answer(1, "服务器繁忙");
        }
        ZenvonoRoutes.Account account = ZenvonoRoutes.accounts.get(name);
        if (account == null) {
            return ZenvonoRoutes.answer(3, "账号不存在");
        }
        if (!account.pwd.equals(password)) {
            return ZenvonoRoutes.answer(2, "密码错误");
        }
        ucids.putIfAbsent(name, String.valueOf(1000 + ucids.size()));
        return ZenvonoRoutes.answer(23, "{" + q("uid") + ":" + q(name) + "," + q("pwd") + ":" + q(password) + ","
                + q("uuid") + ":" + q("uuid-" + name) + "," + q("ucid") + ":" + q(ucids.get(name)) + ","
                + q("email") + ":" + q(account.email) + "," + q("phone") + ":" + q(account.phone) + "}");
    }

    /** Ten gifts a page; the client URL-decodes the answer. */
    private static String list(int page) {
        StringBuilder sb = new StringBuilder();
        for (int i = (page - 1) * 10; i < Math.min(page * 10, gifts.size()); i++) {
            String[] g = gifts.get(i);
            sb.append(sb.length() == 0 ? "" : ",").append("{").append(q("giftId")).append(":").append(q(g[0]))
                    .append(",").append(q("title")).append(":").append(q(g[1]))
                    .append(",").append(q("content")).append(":").append(q(g[2]))
                    .append(",").append(q("totalCount")).append(":").append(g[3])
                    .append(",").append(q("remainCount")).append(":").append(g[4])
                    .append(",").append(q("expireTime")).append(":").append(g[5]).append("}");
        }
        String json = "{\"data\":{\"totalPages\":" + (gifts.size() + 9) / 10 + ",\"gifts\":[" + sb + "]}}";
        return URLEncoder.encode(json, StandardCharsets.UTF_8);
    }

    private static String get(Map<String, String> p) throws Exception {
        TreeMap<String, String> sorted = new TreeMap<>(p);
        String sign = sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append("=").append(e.getValue());
        }
        if (!APP_ID.equals(p.get("appid")) || !md5(sb + APP_SECRET).equals(sign)) {
            return status(2, q("签名错误"), q(""));
        }
        String key = p.get("uid") + "/" + p.get("gift_id");
        if (taken.containsKey(key)) {
            return status(0, q("你已领取过"), q("{\"code\":" + q(taken.get(key)) + "}"));
        }
        for (String[] g : gifts) {
            if (g[0].equals(p.get("gift_id")) && Integer.parseInt(g[4]) > 0) {
                g[4] = String.valueOf(Integer.parseInt(g[4]) - 1);
                taken.put(key, "LB" + g[0] + "X" + (1000 + taken.size()));
                return status(1, q("领取成功"), q(taken.get(key)));
            }
        }
        return status(0, q("礼包已发完"), q(""));
    }

    private static String status(int status, String info, String data) {
        return "{\"status\":" + status + ",\"info\":" + info + ",\"data\":" + data + "}";
    }

    /** The text as a JSON string. */
    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
