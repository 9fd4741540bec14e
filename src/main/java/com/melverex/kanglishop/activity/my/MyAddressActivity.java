/*
 * Manages the user's address list: it loads the list, deletes an entry after confirmation, and
 * opens the add screen. Replies are told apart by order: 1 is the list and 2 is a delete. A delete
 * always triggers a reload, and the list is also reloaded in onResume so addresses added or edited
 * elsewhere appear on return.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.MyAddressAdapter;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.MyAddressBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;

import java.util.HashMap;

public class MyAddressActivity extends BaseActivity {
    private MyAddressAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ((TextView) findViewById(R.id.tv_title)).setText("地址管理");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("新增");
        // Opens the add form without a sticky event, so AddMyAddressActivity starts in add mode.
        tvRight.setOnClickListener(v -> openActivity(AddMyAddressActivity.class));
        adapter = new MyAddressAdapter(this);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in onCreate also covers returning from the add or edit screen.
        requestList();
    }

    private void requestList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(this).addressList(this, paramsMap, 1);
    }

    /**
     * Takes the bean of the row to delete; nothing is sent unless the user confirms the dialog.
     */
    public void onClickDelete(MyAddressBean.DataBean bean) {
        DialogUtils.showYesOrNo(this, "确定删除该地址？", (dialog, which) -> {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
            paramsMap.put("id", bean.getId() + "");
            showLoading();
            HttpRequest.getInstance(this).deleteAddress(this, paramsMap, 2);
        });
    }

    @Override
    public void dataBack(String result, int order) {
        // A delete reply only gives a message; the list is then fetched again, and that reply
        // comes back with order 1.
        if (order == 2) {
            showToast(JSONObject.parseObject(result, RequestResultBean.class).getMsg());
            requestList();
            return;
        }
        // A null data list becomes an empty list in the adapter, which then shows the empty view.
        adapter.setListData(JSONObject.parseObject(result, MyAddressBean.class).getData());
        adapter.notifyDataSetChanged();
        findViewById(R.id.lin_error).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
