/*
 * Mutable holder for one order: its id, order-creation response, price, description and name, all
 * kept as strings and handed to PayAdapterBase.pay. Fields stay null until set. The price is a
 * string such as "6.00" and is never parsed or checked here.
 */
package com.misarel.hei.adapter.entity;

/**
 * 一笔订单，由游戏填写。response 是下单接口返回的 JSON，price 以元计
 */
public class PaymentInfo {

    private String orderId;
    private String response;
    private String price;
    private String desc;
    private String name;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
