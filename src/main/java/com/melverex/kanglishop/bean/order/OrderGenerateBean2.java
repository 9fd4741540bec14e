/*
 * Carries an order's customer id, total amount and a JSON string, all as plain strings; each
 * starts empty, so getters return empty text rather than null until set.
 */
package com.melverex.kanglishop.bean.order;

public class OrderGenerateBean2 {

    String customerId = "";
    String totalMoney = "";
    String jsonStr = "";

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }
}
