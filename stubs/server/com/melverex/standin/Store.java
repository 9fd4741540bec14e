// Stand-in for the shop's server database: the in-memory state, loaded from /shop-seed.json.
package com.melverex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

class Store {
    private JSONObject data;

    Store() {
        load();
    }

    void load() {
        try {
            data = JSON.parseObject(new String(ShopServer.read("/shop-seed.json"), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    /** The first item whose key equals value, compared as strings; null if none. */
    JSONObject find(String name, String key, Object value) {
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            if (String.valueOf(value).equals(String.valueOf(item.get(key)))) {
                return item;
            }
        }
        return null;
    }

    /** The items of a collection that belong to the customer. */
    JSONArray mine(String name, Object customerId) {
        JSONArray items = new JSONArray();
        for (Object o : list(name)) {
            if (String.valueOf(customerId).equals(((JSONObject) o).getString("customerId"))) {
                items.add(o);
            }
        }
        return items;
    }

    /** One more than the largest id ("carId" in the cart) of the collection. */
    int nextId(String name) {
        int max = 0;
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject item = list(name).getJSONObject(i);
            max = Math.max(max, item.getIntValue(item.containsKey("carId") ? "carId" : "id"));
        }
        return max + 1;
    }
}
