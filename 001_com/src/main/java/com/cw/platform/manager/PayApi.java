/*
 * Client for the platform server. Each public method builds a parameter map, picks a Parser and
 * hands both to post. post sends the request on a background thread, parses the reply there, and
 * calls back on the main thread. The settings and login parsers also store their result in
 * AccountManager before the callback runs.
 */
package com.cw.platform.manager;

import android.content.Context;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.model.PayChannel2;
import com.cw.platform.model.PayMode;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.EcoinPayResponse;
import com.cw.platform.response.LoginResponse;
import com.cw.platform.response.PayResponse;
import com.cw.platform.response.ResetCodeResponse;
import com.cw.platform.util.AppConfig;
import com.cw.platform.util.ErrorMessages;
import com.cw.platform.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 平台服务器接口。请求在后台线程进行，结果在主线程回调：
 * 应答 {"code":0,"msg":"","data":{...}} 中code为0时onSuccess(解析的data)，否则onFail(code, msg)；
 * 网络不通或应答无法解析时onFail(ErrorMessages.ERROR_NETWORK, "")。
 */
public final class PayApi {

    /**
     * 把应答的data解析为应答对象（在后台线程执行）
     */
    interface Parser {
        /**
         * Runs only when the reply's code is 0. The object it returns goes to onSuccess, and a
         * JSONException it throws turns into ERROR_NETWORK.
         */
        BaseResponse parse(JSONObject data) throws JSONException;
    }

    private static final Parser PLAIN_PARSER = new Parser() {
        @Override
        public BaseResponse parse(JSONObject data) {
            // For endpoints whose success carries no data; the reply's data is ignored.
            return new BaseResponse();
        }
    };

    private PayApi() {
    }

    /**
     * 读取平台设置（客服电话、账号文件密钥、服务器列表、分享开关）并保存到AccountManager
     */
    public static void loadSettings(Context context, ResponseCallback callback) {
        post("settings", new HashMap<String, String>(), new Parser() {
            @Override
            public BaseResponse parse(JSONObject data) {
                // Saved on the background thread before the callback is posted, so onSuccess
                // already sees the new settings through AccountManager.
                AccountManager.Config config = new AccountManager.Config(data);
                AccountManager.saveConfig(config);
                return config;
            }
        }, callback);
    }

    /**
     * 账号登录
     *
     * @param mode 1 玩家输入登录，0 自动登录
     */
    public static void login(Context context, String username, String password, String serverId,
                             int mode, ResponseCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // Parameters are kept in a HashMap, so their order in the request is not fixed.
        params.put("username", username);
        params.put("password", password);
        params.put("server_id", serverId);
        // mode is sent as its decimal text, "1" or "0".
        params.put("mode", String.valueOf(mode));
        post("login", params, loginParser(context), callback);
    }

    public static void loginWithIAround(Context context, String openId, String token, String serverId,
                                        int mode, ResponseCallback callback) {
        // Same flow as the account login, but identified by openid and token; the reply is saved
        // as the current login.
        post("login/iaround", tokenParams(openId, token, serverId, mode), loginParser(context), callback);
    }

    public static void loginWithQQ(Context context, String openId, String token, String serverId,
                                   int mode, ResponseCallback callback) {
        // Differs from loginWithIAround only in the path.
        post("login/qq", tokenParams(openId, token, serverId, mode), loginParser(context), callback);
    }

    /**
     * 注册账号，成功时同登录（保存并回调LoginResponse）
     */
    public static void register(Context context, String username, String password,
                                ResponseCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        // No server_id or mode is sent; a success is stored as the current login, just as a login
        // is.
        post("register", params, loginParser(context), callback);
    }

    /**
     * 请平台发送找回密码的验证码，成功时回调ResetCodeResponse（验证码所属的账号及其邮箱）
     *
     * @param way     "phone" 发到绑定的手机，"mail" 发到邮箱
     * @param address 手机号码或邮箱
     */
    public static void sendResetCode(Context context, String way, String address,
                                     ResponseCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The way string is the parameter name, so a phone request posts phone=number and a mail
        // request posts mail=address.
        params.put(way, address);
        post("password/code", params, new Parser() {
            @Override
            public BaseResponse parse(JSONObject data) {
                return new ResetCodeResponse(data);
            }
        }, callback);
    }

    /**
     * 用邮件验证码重置密码
     */
    public static void resetPasswordByMail(Context context, String username, String mail,
                                           String validateCode, String newPassword,
                                           ResponseCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("mail", mail);
        params.put("code", validateCode);
        params.put("password", newPassword);
        // Success carries no data, so the callback gets a plain BaseResponse.
        post("password/mail_reset", params, PLAIN_PARSER, callback);
    }

    /**
     * 解析登录应答并保存为当前登录
     */
    private static Parser loginParser(final Context context) {
        return new Parser() {
            @Override
            public BaseResponse parse(JSONObject data) {
                LoginResponse login = new LoginResponse(data);
                // Stored before onSuccess is posted, so callers reading AccountManager in
                // onSuccess see this login.
                AccountManager.saveLoginInfo(context, login);
                return login;
            }
        };
    }

    /**
     * Shared by the openid logins: openid, token, server_id and mode as text.
     */
    private static Map<String, String> tokenParams(String openId, String token, String serverId, int mode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", openId);
        params.put("token", token);
        params.put("server_id", serverId);
        params.put("mode", String.valueOf(mode));
        return params;
    }

