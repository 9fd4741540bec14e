/*
 * Adds a new shipping address or edits an existing one, then saves it through one request. On
 * create, the screen takes the address the list posted as a sticky event; if one is there, the
 * form is filled from it and its id is later sent, otherwise the form starts empty. onCommit
 * checks the four text fields in order, builds the parameters and starts the request. dataBack
 * shows the server's message and closes the screen only on success.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.MyAddressBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/** New address, or the one MyAddressAdapter posted sticky for editing. */
public class AddMyAddressActivity extends BaseActivity {
    /**
     * FIELDS and KEYS are parallel arrays: the text of FIELDS[i] is sent under KEYS[i], so both
     * must keep the same length and order.
     */
    private static final int[] FIELDS = {R.id.edt_name, R.id.edt_phone, R.id.edt_region, R.id.edt_street};
    private static final String[] KEYS = {"ship_name", "ship_phone", "pca_address", "ship_address"};
    private MyAddressBean.DataBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_address);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Removing the sticky event, rather than only reading it, keeps a later "新增" visit from
        // picking up a stale address; null means add mode.
        bean = EventBus.getDefault().removeStickyEvent(MyAddressBean.DataBean.class);
        ((TextView) findViewById(R.id.tv_title)).setText(bean == null ? "新增地址" : "编辑地址");
        if (bean != null) {
            // The values are listed in the same order as FIELDS so each lands in its matching
            // EditText.
            String[] values = {bean.getShip_name(), bean.getShip_phone(), bean.getPca_address(), bean.getShip_address()};
            for (int i = 0; i < FIELDS.length; i++) {
                ((EditText) findViewById(FIELDS[i])).setText(values[i]);
            }
            ((CheckBox) findViewById(R.id.checkbox)).setChecked(bean.getIs_default() == 1);
        }
    }

    public void onCommit(View v) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Stops at the first empty field and names it through its hint, so only one toast shows
        // even when several fields are blank.
        for (int i = 0; i < FIELDS.length; i++) {
            EditText edt = (EditText) findViewById(FIELDS[i]);
            if (TextUtils.isEmpty(edt.getText().toString().trim())) {
                showToast("请输入" + edt.getHint());
                return;
            }
            paramsMap.put(KEYS[i], edt.getText().toString().trim());
        }
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("is_default", ((CheckBox) findViewById(R.id.checkbox)).isChecked() ? "1" : "0");
        // The id is what marks an update; without it the same request creates a new address.
        if (bean != null) paramsMap.put("id", bean.getId() + "");
        showLoading();
        HttpRequest.getInstance(this).saveAddress(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        RequestResultBean res = JSONObject.parseObject(result, RequestResultBean.class);
        showToast(res.getMsg());
        if (res.isSuccess()) finish();
    }
}
