/*
 * Lists collected goods flat under data; each entry holds its own id and a separate goods_id, plus
 * name, image and price text.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to collectionList.
public class MyCollectionBean extends RequestResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * id and goods_id are separate ints, each 0 when unset; passing one where the other is
         * expected still compiles, since both are int.
         */
        private int id;
        private int goods_id;
        private String name;
        private String img;
        /**
         * Price text stays a string here, as in the other goods entries.
         */
        private String smallPrice;
        private String bigPrice;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getGoods_id() { return goods_id; }
        public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getSmallPrice() { return smallPrice; }
        public void setSmallPrice(String smallPrice) { this.smallPrice = smallPrice; }
        public String getBigPrice() { return bigPrice; }
        public void setBigPrice(String bigPrice) { this.bigPrice = bigPrice; }
    }
}
