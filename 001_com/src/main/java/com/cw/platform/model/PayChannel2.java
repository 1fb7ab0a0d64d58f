/*
 * Lists the payment channels offered in the pay center, each with the label shown in the list and
 * whether it is paid with a prepaid card number and password. Declaration order is the order
 * values() returns.
 */
package com.cw.platform.model;

/**
 * 玩家在支付中心选择的支付渠道
 */
public enum PayChannel2 {
    alipay("支付宝", false),
    tenpay("财付通", false),
    cmcc("移动充值卡", true),
    ctcc("电信充值卡", true),
    cucc("联通充值卡", true),
    jcard("骏网一卡通", true),
    unionpay("银联卡", false),
    savecard("储蓄卡", false),
    creditcard("信用卡", false),
    mycard("MyCard", false),
    mycardPayCard("MyCard点卡", false),
    msgPaycharge("短信支付", false),
    mo9("先玩后付", false),
    whalipay("支付宝(WH)", false),
    whtenpay("财付通(WH)", false),
    whcmcc("移动充值卡(WH)", true),
    whcucc("联通充值卡(WH)", true),
    whjcard("骏网一卡通(WH)", true),
    whunionpay("银联卡(WH)", false),
    whcreditcard("信用卡(WH)", false),
    alipaysdk("支付宝快捷支付", false),
    ppsavecard("储蓄卡(PP)", false),
    ppcreditcard("信用卡(PP)", false),
    manualcharge("人工充值", false),
    epay("E币支付", false);

    private final String label;
    /**
     * True for the seven card channels: cmcc, ctcc, cucc, jcard and their wh counterparts whcmcc,
     * whcucc and whjcard; every other channel is false.
     */
    private final boolean card;

    PayChannel2(String label, boolean card) {
        this.label = label;
        this.card = card;
    }

    /**
     * 列表中显示的名字
     */
    public String getLabel() {
        return label;
    }

    /**
     * 是否用充值卡（卡号和密码）支付
     */
    public boolean isCard() {
        return card;
    }
}
