/*
 * Carries two things under data: one address object and a list of discount entries. Either can be
 * null when never set, so a caller checks both before use.
 */
package com.melverex.kanglishop.bean.order;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to orderSure: default address and usable coupons.
public class OrderSureBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * A single object, not a list; null means no address was set, which differs from an
         * AddressBean with empty fields.
         */
        private AddressBean address;
        private List<DiscountBean> discount;

        public AddressBean getAddress() { return address; }
        public void setAddress(AddressBean address) { this.address = address; }
        public List<DiscountBean> getDiscount() { return discount; }
        public void setDiscount(List<DiscountBean> discount) { this.discount = discount; }

        /**
         * Mirrors MyAddressBean's entry minus is_default but is a separate class, so moving values
         * between them needs a field-by-field copy.
         */
        public static class AddressBean {
            private int id;
            private String ship_name;
            private String ship_phone;
            private String pca_address;
            private String ship_address;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getShip_name() { return ship_name; }
            public void setShip_name(String ship_name) { this.ship_name = ship_name; }
            public String getShip_phone() { return ship_phone; }
            public void setShip_phone(String ship_phone) { this.ship_phone = ship_phone; }
            public String getPca_address() { return pca_address; }
            public void setPca_address(String pca_address) { this.pca_address = pca_address; }
            public String getShip_address() { return ship_address; }
            public void setShip_address(String ship_address) { this.ship_address = ship_address; }
        }

        /**
         * Same fields as HomeCouponBean's entry except the have flag; money and least are strings,
         * so picking the largest money among discounts needs parsing, since string order ranks "5"
         * above "20".
         */
        public static class DiscountBean {
            private int id;
            private String money;
            private String least;
            /**
             * start_time and end_time are text; comparing them with the current time needs
             * parsing.
             */
            private String start_time;
            private String end_time;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
            public String getLeast() { return least; }
            public void setLeast(String least) { this.least = least; }
            public String getStart_time() { return start_time; }
            public void setStart_time(String start_time) { this.start_time = start_time; }
            public String getEnd_time() { return end_time; }
            public void setEnd_time(String end_time) { this.end_time = end_time; }
        }
    }
}
