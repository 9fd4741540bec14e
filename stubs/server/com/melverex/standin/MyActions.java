// Stand-in for the shop's server: the My tab's actions (wallet, coupons, collection, referrals, addresses, forms, contacts, footprints).
package com.melverex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static com.melverex.standin.ShopServer.fail;
import static com.melverex.standin.ShopServer.ok;

class MyActions {
    static void register(Map<String, Action> actions) {
        actions.put("myWallet", (s, p) -> ok(new JSONObject().fluentPut("balance", s.find("customers", "id", p.get("customerId")).get("balance"))
                .fluentPut("list", s.mine("wallet", p.get("customerId")))));
        actions.put("myCoupon", (s, p) -> {
            JSONArray list = new JSONArray();
            for (Object o : s.mine("customerCoupons", p.get("customerId"))) {
                JSONObject cc = (JSONObject) o;
                if (cc.getString("status").equals(p.get("status"))) {
                    list.add(((JSONObject) s.find("coupons", "id", cc.get("couponId")).clone()).fluentPut("use_time", cc.get("use_time")));
                }
            }
            return ok(list);
        });
        actions.put("collectionList", (s, p) -> {
            JSONArray list = new JSONArray();
            for (Object o : s.mine("collections", p.get("customerId"))) {
                JSONObject c = (JSONObject) o, g = s.find("goods", "id", c.get("goodsId"));
                list.add(new JSONObject().fluentPut("id", c.get("id")).fluentPut("goods_id", g.get("id")).fluentPut("name", g.get("name"))
                        .fluentPut("img", g.get("img")).fluentPut("smallPrice", g.get("smallPrice")).fluentPut("bigPrice", g.get("bigPrice")));
            }
            return ok(list);
        });
        actions.put("deleteCollection", (s, p) -> remove(s, "collections", p));
        actions.put("myShare", (s, p) -> ok(new JSONObject().fluentPut("list", s.mine("shares", p.get("customerId")))));
        actions.put("addressList", (s, p) -> ok(s.mine("addresses", p.get("customerId"))));
        actions.put("saveAddress", (s, p) -> {
            for (String k : new String[]{"ship_name", "ship_phone", "pca_address", "ship_address"}) {
                if (empty(p.get(k))) {
                    return fail("请填写完整地址信息");
                }
            }
            if ("1".equals(p.get("is_default"))) {
                for (Object o : s.mine("addresses", p.get("customerId"))) {
                    ((JSONObject) o).put("is_default", 0);
                }
            }
            JSONObject a = s.find("addresses", "id", p.get("id"));
            if (a == null) {
                a = new JSONObject().fluentPut("id", s.nextId("addresses"));
                s.list("addresses").add(a);
            }
            int id = a.getIntValue("id");
            a.putAll(p);
            a.put("id", id);
            a.put("is_default", "1".equals(p.get("is_default")) ? 1 : 0);
            keepDefault(s, p.get("customerId"));
            return ok(null).fluentPut("msg", "保存成功");
        });
        actions.put("deleteAddress", (s, p) -> {
            JSONObject reply = remove(s, "addresses", p);
            keepDefault(s, p.get("customerId"));
            return reply;
        });
        actions.put("suggestion", (s, p) -> {
            if (empty(p.get("content"))) {
                return fail("请输入反馈内容");
            }
            s.list("suggestions").add(new JSONObject().fluentPutAll(p));
            return ok(null).fluentPut("msg", "提交成功");
        });
        actions.put("tradeJoin", (s, p) -> {
            if (empty(p.get("name")) || empty(p.get("phone")) || empty(p.get("product"))) {
                return fail("请填写完整信息");
            }
            s.list("tradeJoins").add(new JSONObject().fluentPutAll(p));
            return ok(null).fluentPut("msg", "提交成功");
        });
        actions.put("timelyContract", (s, p) -> ok(s.list("contacts")));
        actions.put("visitList", (s, p) -> {
            JSONArray visits = s.mine("visits", p.get("customerId")), list = new JSONArray();
            for (int i = visits.size() - 1; i >= 0; i--) {
                JSONObject g = s.find("goods", "id", visits.getJSONObject(i).get("goodsId"));
                if (!list.contains(g)) {
                    list.add(g);
                }
            }
            return ok(list);
        });
    }


    private static JSONObject remove(Store s, String name, Map<String, String> p) {
        JSONObject item = s.find(name, "id", p.get("id"));
        if (item == null || !item.getString("customerId").equals(p.get("customerId"))) {
            return fail("记录不存在");
        }
        s.list(name).remove(item);
        return ok(null).fluentPut("msg", "删除成功");
    }

    /** A customer who still has addresses keeps a default one: the first, when none is marked. */
    private static void keepDefault(Store s, String customerId) {
        JSONArray mine = s.mine("addresses", customerId);
        for (Object o : mine) {
            if (((JSONObject) o).getIntValue("is_default") == 1) {
                return;
            }
        }
        if (!mine.isEmpty()) {
            mine.getJSONObject(0).put("is_default", 1);
        }
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
