/*
 * Holds one app_id string, readable directly or through its accessors.
 */
package com.melverex.kanglishop.bean.order;

public class AlipayBean {

    public String app_id;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
