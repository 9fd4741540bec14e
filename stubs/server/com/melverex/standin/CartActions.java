// Stand-in for the shop's server: cart, order confirmation and payment actions.
package com.melverex.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.melverex.standin.ShopServer.fail;
import static com.melverex.standin.ShopServer.ok;

class CartActions {
    static void register(Map<String, Action> actions) {
        actions.put("shopCarList", (s, p) -> {
            JSONArray list = new JSONArray();
            for (Object o : s.mine("cart", p.get("customerId"))) {
                JSONObject car = (JSONObject) o;
                JSONObject row = (JSONObject) s.find("goods", "id", car.get("goodsId")).clone();
                row.put("id", car.getString("goodsId"));
                row.put("carId", car.getString("carId"));
                row.put("count", car.getString("count"));
                row.put("cp_norms", car.getString("cp_norms"));
                list.add(row);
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
        actions.put("deleteShopCar", (s, p) -> {
            s.list("cart").remove(s.find("cart", "carId", p.get("id")));
            return ok(null).fluentPut("msg", "删除成功");
        });
        actions.put("addOrReduce", (s, p) -> {
            JSONObject car = s.find("cart", "carId", p.get("carId"));
            if (car == null) {
                return fail("购物车中无此商品");
            }
            car.put("count", String.valueOf(car.getIntValue("count") + ("ADD".equals(p.get("type")) ? 1 : -1)));
            return ok(null);
        });
        actions.put("orderSure", (s, p) -> {
            JSONObject address = null;
            for (Object o : s.list("addresses")) {
                JSONObject a = (JSONObject) o;
                if (a.getString("customerId").equals(p.get("customerId")) && a.getIntValue("is_default") == 1) {
                    address = a;
                }
            }
            JSONArray discount = new JSONArray();
            for (Object o : s.list("customerCoupons")) {
                JSONObject cc = (JSONObject) o;
                JSONObject coupon = s.find("coupons", "id", cc.get("couponId"));
                if (cc.getString("customerId").equals(p.get("customerId")) && cc.getIntValue("status") == 0
                        && coupon.getBigDecimal("least").compareTo(new BigDecimal(p.get("totalMoney"))) <= 0) {
                    discount.add(coupon);
                }
            }
            return ok(new JSONObject().fluentPut("address", address).fluentPut("discount", discount));
        });
        actions.put("submitOrder", (s, p) -> {
            JSONObject address = s.find("addresses", "id", p.get("addressId"));
            if (address == null) {
                return fail("请选择收货地址");
            }
            BigDecimal total = new BigDecimal(p.get("totalMoney"));
            if (p.get("couponId") != null) {
                JSONObject used = null;
                for (Object o : s.list("customerCoupons")) {
                    JSONObject cc = (JSONObject) o;
                    if (cc.getString("customerId").equals(p.get("customerId")) && cc.getString("couponId").equals(p.get("couponId"))
                            && cc.getIntValue("status") == 0) {
                        used = cc;
                    }
                }
                if (used == null) {
                    return fail("优惠券不可用");
                }
                used.put("status", 1);
                used.put("use_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                total = total.subtract(s.find("coupons", "id", p.get("couponId")).getBigDecimal("money"));
            }
            JSONArray detail = JSON.parseArray(p.get("jsonStr"));
            for (Object o : detail) {
                JSONObject d = (JSONObject) o;
                d.put("goods_id", d.getString("id"));
                s.list("cart").removeIf(c -> ((JSONObject) c).getString("customerId").equals(p.get("customerId"))
                        && ((JSONObject) c).getString("goodsId").equals(d.getString("id"))
                        && ((JSONObject) c).getString("cp_norms").equals(d.getString("cp_norms")));
            }
            int id = s.nextId("orders");
            Date now = new Date();
            s.list("orders").add(new JSONObject().fluentPut("id", id)
                    .fluentPut("number", "KL" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id))
                    .fluentPut("status", 0).fluentPut("customerId", Integer.parseInt(p.get("customerId"))).fluentPut("send_money", "0")
                    .fluentPut("total_money", total.toPlainString())
                    .fluentPut("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now))
                    .fluentPut("ship_name", address.get("ship_name")).fluentPut("ship_phone", address.get("ship_phone"))
                    .fluentPut("pca_address", address.get("pca_address")).fluentPut("ship_address", address.get("ship_address"))
                    .fluentPut("orderDetail", detail));
            return ok(String.valueOf(id)).fluentPut("msg", "提交成功");
        });
        actions.put("payOrder", (s, p) -> {
            JSONObject order = s.find("orders", "id", p.get("orderId"));
            if (order == null || order.getIntValue("status") != 0) {
                return fail("订单不是待付款");
            }
            if ("1".equals(p.get("payType"))) {
                // The pay strings carry fixed placeholder ids and the sign standin, while a live
                // shop server returns orders signed for Alipay or WeChat Pay.
                return ok("app_id=2021000000000000&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + order.getString("number")
                        + "\",\"total_amount\":\"" + order.getString("total_money") + "\"}&sign=standin");
            }
            return ok(new JSONObject().fluentPut("appid", "wx0000000000000000").fluentPut("partnerid", "1900000000")
                    .fluentPut("prepayid", "wx" + order.getString("number")).fluentPut("package", "Sign=WXPay")
                    .fluentPut("noncestr", "standin").fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .fluentPut("sign", "standin").toJSONString());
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
