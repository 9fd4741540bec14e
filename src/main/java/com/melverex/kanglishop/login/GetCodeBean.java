/*
 * Holds the reply to a code request, whose data object carries one int code.
 */
package com.melverex.kanglishop.login;

import com.melverex.kanglishop.bean.home.RequestResultBean;

// Reply to a code request.
public class GetCodeBean extends RequestResultBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * An int, so a value sent as "0123" arrives as 123 and any leading zeros are lost.
         */
        private int code;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
    }
}
