/*
 * Reply to placing an order: the order id and the pay type name chosen by the server, which
 * PayChannel.parse can map to a constant; missing keys give empty strings.
 */
package com.cw.platform.response;

import org.json.JSONObject;

/**
 * 下单应答：订单号与服务器为订单选定的支付类型
 */
public class PayResponse extends BaseResponse {
    private final String orderId;
    private final String payType;

    public PayResponse(JSONObject data) {
        orderId = data.optString("order_id");
        payType = data.optString("pay_type");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }
}
