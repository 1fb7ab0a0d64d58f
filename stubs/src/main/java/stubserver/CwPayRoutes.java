/*
 * Stand-in for the cw platform's billing (what PayApi's createOrder, payWithEcoin and the
 * shenzhoufu / yeepay card payments call). Plain in-memory state: each account's E币 balance and
 * pay password (by uid), the orders, and the recharge cards that pay. Nothing is paid unless a
 * test's own call makes it so: E币 pays only from a balance put in BALANCES, a card only once
 * its number and password are put in PAYING_CARDS. Answers as CwRoutes: {"code":0,"msg":"","data":{...}}.
 */
package stubserver;

import static stubserver.CwRoutes.fail;
import static stubserver.CwRoutes.ok;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class CwPayRoutes {
    public static final int ERROR_CHANNEL = 2001;
    public static final int ERROR_ORDER = 2002;
    public static final int ERROR_PAY_PASSWORD = 2003;
    public static final int ERROR_BALANCE = 2004;
    public static final int ERROR_UNPAID = 2005;

    /** uid -> E币 balance */
    public static final Map<String, Integer> BALANCES = new ConcurrentHashMap<>();
    /** uid -> pay password */
    public static final Map<String, String> PAY_PASSWORDS = new ConcurrentHashMap<>();
    /** order id -> {uid, pay type, amount, "paid" or "unpaid"} */
    public static final Map<String, String[]> ORDERS = new ConcurrentHashMap<>();
    /** card number -> card password of the recharge cards that pay */
    public static final Map<String, String> PAYING_CARDS = new ConcurrentHashMap<>();

    /** the channels the platform takes orders for -> the pay type that completes them */
    private static final Map<String, String> PAY_TYPES = new HashMap<>();
    private static final AtomicInteger NEXT_ORDER = new AtomicInteger(1);

    static {
        for (String channel : new String[]{"cmcc", "ctcc", "cucc"}) {
            PAY_TYPES.put(channel, "shenzhoufu");
        }
        PAY_TYPES.put("jcard", "yeepay");
        for (String channel : new String[]{"whcmcc", "whcucc", "whjcard"}) {
            PAY_TYPES.put(channel, "whyeepay");
        }
        PAY_TYPES.put("epay", "epay");
        PAY_PASSWORDS.put(uid("player1"), "123456");
    }

    /** The uid CwRoutes gives the account at login. */
    public static String uid(String username) {
        return String.valueOf(Math.abs(username.hashCode()));
    }

    static void register(StubServer s) {
        s.route("/pay/order", (path, p) -> {
            String type = PAY_TYPES.get(p.getOrDefault("channel", ""));
            if (type == null) {
                return fail(ERROR_CHANNEL, "该支付方式暂未开通");
            }
            String id = "CW" + NEXT_ORDER.getAndIncrement();
            ORDERS.put(id, new String[]{p.get("uid"), type, p.get("amount"), "unpaid"});
            return ok("\"order_id\":\"" + id + "\",\"pay_type\":\"" + type + "\"");
        });
        s.route("/pay/ecoin", (path, p) -> {
            String uid = p.getOrDefault("uid", "");
            if (!p.getOrDefault("pay_password", "").equals(PAY_PASSWORDS.get(uid))) {
                return fail(ERROR_PAY_PASSWORD, "支付密码错误");
            }
            int balance = BALANCES.getOrDefault(uid, 0);
            if (!"1".equals(p.get("type"))) {
                // type 0: the whole balance goes to the bill, with no order
                BALANCES.put(uid, 0);
                return ok("\"balance\":\"0\"");
            }
            String[] order = order(p, uid, "epay");
            if (order == null) {
                return fail(ERROR_ORDER, "订单不存在");
            }
            int amount = Integer.parseInt(order[2]);
            if (balance < amount) {
                return fail(ERROR_BALANCE, "E币余额不足");
            }
            BALANCES.put(uid, balance - amount);
            order[3] = "paid";
            return ok("\"balance\":\"" + (balance - amount) + "\"");
        });
        s.route("/pay/shenzhoufu", (path, p) -> payByCard(p, "shenzhoufu"));
        s.route("/pay/yeepay", (path, p) -> payByCard(p, "yeepay"));
    }

    private static String payByCard(Map<String, String> p, String payType) {
        String[] order = order(p, p.getOrDefault("uid", ""), payType);
        if (order == null) {
            return fail(ERROR_ORDER, "订单不存在");
        }
        String password = PAYING_CARDS.get(p.getOrDefault("card_number", ""));
        if (password == null || !password.equals(p.get("card_password"))) {
            return fail(ERROR_UNPAID, "充值卡支付未成功");
        }
        order[3] = "paid";
        return ok("");
    }

    /** The unpaid order of this account that the pay type completes (yeepay also takes whyeepay), or null. */
    private static String[] order(Map<String, String> p, String uid, String payType) {
        String[] order = ORDERS.get(p.getOrDefault("order_id", ""));
        return order != null && uid.equals(order[0]) && order[3].equals("unpaid")
                && (order[1].equals(payType) || order[1].equals("wh" + payType)) ? order : null;
    }
}
