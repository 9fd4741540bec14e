/*
 * Holds one goods detail under data: identity and text fields, a collect flag, an activity id with
 * its list of activities, int counts, a sendMoney string, two double prices, two int sections and
 * six double tier prices. Unlike the goods entries in the list replies, prices here are doubles,
 * so a value taken from a String price field there needs parsing, and the reverse needs
 * formatting. A caller reads getData() once and then the fields it needs; unset numbers read 0 and
 * unset objects read null.
 */
package com.melverex.kanglishop.bean.shop;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to goodsDetailMsg.
public class GoodsDetailBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String name;
        private String img;
        private String cp_norms;
        private String norms;
        /**
         * The getter is isIsCollect, so JavaBeans introspection sees the property as isCollect;
         * renaming the field or the getter changes that property name.
         */
        private boolean isCollect;
        /**
         * A string id held apart from the activitys list; matching it against ActivitysBean ids
         * compares strings with equals, not ==.
         */
        private String activity_id;
        private List<ActivitysBean> activitys;
        private int count;
        private int sale_count;
        /**
         * sendMoney stays a string while the prices are doubles, so adding it to a price needs
         * parsing.
         */
        private String sendMoney;
        /**
         * Doubles, unlike the String prices of the list entries; 0.1 has no exact binary form, so
         * 0.1 + 0.2 gives 0.30000000000000004 and sums can show small rounding errors.
         */
        private double smallPrice;
        private double bigPrice;
        /**
         * Two int sections sit beside three price tiers, small, midlle and big, each with a ural
         * and a vip value; nothing in this class computes which tier applies.
         */
        private int small_section;
        private int big_section;
        private double small_ural_price;
        private double small_vip_price;
        private double midlle_ural_price;
        private double midlle_vip_price;
        private double big_ural_price;
        private double big_vip_price;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getCp_norms() { return cp_norms; }
        public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
        public String getNorms() { return norms; }
        public void setNorms(String norms) { this.norms = norms; }
        public boolean isIsCollect() { return isCollect; }
        public void setIsCollect(boolean isCollect) { this.isCollect = isCollect; }
        public String getActivity_id() { return activity_id; }
        public void setActivity_id(String activity_id) { this.activity_id = activity_id; }
        public List<ActivitysBean> getActivitys() { return activitys; }
        public void setActivitys(List<ActivitysBean> activitys) { this.activitys = activitys; }
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public int getSale_count() { return sale_count; }
        public void setSale_count(int sale_count) { this.sale_count = sale_count; }
        public String getSendMoney() { return sendMoney; }
        public void setSendMoney(String sendMoney) { this.sendMoney = sendMoney; }
        public double getSmallPrice() { return smallPrice; }
        public void setSmallPrice(double smallPrice) { this.smallPrice = smallPrice; }
        public double getBigPrice() { return bigPrice; }
        public void setBigPrice(double bigPrice) { this.bigPrice = bigPrice; }
        public int getSmall_section() { return small_section; }
        public void setSmall_section(int small_section) { this.small_section = small_section; }
        public int getBig_section() { return big_section; }
        public void setBig_section(int big_section) { this.big_section = big_section; }
        public double getSmall_ural_price() { return small_ural_price; }
        public void setSmall_ural_price(double small_ural_price) { this.small_ural_price = small_ural_price; }
        public double getSmall_vip_price() { return small_vip_price; }
        public void setSmall_vip_price(double small_vip_price) { this.small_vip_price = small_vip_price; }
        public double getMidlle_ural_price() { return midlle_ural_price; }
        public void setMidlle_ural_price(double midlle_ural_price) { this.midlle_ural_price = midlle_ural_price; }
        public double getMidlle_vip_price() { return midlle_vip_price; }
        public void setMidlle_vip_price(double midlle_vip_price) { this.midlle_vip_price = midlle_vip_price; }
        public double getBig_ural_price() { return big_ural_price; }
        public void setBig_ural_price(double big_ural_price) { this.big_ural_price = big_ural_price; }
        public double getBig_vip_price() { return big_vip_price; }
        public void setBig_vip_price(double big_vip_price) { this.big_vip_price = big_vip_price; }

        /**
         * id is a String here, though the goods id above is an int.
         */
        public static class ActivitysBean {
            private String id;
            private String name;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
