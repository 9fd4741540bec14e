// Stand-in for the shop's server: cart, order confirmation and payment actions.
package com.melverex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static com.melverex.standin.ShopServer.fail;
import static com.melverex.standin.ShopServer.ok;

class CartActions {
    static void register(Map<String, Action> actions) {
        actions.put("shopCarList", (s, p) -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < s.list("cart").size(); i++) {
                JSONObject car = s.list("cart").getJSONObject(i);
                if (car.getString("customerId").equals(p.get("customerId"))) {
                    JSONObject row = (JSONObject) s.find("goods", "id", car.get("goodsId")).clone();
                    row.put("id", car.getString("goodsId"));
                    row.put("carId", car.getString("carId"));
                    row.put("count", car.getString("count"));
                    row.put("cp_norms", car.getString("cp_norms"));
                    list.add(row);
                }
            }
            return ok(list);
        });
        actions.put("evaluateList", (s, p) -> {
            JSONArray list = new JSONArray();
            for (int i = s.list("reviews").size() - 1; i >= 0; i--) {
                if (s.list("reviews").getJSONObject(i).getString("goodsId").equals(p.get("id"))) {
                    list.add(s.list("reviews").getJSONObject(i));
                }
            }
            return ok(list);
        });
        actions.put("addShopCar", (s, p) -> {
            if (s.find("goods", "id", p.get("goodsId")) == null) {
                return fail("商品不存在");
            }
            for (int i = 0; i < s.list("cart").size(); i++) {
                JSONObject car = s.list("cart").getJSONObject(i);
                if (car.getString("customerId").equals(p.get("customerId")) && car.getString("goodsId").equals(p.get("goodsId"))
                        && car.getString("cp_norms").equals(p.get("cp_norms"))) {
                    car.put("count", String.valueOf(car.getIntValue("count") + Integer.parseInt(p.get("count"))));
                    return ok(null).fluentPut("msg", "添加成功");
                }
            }
            s.list("cart").add(new JSONObject().fluentPut("carId", s.nextId("cart")).fluentPut("customerId", p.get("customerId"))
                    .fluentPut("goodsId", p.get("goodsId")).fluentPut("count", p.get("count")).fluentPut("cp_norms", p.get("cp_norms")));
            return ok(null).fluentPut("msg", "添加成功");
        });
    }
}
