/*
 * Holds a shop detail reply: a single data object, not a list, with the shop's name, phone,
 * address and logo, all stored as strings.
 */
package com.melverex.kanglishop.bean.shop;

import com.melverex.kanglishop.bean.home.RequestResultBean;

// Reply to dianpuOrder.
public class ShopDetailsBean extends RequestResultBean {
    /**
     * A single object, unlike the list replies beside it. It stays null when the reply omits it.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String name;
        /**
         * Spelled telphone, and the getter and setter use the same spelling, so the JSON key must
         * match it.
         */
        private String telphone;
        private String address;
        private String logo;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTelphone() { return telphone; }
        public void setTelphone(String telphone) { this.telphone = telphone; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getLogo() { return logo; }
        public void setLogo(String logo) { this.logo = logo; }
    }
}
