/*
 * Lists the goods the logged-in user has visited, fetched once with their customer id. A tapped
 * row opens ShopMsgActivity with that item's id passed as a string in the SHOP_ID extra.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.home.SelectResultAdapter;
import com.melverex.kanglishop.bean.home.SelectResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

/** 我的足迹: names of the goods the user viewed, newest first. */
public class MyZujiActivity extends BaseActivity {
    private SelectResultAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ((TextView) findViewById(R.id.tv_title)).setText("我的足迹");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.list_view);
        adapter = new SelectResultAdapter(this);
        listView.setAdapter(adapter);
        // The item's numeric id is passed as a string, which is the form SHOP_ID carries here.
        listView.setOnItemClickListener((parent, view, position, id) -> openActivity(new Intent(this, ShopMsgActivity.class)
                .putExtra(ShopMsgActivity.SHOP_ID, adapter.getItem(position).getId() + "")));
        HashMap<String, String> paramsMap = new HashMap<>();
        // Requires a logged-in user, since getUserInfo(...).getCustomer() is dereferenced
        // directly.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(this).visitList(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        // The reply is parsed directly into the adapter, replacing any earlier rows.
        adapter.setListData(JSONObject.parseObject(result, SelectResultBean.class).getData());
        adapter.notifyDataSetChanged();
        // lin_error is shown whenever the adapter ends up with no rows, and hidden otherwise.
        findViewById(R.id.lin_error).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
