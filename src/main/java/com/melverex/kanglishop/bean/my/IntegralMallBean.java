/*
 * Holds a list of mall entries one level under data; each entry has a name, a price and a score,
 * all kept as text. A caller reads getData().getList() and null-checks both steps.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Points mall reply.
public class IntegralMallBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String name;
            /**
             * Price and score are strings, so sorting or summing them needs parsing; plain string
             * order puts "10" before "9".
             */
            private String price;
            private String score;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getScore() { return score; }
            public void setScore(String score) { this.score = score; }
        }
    }
}
