/*
 * Builds the JSON body for a POST from two strings set beforehand. getReqMessage makes a new
 * object on each call, so changes made through the setters show up only in later calls.
 */
package com.melverex.kanglishop.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST 请求体：{"channel":..., "data":...}
 */
public class PostReqMessage {

    private String channel;
    private String data;

    public void setChannel(String channel) { this.channel = channel; }
    public void setData(String data) { this.data = data; }
    public JSONObject getReqMessage() {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so an unset channel or data
            // is left out of the body.
            json.put("channel", channel);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
