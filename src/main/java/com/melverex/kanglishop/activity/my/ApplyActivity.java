/*
 * Sends one application form, either for a purchasing member or for a salesman, chosen by the
 * action of the starting Intent. onCreate sets the mode and title, onCommit requires a name and
 * picks the request, and dataBack shows the result and closes the screen on success.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

/** Application form of the grid's 采购会员 (com.kangli.my.member) and 业务员招募 (com.kangli.salesman_get). */
public class ApplyActivity extends BaseActivity {
    /**
     * True only when the Intent action is exactly "com.kangli.my.member"; any other action,
     * including none, gives the salesman form.
     */
    private boolean member;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        member = "com.kangli.my.member".equals(getIntent().getAction());
        ((TextView) findViewById(R.id.tv_title)).setText(member ? "采购会员申请" : "业务员招募");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    public void onCommit(View v) {
        // Only the name is required; the phone is sent as typed, even when empty.
        String name = ((EditText) findViewById(R.id.edt_name)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("name", name);
        paramsMap.put("phone", ((EditText) findViewById(R.id.edt_phone)).getText().toString().trim());
        showLoading();
        // Both requests carry the same parameters and reply order 1, so one dataBack handles
        // either.
        if (member) {
            HttpRequest.getInstance(this).memberApply(this, paramsMap, 1);
        } else {
            HttpRequest.getInstance(this).salesmanApply(this, paramsMap, 1);
        }
    }

    @Override
    public void dataBack(String result, int order) {
        RequestResultBean bean = JSONObject.parseObject(result, RequestResultBean.class);
        showToast(bean.getMsg());
        if (bean.isSuccess()) finish();
    }
}
