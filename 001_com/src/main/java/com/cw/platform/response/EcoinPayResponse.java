/*
 * Reply to an E-coin payment, keeping the remaining balance as a string; a missing "balance" key
 * gives an empty string.
 */
package com.cw.platform.response;

import org.json.JSONObject;

/**
 * E币支付应答：支付后的E币余额
 */
public class EcoinPayResponse extends BaseResponse {
    private final String balance;

    public EcoinPayResponse(JSONObject data) {
        balance = data.optString("balance");
    }

    public String getBalance() {
        return balance;
    }
}
