package com.cw.platform.model;

/**
 * 订单的付款方式
 */
public enum PayMode {
    /** 用E币余额支付 */
    useecoin,
    /** 通过支付渠道付款 */
    recharge
}
