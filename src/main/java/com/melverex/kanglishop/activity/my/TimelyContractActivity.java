/*
 * Lists contact phone numbers from one request with no parameters; tapping a row opens the dialer
 * with that row's number filled in, without placing the call.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.TimelyContractAdapter;
import com.melverex.kanglishop.bean.my.TimelyContractBean;
import com.melverex.kanglishop.net.HttpRequest;

import java.util.HashMap;

public class TimelyContractActivity extends BaseActivity {
    private TimelyContractAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ((TextView) findViewById(R.id.tv_title)).setText("联系电话");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.list_view);
        adapter = new TimelyContractAdapter(this);
        listView.setAdapter(adapter);
        // dials the number the row shows (the hotline when the contact has none)
        listView.setOnItemClickListener((parent, view, position, id) -> openActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + ((TextView) view.findViewById(R.id.tv_phone)).getText()))));
        showLoading();
        // The endpoint needs no customer id, so an empty map is sent.
        HttpRequest.getInstance(this).timelyContract(this, new HashMap<>(), 1);
    }

    @Override
    public void dataBack(String result, int order) {
        // A null data list leaves the adapter empty, which then shows the error/empty layout.
        adapter.setListData(JSONObject.parseObject(result, TimelyContractBean.class).getData());
        adapter.notifyDataSetChanged();
        findViewById(R.id.lin_error).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
