/*
 * Stand-in for the unified SDK's order (outside code): what the game asks to buy; the price is
 * in cents.
 */
package com.tortatix.sdk.core.param;

public class OrderParams {

    private final int price;
    private final int serverId;
    private final String productName;
    private final int productCount;

    public OrderParams(int price, int serverId, String productName, int productCount) {
        this.price = price;
        this.serverId = serverId;
        this.productName = productName;
        this.productCount = productCount;
    }

    public int getPrice() {
        return price;
    }

    public int getServerId() {
        return serverId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductCount() {
        return productCount;
    }
}
