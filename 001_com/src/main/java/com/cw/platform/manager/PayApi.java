package com.cw.platform.manager;

import android.content.Context;

import com.cw.platform.callback.ResponseCallback;
import com.cw.platform.response.BaseResponse;
import com.cw.platform.response.LoginResponse;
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
        BaseResponse parse(JSONObject data) throws JSONException;
    }

    private static final Parser PLAIN_PARSER = new Parser() {
        @Override
        public BaseResponse parse(JSONObject data) {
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
        params.put("username", username);
        params.put("password", password);
        params.put("server_id", serverId);
        params.put("mode", String.valueOf(mode));
        post("login", params, loginParser(context), callback);
    }

    public static void loginWithIAround(Context context, String openId, String token, String serverId,
                                        int mode, ResponseCallback callback) {
        post("login/iaround", tokenParams(openId, token, serverId, mode), loginParser(context), callback);
    }

    public static void loginWithQQ(Context context, String openId, String token, String serverId,
                                   int mode, ResponseCallback callback) {
        post("login/qq", tokenParams(openId, token, serverId, mode), loginParser(context), callback);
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
                AccountManager.saveLoginInfo(context, login);
                return login;
            }
        };
    }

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
        final String url = AppConfig.serverUrl + path;
        HttpUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                BaseResponse response = null;
                int code;
                String msg;
                try {
                    JSONObject json = new JSONObject(HttpUtil.request(url, params));
                    code = json.optInt("code", ErrorMessages.ERROR_NETWORK);
                    msg = json.optString("msg");
                    if (code == 0) {
                        JSONObject data = json.optJSONObject("data");
                        response = parser.parse(data != null ? data : new JSONObject());
                    }
                } catch (IOException e) {
                    code = ErrorMessages.ERROR_NETWORK;
                    msg = "";
                } catch (JSONException e) {
                    code = ErrorMessages.ERROR_NETWORK;
                    msg = "";
                }
                final BaseResponse result = response;
                final int errorCode = code;
                final String errorMsg = msg;
                HttpUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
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
}
