/*
 * Lists entries flat under data, each holding NAME and phone as strings, with null for any value
 * never set.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to timelyContract.
public class TimelyContractBean extends RequestResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * Upper-case NAME is a different identifier from name in Java, and its accessors are
         * getNAME and setNAME.
         */
        private String NAME;
        private String phone;

        public String getNAME() { return NAME; }
        public void setNAME(String NAME) { this.NAME = NAME; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
    }
}
