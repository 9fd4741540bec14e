/*
 * Shows the wallet balance above a list of wallet entries, fetched in one request. The balance
 * line is a TextView built in code and inserted into the shared list layout, so no separate layout
 * is needed.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.MyWalletAdapter;
import com.melverex.kanglishop.bean.my.MyWalletBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class MyWalletActivity extends BaseActivity {
    private TextView tvBalance;
    private MyWalletAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ((TextView) findViewById(R.id.tv_title)).setText("我的钱包");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.list_view);
        tvBalance = new TextView(this);
        tvBalance.setPadding(30, 30, 30, 30);
        ((ViewGroup) listView.getParent()).addView(tvBalance, 1);
        adapter = new MyWalletAdapter(this);
        listView.setAdapter(adapter);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(this).myWallet(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        MyWalletBean bean = JSONObject.parseObject(result, MyWalletBean.class);
        // A reply without data shows the server's message and leaves the balance and list blank.
        if (bean.getData() == null) {
            showToast(bean.getMsg());
            return;
        }
        // Balance and list come from the same data object, so both update together.
        tvBalance.setText("余额：" + bean.getData().getBalance() + "元");
        adapter.setListData(bean.getData().getList());
        adapter.notifyDataSetChanged();
        findViewById(R.id.lin_error).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
