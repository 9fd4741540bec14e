/*
 * Carries the address list as a flat list of entries, each with an int id, ship_name, ship_phone,
 * pca_address, ship_address and an is_default int.
 */
package com.melverex.kanglishop.bean.my;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to addressList.
public class MyAddressBean extends RequestResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * 0 when unset, which a lookup cannot tell apart from a real id of 0.
         */
        private int id;
        private String ship_name;
        private String ship_phone;
        private String pca_address;
        private String ship_address;
        /**
         * An int rather than a boolean; it is 0 when unset, and nothing in this class stops more
         * than one entry in the list from holding a non-zero value.
         */
        private int is_default;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getShip_name() { return ship_name; }
        public void setShip_name(String ship_name) { this.ship_name = ship_name; }
        public String getShip_phone() { return ship_phone; }
        public void setShip_phone(String ship_phone) { this.ship_phone = ship_phone; }
        public String getPca_address() { return pca_address; }
        public void setPca_address(String pca_address) { this.pca_address = pca_address; }
        public String getShip_address() { return ship_address; }
        public void setShip_address(String ship_address) { this.ship_address = ship_address; }
        public int getIs_default() { return is_default; }
        public void setIs_default(int is_default) { this.is_default = is_default; }
    }
}
