/*
 * Lists coupons flat under data; each entry holds four strings and, unlike HomeCouponBean's
 * entries, has no id, start_time or have flag.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to myCoupon.
public class MyCouponBean extends RequestResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String money;
        private String least;
        private String end_time;
        /**
         * All four are text; comparing end_time or use_time as dates needs parsing, and any of
         * them is null when never set.
         */
        private String use_time;

        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getLeast() { return least; }
        public void setLeast(String least) { this.least = least; }
        public String getEnd_time() { return end_time; }
        public void setEnd_time(String end_time) { this.end_time = end_time; }
        public String getUse_time() { return use_time; }
        public void setUse_time(String use_time) { this.use_time = use_time; }
    }
}
