/*
 * Wraps two int fields, vip_status and sales_man, under data beside the inherited success flag and
 * message.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

// Reply to initMsg.
public class BusinessBaseBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Both ints default to 0, so a reply missing either field reads the same as one sending 0.
         */
        private int vip_status;
        private int sales_man;

        public int getVip_status() { return vip_status; }
        public void setVip_status(int vip_status) { this.vip_status = vip_status; }
        public int getSales_man() { return sales_man; }
        public void setSales_man(int sales_man) { this.sales_man = sales_man; }
    }
}
