/*
 * Holds the cart list reply. Each entry carries a row id and a carId, display fields, the chosen
 * spec, a count, two price strings, two int section values and six double tier prices. The entry
 * also has a check flag that the reply itself does not need to supply. The bean only stores these
 * values; no pricing or tier rule is applied here.
 */
package com.melverex.kanglishop.bean.shop;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to shopCarList; check is local selection state.
public class ShopCarBean extends RequestResultBean {
    /**
     * Null when the reply omits the data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * id and carId are two separate text fields, and neither is derived from the other here.
         */
        private String id;
        private String carId;
        private String name;
        private String img;
        private String cp_norms;
        /**
         * count is text, not a number, so any arithmetic on it has to parse it first, and an empty
         * or non-numeric value fails at that step.
         */
        private String count;
        /**
         * smallPrice and bigPrice are strings, while the six tier prices below are doubles, so the
         * two groups are read and formatted in different ways.
         */
        private String smallPrice;
        private String bigPrice;
        /**
         * The two section values are ints that sit beside the three price tiers (small, midlle,
         * big). This bean only holds them.
         */
        private int small_section;
        private int big_section;
        /**
         * The tier prices are doubles, so sums can show binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. Format the result before showing it.
         */
        private double small_ural_price;
        private double small_vip_price;
        private double midlle_ural_price;
        private double midlle_vip_price;
        private double big_ural_price;
        private double big_vip_price;
        /**
         * Defaults to false when an entry is created or parsed without it, so a fresh list starts
         * with nothing selected.
         */
        private boolean check;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getCarId() { return carId; }
        public void setCarId(String carId) { this.carId = carId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getCp_norms() { return cp_norms; }
        public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
        public String getCount() { return count; }
        public void setCount(String count) { this.count = count; }
        public String getSmallPrice() { return smallPrice; }
        public void setSmallPrice(String smallPrice) { this.smallPrice = smallPrice; }
        public String getBigPrice() { return bigPrice; }
        public void setBigPrice(String bigPrice) { this.bigPrice = bigPrice; }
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
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
