/*
 * Holds a product's specification values as five strings with matching getters and setters. Each
 * field starts as an empty string, so reads return empty text rather than null until a setter
 * runs; setters store whatever they are given, null included.
 */
package com.melverex.kanglishop.bean.shop;

public class ProductNormsBean {

    private String brand = "";
    private String pack_size = "";
    private String create_local = "";
    private String save_method = "";
    private String chinese_no = "";

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPack_size() {
        return pack_size;
    }

    public void setPack_size(String pack_size) {
        this.pack_size = pack_size;
    }

    public String getCreate_local() {
        return create_local;
    }

    public void setCreate_local(String create_local) {
        this.create_local = create_local;
    }

    public String getSave_method() {
        return save_method;
    }

    public void setSave_method(String save_method) {
        this.save_method = save_method;
    }

    public String getChinese_no() {
        return chinese_no;
    }

    public void setChinese_no(String chinese_no) {
        this.chinese_no = chinese_no;
    }

}
