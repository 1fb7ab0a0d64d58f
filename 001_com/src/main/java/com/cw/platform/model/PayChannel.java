/*
 * Maps the pay type named in a server order reply onto a constant; parse matches names exactly and
 * is case-sensitive.
 */
package com.cw.platform.model;

/**
 * 服务器为订单答复的支付类型：卡类订单由神州付或易宝完成
 */
public enum PayChannel {
    shenzhoufu, yeepay, whyeepay,
    /** 本SDK不处理的其他支付类型 */
    other;

    /**
     * @return 名字对应的支付类型，未知的名字为other
     */
    public static PayChannel parse(String name) {
        // Any unmatched name, including null or "Yeepay" with a capital, falls through to other.
        for (PayChannel channel : values()) {
            if (channel.name().equals(name)) {
                return channel;
            }
        }
        return other;
    }
}
