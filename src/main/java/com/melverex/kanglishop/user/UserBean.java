/*
 * Holds the parsed login reply. On top of what RequestResultBean carries, data nests a DataBean
 * with a collecCount and a CustomerBean with the user's id, phone, name, img, balance and isVip
 * flag.
 */
package com.melverex.kanglishop.user;

import com.melverex.kanglishop.bean.home.RequestResultBean;

// Reply to login.
public class UserBean extends RequestResultBean {
    /**
     * Stays null when the reply has no data, so callers must check it before reaching the
     * customer.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private CustomerBean customer;
        private int collecCount;

        public CustomerBean getCustomer() { return customer; }
        public void setCustomer(CustomerBean customer) { this.customer = customer; }
        public int getCollecCount() { return collecCount; }
        public void setCollecCount(int collecCount) { this.collecCount = collecCount; }

        public static class CustomerBean {
            private int id;
            private String phone;
            private String name;
            private String img;
            /**
             * Kept as a String rather than a number, so it is shown as received with no arithmetic
             * applied here.
             */
            private String balance;
            private boolean isVip;

            /**
             * ModifyPwdActivity sends this id, turned into text, as customerId.
             */
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
            public String getBalance() { return balance; }
            public void setBalance(String balance) { this.balance = balance; }
            public boolean isIsVip() { return isVip; }
            public void setIsVip(boolean isVip) { this.isVip = isVip; }
        }
    }
}
