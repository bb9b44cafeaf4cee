/*
 * A mutable order holder that the game fills through setters and the pay path reads. isValid is
 * the only check the class makes, and it covers just the order ID, the product ID and the price;
 * every other field may stay null.
 */
package com.fast.mixsdk.model.pay;

import org.json.JSONObject;

/**
 * One order as the game fills it; price is in fen.
 */
public class FastPayParams {

    private String orderID;
    private String productId;
    private String productName;
    /**
     * Whole fen as an int: 6.00 yuan is 600, and isValid rejects 0 and negative values.
     */
    private int price;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String vip;
    /**
     * Starts as an empty JSONObject, so getExtension returns non-null by default; setExtension can
     * still replace it with null.
     */
    private JSONObject extension = new JSONObject();

    /**
     * 订单号、商品ID与正数金额缺一不可
     */
    public boolean isValid() {
        // Example: orderID "A1", productId "p" and price 600 pass. The same values with price 0,
        // or with an empty orderID, fail. A null string and an empty string are treated alike.
        return orderID != null && !orderID.isEmpty() && productId != null && !productId.isEmpty() && price > 0;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public JSONObject getExtension() {
        return extension;
    }

    public void setExtension(JSONObject extension) {
        // Stores the caller's object itself, not a copy, so later changes the caller makes to it
        // show up here.
        this.extension = extension;
    }
}
