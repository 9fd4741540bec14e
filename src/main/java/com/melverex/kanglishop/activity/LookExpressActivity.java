/*
 * Loads the logistics entries for the order id in the "express_order_id" extra and lists them.
 * When the reply holds no entries, it hides the list and shows the lin_error view instead.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.order.LookExpressAdapter;
import com.melverex.kanglishop.bean.order.LookExpressBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

/**
 * 物流信息
 */
public class LookExpressActivity extends BaseActivity {
    private ListView listView;
    private LookExpressAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_express);
        ((TextView) findViewById(R.id.tv_title)).setText("物流信息");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.list_view);
        mAdapter = new LookExpressAdapter(this);
        listView.setAdapter(mAdapter);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", getIntent().getStringExtra("express_order_id"));
        showLoading();
        // Only request code 1 is issued here, so dataBack does not check order.
        HttpRequest.getInstance(this).lookExpress(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String response, int order) {
        super.dataBack(response, order);
        // The base class handles the reply first; replies that are not JSON leave the list as it
        // was.
        if (!StringUtil.isJson(response)) return;
        LookExpressBean bean = JSONObject.parseObject(response, LookExpressBean.class);
        // Null and empty data are treated the same: the list is hidden, lin_error is shown and the
        // adapter is left untouched.
        if (bean.getData() == null || bean.getData().size() == 0) {
            listView.setVisibility(View.GONE);
            findViewById(R.id.lin_error).setVisibility(View.VISIBLE);
            return;
        }
        mAdapter.setListData(bean.getData());
        mAdapter.notifyDataSetChanged();
    }
}
