/*
 * Carries one price string as an event payload, so the total stays as text.
 */
package com.melverex.kanglishop.eventbus;

/**
 * 购物车选中商品总价
 */
public class ShopAllPriceEvent {

    private String price;

    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
}
