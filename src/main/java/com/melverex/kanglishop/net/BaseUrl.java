/*
 * Static roots; HttpManager.doGet joins base_url and the action path with a slash.
 */
package com.melverex.kanglishop.net;

public class BaseUrl {
    public static String base_url="https://shop-api.example/shop/medical_war";
    public static String IMAGE_URL="http://images.example/img/";
}
