/*
 * Shows one order's details, loaded once in onCreate using the id in the "order_detail_id" extra,
 * and lets the user pay while the order is unpaid. The single response fills the order number,
 * status text, shipping address, goods list and money line. The pay button calls PayStep with that
 * same id and is shown only for status 0.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsOrderMsgAdapter;
import com.melverex.kanglishop.bean.order.OrderMsgDetailBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.PayStep;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

/**
 * 订单详情
 */
public class GoodsOrderMsgActivity extends BaseActivity {
    /**
     * Indexed by the server's status code, so only codes 0 to 5 have text; for example, status 2
     * shows "待收货".
     */
    private static final String[] STATUS = {"待付款", "待发货", "待收货", "待评价", "已取消", "已评价"};

    private TextView tvNumber;
    private TextView tvStatus;
    private TextView tvAddress;
    private TextView tvMoney;
    private TextView tvPay;
    private GoodsOrderMsgAdapter mAdapter;
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_msg);
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvPay = (TextView) findViewById(R.id.tv_click_pay);
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayStep.pay(GoodsOrderMsgActivity.this, orderId);
            }
        });
        mAdapter = new GoodsOrderMsgAdapter(this);
        ((ListView) findViewById(R.id.list_view)).setAdapter(mAdapter);
        // Stored in a field because the pay button's listener reads it later.
        orderId = getIntent().getStringExtra("order_detail_id");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", orderId);
        showLoading();
        HttpRequest.getInstance(this).orderDetail(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String response, int order) {
        super.dataBack(response, order);
        // The base class handles every reply first; replies that are not JSON stop here.
        if (!StringUtil.isJson(response)) return;
        OrderMsgDetailBean bean = JSONObject.parseObject(response, OrderMsgDetailBean.class);
        // A reply with no data shows the server's message and leaves the screen unfilled.
        if (bean.getData() == null) {
            showToast(bean.getMsg());
            return;
        }
        OrderMsgDetailBean.DataBean data = bean.getData();
        tvNumber.setText("订单号: " + data.getNumber());
        // getStatus must be within 0 to 5, the bounds of STATUS.
        tvStatus.setText(STATUS[data.getStatus()]);
        // Name and phone go on the first line and the address on the second.
        tvAddress.setText(data.getShip_name() + "  " + data.getShip_phone() + "\n" + data.getAddress());
        mAdapter.setListData(data.getOrderDetailList());
        mAdapter.notifyDataSetChanged();
        tvMoney.setText("运费: ¥" + data.getSend_money() + "  合计: ¥" + data.getTotal_money());
        // Paying is offered only for status 0, the first STATUS entry.
        tvPay.setVisibility(data.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }
}
