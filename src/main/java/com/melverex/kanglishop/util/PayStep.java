package com.melverex.kanglishop.util;

import android.app.Activity;

/**
 * 订单支付：选择支付方式，获取支付信息后通过 PayUtils 支付
 */
public class PayStep {

    public static void pay(Activity activity, String orderId) {
    }
}
