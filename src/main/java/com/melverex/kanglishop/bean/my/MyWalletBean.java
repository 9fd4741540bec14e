/*
 * Pairs a balance string with a list of entries under data; each entry has type, create_time and
 * money, all as text. A caller reads getData() once and then calls both getBalance and getList on
 * it.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to myWallet.
public class MyWalletBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Set separately from list; nothing in this class derives one from the other.
         */
        private String balance;
        private List<ListBean> list;

        public String getBalance() { return balance; }
        public void setBalance(String balance) { this.balance = balance; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            /**
             * type is free text, not an enum, so any branch on it compares strings.
             */
            private String type;
            private String create_time;
            private String money;

            public String getType() { return type; }
            public void setType(String type) { this.type = type; }
            public String getCreate_time() { return create_time; }
            public void setCreate_time(String create_time) { this.create_time = create_time; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
        }
    }
}
