/*
 * Holds the success flag and message of an add-collection reply; it repeats RequestResultBean's
 * two fields without extending it.
 */
package com.melverex.kanglishop.bean.home;

// Reply to addCollection.
public class CollectionResultBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
