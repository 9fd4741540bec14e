/*
 * Lists the user's shares: one request in onCreate, and dataBack fills the adapter from the list
 * inside the reply's data object.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.MyShareAdapter;
import com.melverex.kanglishop.bean.my.MyShareBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class MyShareActivity extends BaseActivity {
    private MyShareAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ((TextView) findViewById(R.id.tv_title)).setText("我的分享");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        adapter = new MyShareAdapter(this);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(this).myShare(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        MyShareBean bean = JSONObject.parseObject(result, MyShareBean.class);
        // When data is null the adapter keeps its current, initially empty, rows, so the empty
        // view appears.
        if (bean.getData() != null) {
            adapter.setListData(bean.getData().getList());
            adapter.notifyDataSetChanged();
        }
        // Runs in both cases, so an empty or missing list shows the error/empty layout.
        findViewById(R.id.lin_error).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
