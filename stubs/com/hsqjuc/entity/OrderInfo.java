package com.hsqjuc.entity;

/** Stand-in for the channel SDK's order. */
public class OrderInfo {
    private String goodsID;
    private String goodsName;
    private String goodsDesc;
    private String quantifier;
    private String cpOrderID;
    private String callbackUrl;
    private String extrasParams;
    private double price;
    private double amount;
    private int count;

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getCpOrderID() {
        return cpOrderID;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public double getAmount() {
        return amount;
    }
}
