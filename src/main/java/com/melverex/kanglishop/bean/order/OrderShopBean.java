/*
 * Lists orders flat under data; each order has an int id and status, number and money text, and a
 * list of goods lines under orderDetail. A caller iterates getData and, for each order,
 * getOrderDetail, null-checking lists that were never set.
 */
package com.melverex.kanglishop.bean.order;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to orderList.
public class OrderShopBean extends RequestResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * Order ids are int while the line ids below are String, so matching across them needs a
         * conversion, e.g. String.valueOf(5) equals "5".
         */
        private int id;
        /**
         * 0 when unset, the same as a status code of 0.
         */
        private int status;
        private String number;
        private String send_money;
        private String total_money;
        private List<OrderDetailBean> orderDetail;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public String getSend_money() { return send_money; }
        public void setSend_money(String send_money) { this.send_money = send_money; }
        public String getTotal_money() { return total_money; }
        public void setTotal_money(String total_money) { this.total_money = total_money; }
        public List<OrderDetailBean> getOrderDetail() { return orderDetail; }
        public void setOrderDetail(List<OrderDetailBean> orderDetail) { this.orderDetail = orderDetail; }

        /**
         * Adds id and goods_id to the five fields of OrderMsgDetailBean's OrderDetailListBean; the
         * two classes share no type, so a line from one list cannot be passed as the other.
         */
        public static class OrderDetailBean {
            private String id;
            /**
             * Both ids are strings here, while goods ids elsewhere, such as in MyCollectionBean,
             * are int.
             */
            private String goods_id;
            private String count;
            private String price;
            private String name;
            private String cp_norms;
            private String img;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getGoods_id() { return goods_id; }
            public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
            public String getCount() { return count; }
            public void setCount(String count) { this.count = count; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getCp_norms() { return cp_norms; }
            public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
        }
    }
}
