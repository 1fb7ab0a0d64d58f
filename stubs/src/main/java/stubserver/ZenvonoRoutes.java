/*
 * Stand-in for the zenvono user centre (register by phone or email, verification codes, unbinding
 * a phone or email, a new password sent to the bound phone or email) and for the Weibo short-URL
 * API that AFShare calls at its fixed address (reached through useAsProxy). Plain in-memory
 * state: the account table and the codes and passwords sent.
 * Answers {"code":0,"msg":...} on success and another code with the reason otherwise.
 */
package stubserver;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class ZenvonoRoutes {

    /** One user-centre account. */
    public static final class Account {
        public String uid;
        public String pwd;
        public String email = "";
        public String phone = "";
    }

    /** uid -> account. */
    public static final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** phone or email -> the last code sent to it (what the user reads in the SMS or mail). */
    public static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** phone or email -> the last new password sent to it (phone registration, find password). */
    public static final Map<String, String> sentPasswords = new ConcurrentHashMap<>();
    /** short URL -> the long URL it stands for. */
    public static final Map<String, String> shortUrls = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    static void register(StubServer s) {
        s.route("/uc/register", (path, p) -> addAccount(p.get("uid"), p.get("pwd")));
        s.route("/uc/phone/register", (path, p) -> addAccount(p.get("uid"), code()));
        s.route("/uc/authCode3", (path, p) -> sendCode(p.get("uid"), p.get("account")));
        s.route("/uc/unbind/email", (path, p) -> unbind(p));
        s.route("/uc/unbind/phone", (path, p) -> unbind(p));
        s.route("/uc/findpass", (path, p) -> findPassword(p.get("account")));
        s.route("/short_url/shorten.json", (path, p) -> shorten(p.get("url_long")));
    }

    /** Adds an account (tests and the example seed the logged-in user with it). */
    public static Account put(String uid, String pwd, String email, String phone) {
        Account account = new Account();
        account.uid = uid;
        account.pwd = pwd;
        account.email = email;
        account.phone = phone;
        accounts.put(uid, account);
        return account;
    }

    private static String addAccount(String uid, String pwd) {
        if (accounts.containsKey(uid)) {
            return answer(1, "账号已存在");
        }
        boolean phone = !uid.contains("@");
        put(uid, pwd, phone ? "" : uid, phone ? uid : "");
        if (phone) {
            sentPasswords.put(uid, pwd);
        }
        return answer(0, phone ? "注册成功，密码已通过短信发送" : "注册成功");
    }

    private static String sendCode(String uid, String target) {
        Account account = accounts.get(uid);
        if (account == null || !(target.equals(account.email) || target.equals(account.phone))) {
            return answer(2, "账号未绑定" + target);
        }
        sentCodes.put(target, code());
        return answer(0, "验证码已发送");
    }

    private static String unbind(Map<String, String> p) {
        Account account = accounts.get(p.get("uid"));
        String target = p.get("account");
        if (account == null || !p.get("code").equals(sentCodes.get(target))) {
            return answer(3, "验证码错误");
        }
        String username = p.get("username");
        if (!username.isEmpty()) {
            if (accounts.containsKey(username)) {
                return answer(1, "账号已存在");
            }
            accounts.remove(account.uid);
            account.uid = username;
            accounts.put(username, account);
        }
        if (target.equals(account.email)) {
            account.email = "";
        } else if (target.equals(account.phone)) {
            account.phone = "";
        }
        sentCodes.remove(target);
        return answer(0, "解绑成功");
    }

    /** Sets a new password on the account bound to this phone or email and "sends" it there. */
    private static String findPassword(String target) {
        for (Account account : accounts.values()) {
            if (!target.isEmpty() && (target.equals(account.email) || target.equals(account.phone))) {
                account.pwd = code();
                sentPasswords.put(target, account.pwd);
                return answer(0, "新密码已发送到" + target);
            }
        }
        return answer(3, "账号不存在");
    }

    private static String shorten(String longUrl) {
        String shortUrl = "http://t.cn/" + Integer.toString(longUrl.hashCode() & 0x7fffffff, 36);
        shortUrls.put(shortUrl, longUrl);
        return "[{\"url_short\":\"" + shortUrl + "\",\"url_long\":\"" + longUrl + "\",\"type\":0}]";
    }

    private static String code() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    static String answer(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + ZenvonoGiftRoutes.q(msg) + "}";
    }
}
