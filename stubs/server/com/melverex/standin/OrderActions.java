// Stand-in for the shop's server: order list, status changes, order detail, tracking and reviews.
package com.melverex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.melverex.standin.ShopServer.fail;
import static com.melverex.standin.ShopServer.ok;

class OrderActions {
    static void register(Map<String, Action> actions) {
        actions.put("orderList", (s, p) -> {
            JSONArray list = new JSONArray();
            for (int i = s.list("orders").size() - 1; i >= 0; i--) {
                JSONObject o = s.list("orders").getJSONObject(i);
                if (o.getString("customerId").equals(p.get("customerId")) && o.getString("number").contains(p.getOrDefault("number", ""))) {
                    list.add(o);
                }
            }
            return ok(list);
        });
        actions.put("cancelOrSure", (s, p) -> {
            JSONObject o = s.find("orders", "id", p.get("id"));
            if (o == null) {
                return fail("订单不存在");
            }
            o.put("status", Integer.parseInt(p.get("status")));
            return ok(null);
        });
        actions.put("orderDetail", (s, p) -> {
            JSONObject o = s.find("orders", "id", p.get("id"));
            if (o == null) {
                return fail("订单不存在");
            }
            return ok(((JSONObject) o.clone()).fluentPut("address", o.getString("pca_address") + o.getString("ship_address"))
                    .fluentPut("orderDetailList", o.get("orderDetail")));
        });
        actions.put("lookExpress", (s, p) -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < s.list("express").size(); i++) {
                if (s.list("express").getJSONObject(i).getString("orderId").equals(p.get("id"))) {
                    list.add(s.list("express").getJSONObject(i));
                }
            }
            list.sort((a, b) -> ((JSONObject) b).getString("time").compareTo(((JSONObject) a).getString("time")));
            return ok(list);
        });
        actions.put("evaluate", (s, p) -> {
            JSONObject c = s.find("customers", "id", p.get("id"));
            JSONObject o = s.find("orders", "id", p.get("orderId"));
            if (c == null || o == null || o.getIntValue("status") != 3) {
                return fail("该订单不可评价");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (String goodsId : p.get("goodsId").split(",")) {
                s.list("reviews").add(new JSONObject().fluentPut("goodsId", Integer.parseInt(goodsId)).fluentPut("customerId", c.get("id"))
                        .fluentPut("name", c.get("name")).fluentPut("img", c.get("img")).fluentPut("level", Integer.parseInt(p.get("level")))
                        .fluentPut("note", p.get("note")).fluentPut("create_time", now));
            }
            o.put("status", 5);
            return ok(null).fluentPut("msg", "评价成功");
        });
    }
}
