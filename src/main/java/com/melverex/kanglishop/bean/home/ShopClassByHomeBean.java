/*
 * Wraps goods entries one level down: data holds a list, and each entry holds an id, name, image
 * and price text. A caller reads getData().getList(), and both data and list may be null if never
 * set.
 */
package com.melverex.kanglishop.bean.home;

import java.util.List;

// Reply to goodsByHome.
public class ShopClassByHomeBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * Same six fields as HomeDataBean's ListBean and ShopClassByTypeBean's GoodsListBean, yet
         * a separate class, so one adapter cannot take all three without conversion.
         */
        public static class ListBean {

            private int id;
            private String name;
            private String img;
            private String cp_norms;
            /**
             * Kept as strings; parse them before any arithmetic.
             */
            private String smallPrice;
            private String bigPrice;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
            public String getCp_norms() { return cp_norms; }
            public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
            public String getSmallPrice() { return smallPrice; }
            public void setSmallPrice(String smallPrice) { this.smallPrice = smallPrice; }
            public String getBigPrice() { return bigPrice; }
            public void setBigPrice(String bigPrice) { this.bigPrice = bigPrice; }
        }
    }
}
