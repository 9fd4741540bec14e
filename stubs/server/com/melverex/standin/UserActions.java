// Stand-in for the shop's server: sign-in actions (login, register, status, password, applications).
package com.melverex.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static com.melverex.standin.ShopServer.fail;
import static com.melverex.standin.ShopServer.ok;

class UserActions {
    static void register(Map<String, Action> actions) {
        actions.put("login", (s, p) -> {
            JSONObject c = s.find("customers", "loginName", p.get("loginName"));
            if (c == null || !c.getString("password").equals(p.get("password"))) {
                return fail("用户名或密码错误");
            }
            JSONObject customer = (JSONObject) c.clone();
            customer.remove("password");
            return ok(new JSONObject().fluentPut("customer", customer).fluentPut("collecCount", s.mine("collections", c.get("id")).size()));
        });
        actions.put("register", (s, p) -> {
            if (s.find("customers", "phone", p.get("phone")) != null) {
                return fail("该手机号已注册");
            }
            int id = s.nextId("customers");
            s.list("customers").add(new JSONObject().fluentPut("id", id).fluentPut("phone", p.get("phone"))
                    .fluentPut("loginName", p.get("loginName")).fluentPut("password", p.get("password"))
                    .fluentPut("name", p.get("name")).fluentPut("img", "avatar.png").fluentPut("balance", "0")
                    .fluentPut("isVip", false).fluentPut("vip_status", 0).fluentPut("sales_man", 0)
                    .fluentPut("invite_code", String.format("KL%06d", id)));
            return ok(null).fluentPut("msg", "注册成功");
        });
        actions.put("initMsg", (s, p) -> {
            JSONObject c = s.find("customers", "id", p.get("customerId"));
            if (c == null) {
                return fail("用户不存在");
            }
            return ok(new JSONObject().fluentPut("vip_status", c.get("vip_status")).fluentPut("sales_man", c.get("sales_man")));
        });
        actions.put("modifyPwd", (s, p) -> {
            JSONObject c = s.find("customers", "id", p.get("customerId"));
            if (c == null || !c.getString("password").equals(p.get("oldPwd"))) {
                return fail("原密码错误");
            }
            c.put("password", p.get("newPwd"));
            return ok(null).fluentPut("msg", "修改成功");
        });
        actions.put("memberApply", (s, p) -> apply(s, p, "vip_status"));
        actions.put("salesmanApply", (s, p) -> apply(s, p, "sales_man"));
    }

    /** Stores the application and sets the customer's status field to 1 (在审核). */
    private static JSONObject apply(Store s, Map<String, String> p, String statusKey) {
        String name = p.get("name");
        if (name == null || name.trim().isEmpty()) {
            return fail("请输入姓名");
        }
        JSONObject c = s.find("customers", "id", p.get("customerId"));
        if (c == null) {
            return fail("用户不存在");
        }
        s.list("applications").add(new JSONObject().fluentPut("id", s.nextId("applications"))
                .fluentPut("customerId", c.get("id")).fluentPut("type", statusKey)
                .fluentPut("name", name).fluentPut("phone", p.get("phone")));
        c.put(statusKey, 1);
        return ok(null).fluentPut("msg", "申请已提交");
    }
}
