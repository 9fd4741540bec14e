/*
 * Wraps a list of coupon entries on top of the inherited success flag and message; data stays null
 * when no list was set.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

// Reply to homeCoupon.
public class HomeCouponBean extends RequestResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {

        private int id;
        /**
         * money and least are text, so any arithmetic on them needs them parsed to a number first.
         */
        private String money;
        private String least;
        private String start_time;
        private String end_time;
        /**
         * False unless set, so a reply that omits this field cannot be told apart from one that
         * sends false.
         */
        private boolean have;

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
        public boolean isHave() { return have; }
        public void setHave(boolean have) { this.have = have; }
    }
}
