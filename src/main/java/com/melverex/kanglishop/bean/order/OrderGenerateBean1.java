/*
 * Holds one goods line as six strings; id, count and price are text, so a total such as count 2 at
 * price 3.50 needs both parsed before multiplying to 7.00.
 */
package com.melverex.kanglishop.bean.order;

// One goods line of an order being built.
public class OrderGenerateBean1 {

    /**
     * Every field is null until set, and the class extends no reply base.
     */
    private String id;
    private String count;
    private String price;
    private String name;
    private String cp_norms;
    private String img;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCount() { return count; }
    public void setCount(String count) { this.count = count; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCp_norms() { return cp_norms; }
    public void setCp_norms(String cp_norms) { this.cp_norms = cp_norms; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
}