    /**
     * 向AppConfig.serverUrl + path提交params，解析应答并在主线程回调
     */
    static void post(final String path, final Map<String, String> params, final Parser parser,
                     final ResponseCallback callback) {
        // The path is appended to AppConfig.serverUrl with nothing between them.
        final String url = AppConfig.serverUrl + path;
        // Nothing blocks the caller; post returns at once and the callback comes later on the main
        // thread.
        HttpUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // response stays null on every failure path, and the main-thread runnable uses
                // that null to choose onFail.
                BaseResponse response = null;
                int code;
                String msg;
                try {
                    JSONObject json = new JSONObject(HttpUtil.request(url, params));
                    // A reply with no code reads as ERROR_NETWORK. For example,
                    // {"code":0,"data":{...}} is parsed, while {"code":3,"msg":"x"} gives
                    // onFail(3, "x").
                    code = json.optInt("code", ErrorMessages.ERROR_NETWORK);
                    msg = json.optString("msg");
                    if (code == 0) {
                        JSONObject data = json.optJSONObject("data");
                        // A success reply without data still reaches the parser, as an empty
                        // object.
                        response = parser.parse(data != null ? data : new JSONObject());
                    }
                } catch (IOException e) {
                    // IOException from the request and JSONException from the reply or the parser
                    // both end here as ERROR_NETWORK with an empty message. Any server msg read
                    // before a parser failure is dropped.
                    code = ErrorMessages.ERROR_NETWORK;
                    msg = "";
                } catch (JSONException e) {
                    code = ErrorMessages.ERROR_NETWORK;
                    msg = "";
                }
                // Copies into final locals so the inner Runnable can capture them.
                final BaseResponse result = response;
                final int errorCode = code;
                final String errorMsg = msg;
                // Only the callback runs on the main thread; network, JSON parsing and parser side
                // effects all happen before this, in the background.
                HttpUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // A parser returning null would send onFail with code 0; the parsers here
                        // never return null.
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(errorCode, errorMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 下单，成功时回调PayResponse（订单号与支付类型）
     *
     * @param amount 订单金额（元）
     * @param ecoin  得到的E币
     */
    public static void createOrder(Context context, String uid, String token, PayChannel2 channel,
                                   PayMode mode, String subject, String serverId, String amount,
                                   String ecoin, String roleId, String roleName, String customInfo,
                                   ResponseCallback callback) {
        // userParams starts the map with uid and token, which every order and payment request
        // carries.
        Map<String, String> params = userParams(uid, token);
        // Channel and mode are sent by their enum constant names.
        params.put("channel", channel.name());
        params.put("mode", mode.name());
        params.put("subject", subject);
        params.put("server_id", serverId);
        params.put("amount", amount);
        params.put("ecoin", ecoin);
        params.put("role_id", roleId);
        params.put("role_name", roleName);
        params.put("custom_info", customInfo);
        // PayResponse carries the order number and pay type, which PayCenterOrderCallback uses to
        // pick the card payment.
        post("pay/order", params, new Parser() {
            @Override
            public BaseResponse parse(JSONObject data) {
                return new PayResponse(data);
            }
        }, callback);
    }

    /**
     * 用E币支付，成功时回调EcoinPayResponse（支付后的余额）
     *
     * @param type 1 支付订单orderId，0 不下单、扣除E币余额
     */
    public static void payWithEcoin(Context context, String uid, String token, int type,
                                    String orderId, String payPassword, ResponseCallback callback) {
        Map<String, String> params = userParams(uid, token);
        // type is sent as "1" or "0" text, and order_id is added whichever type is given.
        params.put("type", String.valueOf(type));
        params.put("order_id", orderId);
        params.put("pay_password", payPassword);
        post("pay/ecoin", params, new Parser() {
            @Override
            public BaseResponse parse(JSONObject data) {
                return new EcoinPayResponse(data);
            }
        }, callback);
    }

    /**
     * 用充值卡经神州付支付订单，卡支付成功时onSuccess
     */
    public static void payByShenzhoufu(Context context, String uid, String token, String orderId,
                                       String cardNumber, String cardPassword,
                                       ResponseCallback callback) {
        // Shares the card parameters with payByYeepay; only the path differs.
        post("pay/shenzhoufu", cardParams(uid, token, orderId, cardNumber, cardPassword),
                PLAIN_PARSER, callback);
    }

    /**
     * 用充值卡经易宝支付订单，卡支付成功时onSuccess
     */
    public static void payByYeepay(Context context, String uid, String token, String orderId,
                                   String cardNumber, String cardPassword, ResponseCallback callback) {
        post("pay/yeepay", cardParams(uid, token, orderId, cardNumber, cardPassword), PLAIN_PARSER,
                callback);
    }

    /**
     * Card payments add the order id, card number and card password to the user parameters.
     */
    private static Map<String, String> cardParams(String uid, String token, String orderId,
                                                  String cardNumber, String cardPassword) {
        Map<String, String> params = userParams(uid, token);
        params.put("order_id", orderId);
        params.put("card_number", cardNumber);
        params.put("card_password", cardPassword);
        return params;
    }

    private static Map<String, String> userParams(String uid, String token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("token", token);
        return params;
    }

    /**
     * 统计：uid在from处的一次使用
     */
    public static void sendStatisticsInfo(Context context, String uid, String from, ResponseCallback callback) {
        // Sent without a token, unlike the pay requests.
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("from", from);
        post("statistics", params, PLAIN_PARSER, callback);
    }
}
