package com.melverex.kanglishop.bean.order;

import com.melverex.kanglishop.bean.home.RequestResultBean;

// Reply to submitOrder (the new order's id) and payOrder (the pay info).
public class OrderResultBean extends RequestResultBean {
    private String data;

    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
