/*
 * Holds a list of shared entries under data, each with name, phone and money text; a caller reads
 * getData().getList() and null-checks both steps.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to myShare.
public class MyShareBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String name;
            private String phone;
            /**
             * money is a string, so totalling the list means parsing each entry;
             * Double.parseDouble throws on null and on a blank string.
             */
            private String money;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
        }
    }
}
