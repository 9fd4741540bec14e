/*
 * Holds the name and description text of one row; both stay null until a setter is called.
 */
package com.melverex.kanglishop.bean.home;

// One row of DialogUtils.showList.
public class DialogListBean {

    private String name;
    private String desc;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
}
