/*
 * Wraps one order under data: an int id and status, the number, ship details, send_money and
 * total_money text, and a list of goods lines. A caller reads getData(), then getOrderDetailList
 * for the lines, and null-checks each step, since unset objects stay null. A status of 0 and a
 * missing status read the same.
 */
package com.melverex.kanglishop.bean.order;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to orderDetail.
public class OrderMsgDetailBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String number;
        /**
         * An int code whose meaning is not set here; 0 doubles as the unset value.
         */
        private int status;
        private String ship_name;
        private String ship_phone;
        private String address;
        /**
         * Money values are strings, so any check or arithmetic on them needs parsing first.
         */
        private String send_money;
        private String total_money;
        private List<OrderDetailListBean> orderDetailList;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getShip_name() { return ship_name; }
        public void setShip_name(String ship_name) { this.ship_name = ship_name; }
        public String getShip_phone() { return ship_phone; }
        public void setShip_phone(String ship_phone) { this.ship_phone = ship_phone; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getSend_money() { return send_money; }
        public void setSend_money(String send_money) { this.send_money = send_money; }
        public String getTotal_money() { return total_money; }
        public void setTotal_money(String total_money) { this.total_money = total_money; }
        public List<OrderDetailListBean> getOrderDetailList() { return orderDetailList; }
        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) { this.orderDetailList = orderDetailList; }

        /**
         * Each line has five strings and, unlike OrderShopBean's OrderDetailBean, no id or
         * goods_id, so a line here cannot be traced back to its goods by id.
         */
        public static class OrderDetailListBean {
            private String name;
            private String img;
            private String price;
            /**
             * count and price are text; a line total such as count 3 at price 2.00 means parsing
             * both and multiplying to 6.00.
             */
            private String count;
            private String cp_norms;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getCount() { return count; }
            public void setCount(String count) { this.count = count; }
            public String getCp_norms() { return cp_norms; }
            public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
        }
    }
}
