/*
 * Callback for POST replies: dataBack gets the parsed JSON and order, errorBack a failure text,
 * and finishBack takes no arguments.
 */
package com.melverex.kanglishop.net;

import org.json.JSONObject;

/**
 * POST 结果回调
 */
public interface PostCallBack {

    void dataBack(JSONObject result, int order);

    void errorBack(String result, int order);

    void finishBack();
}
