/*
 * Stand-in for the channel platform SDK's order (outside code): the price is in yuan;
 * setCutsomInfo is spelled as the platform spells it.
 */
package cn.mibetia.supersdk.open;

public class PayInfo {

    int price;
    String serverId;
    String productName;
    int productNumber;
    String customInfo;

    public void setPrice(int price) {
        this.price = price;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setCutsomInfo(String customInfo) {
        this.customInfo = customInfo;
    }
}
