// Stand-in for the shop's server: home, categories, goods lists, goods detail, visits, collections and the shop.
package com.melverex.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

import static com.melverex.standin.ShopServer.fail;
import static com.melverex.standin.ShopServer.ok;

class BrowseActions {
    static void register(Map<String, Action> actions) {
        actions.put("homeData", (s, p) -> {
            JSONArray sections = new JSONArray();
            for (int i = 0; i < s.list("tiles").size(); i++) {
                JSONObject tile = s.list("tiles").getJSONObject(i);
                sections.add(new JSONObject().fluentPut("name", tile.get("note")).fluentPut("list", goods(s, "tileId", tile.get("id"))));
            }
            return ok(new JSONObject().fluentPut("fgType", s.list("tiles")).fluentPut("goodsList", sections));
        });
        actions.put("homeCoupon", (s, p) -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < s.list("coupons").size(); i++) {
                JSONObject c = s.list("coupons").getJSONObject(i);
                if (!owned(s, p.get("customerId"), c.get("id")) && c.getString("end_time").compareTo(LocalDate.now().toString()) >= 0) {
                    list.add(((JSONObject) c.clone()).fluentPut("have", false));
                }
            }
            return ok(list);
        });
        actions.put("getCoupon", (s, p) -> {
            if (s.find("coupons", "id", p.get("couponId")) == null) {
                return fail("优惠券不存在");
            }
            if (owned(s, p.get("customerId"), p.get("couponId"))) {
                return fail("已领取过该优惠券");
            }
            s.list("customerCoupons").add(new JSONObject().fluentPut("customerId", Integer.valueOf(p.get("customerId")))
                    .fluentPut("couponId", Integer.valueOf(p.get("couponId"))).fluentPut("status", 0).fluentPut("use_time", ""));
            return ok(null).fluentPut("msg", "领取成功");
        });
        actions.put("goodsByHome", (s, p) -> ok(new JSONObject().fluentPut("list", goods(s, "tileId", p.get("id")))));
        actions.put("typeList", (s, p) -> ok(s.list("types")));
        actions.put("goodsByType", (s, p) -> {
            JSONArray list = goods(s, "typeId", p.get("typeId"));
            String sort = String.valueOf(p.get("sort"));
            if (sort.equals("1") || sort.equals("2")) {
                list.sort(Comparator.comparingDouble(g -> ((JSONObject) g).getDoubleValue("smallPrice")));
            } else if (sort.equals("3")) {
                list.sort(Comparator.comparingInt(g -> -((JSONObject) g).getIntValue("sale_count")));
            }
            if (sort.equals("2")) {
                Collections.reverse(list);
            }
            return ok(new JSONObject().fluentPut("goodsList", list));
        });
        actions.put("goodsDetailMsg", (s, p) -> {
            JSONObject g = s.find("goods", "id", p.get("id"));
            if (g == null) {
                return fail("商品不存在");
            }
            return ok(((JSONObject) g.clone()).fluentPut("isCollect", collection(s, p) >= 0).fluentPut("activitys", s.list("activitys")));
        });
        actions.put("addVisit", (s, p) -> {
            for (int i = s.list("visits").size() - 1; i >= 0; i--) {
                JSONObject v = s.list("visits").getJSONObject(i);
                if (v.getString("customerId").equals(p.get("customerId")) && v.getString("goodsId").equals(p.get("goodsId"))) {
                    s.list("visits").remove(i);
                }
            }
            s.list("visits").add(new JSONObject().fluentPut("customerId", Integer.valueOf(p.get("customerId")))
                    .fluentPut("goodsId", Integer.valueOf(p.get("goodsId")))
                    .fluentPut("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            return ok(null);
        });
        actions.put("dianpuOrder", (s, p) -> {
            JSONObject shop = s.find("shops", "id", p.get("shop_id"));
            return shop == null ? fail("店铺不存在") : ok(shop);
        });
        actions.put("addCollection", (s, p) -> {
            if (s.find("goods", "id", p.get("goodsId")) == null) {
                return fail("商品不存在");
            }
            int i = collection(s, p);
            if (i >= 0) {
                s.list("collections").remove(i);
                return fail("已取消收藏");
            }
            s.list("collections").add(new JSONObject().fluentPut("id", s.nextId("collections"))
                    .fluentPut("customerId", Integer.valueOf(p.get("customerId"))).fluentPut("goodsId", Integer.valueOf(p.get("goodsId"))));
            return ok(null).fluentPut("msg", "收藏成功");
        });
    }

    /** The goods whose key equals value, in catalogue order. */
    private static JSONArray goods(Store s, String key, Object value) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < s.list("goods").size(); i++) {
            if (String.valueOf(value).equals(s.list("goods").getJSONObject(i).getString(key))) {
                list.add(s.list("goods").getJSONObject(i));
            }
        }
        return list;
    }

    private static boolean owned(Store s, String customerId, Object couponId) {
        for (int i = 0; i < s.list("customerCoupons").size(); i++) {
            JSONObject c = s.list("customerCoupons").getJSONObject(i);
            if (c.getString("customerId").equals(customerId) && c.getString("couponId").equals(String.valueOf(couponId))) {
                return true;
            }
        }
        return false;
    }

    /** Index of the customer's collection of the goods (params customerId and goodsId or id), or -1. */
    private static int collection(Store s, Map<String, String> p) {
        String goodsId = p.containsKey("goodsId") ? p.get("goodsId") : p.get("id");
        for (int i = 0; i < s.list("collections").size(); i++) {
            JSONObject c = s.list("collections").getJSONObject(i);
            if (c.getString("customerId").equals(p.get("customerId")) && c.getString("goodsId").equals(goodsId)) {
                return i;
            }
        }
        return -1;
    }
}
