/*
 * Lists the user's coupons under three tabs, each tab carrying its coupon status as its view tag.
 * onTab recolors the tabs, swaps in a fresh adapter and requests that status, passing the status
 * as the reply order. dataBack uses that order to drop answers for a tab that is no longer
 * selected.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.MyCouponAdapter;
import com.melverex.kanglishop.bean.my.MyCouponBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class CouponActivity extends BaseActivity {
    private ListView listView;
    private MyCouponAdapter adapter;
    /**
     * The status of the selected tab; it also serves as the order number expected in dataBack.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        listView = (ListView) findViewById(R.id.list_view);
        onTab(findViewById(R.id.tv_tab0));
    }

    public void onTab(View tab) {
        // Each tab's tag must be a numeric String; anything else throws NumberFormatException
        // here.
        status = Integer.parseInt((String) tab.getTag());
        for (int id : new int[]{R.id.tv_tab0, R.id.tv_tab1, R.id.tv_tab2}) {
            ((TextView) findViewById(id)).setTextColor(getResources().getColor(id == tab.getId() ? R.color.theme_blue : R.color.black));
        }
        // A new adapter per tap clears the previous tab's rows at once, before the new reply
        // arrives.
        adapter = new MyCouponAdapter(this, status);
        listView.setAdapter(adapter);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("status", status + "");
        showLoading();
        HttpRequest.getInstance(this).myCoupon(this, paramsMap, status);
    }

    @Override
    public void dataBack(String result, int order) {
        // Example: tap the tab tagged 1, then the tab tagged 2 before the reply; the late reply
        // with order 1 is ignored because status is now 2.
        if (order != status) return;
        MyCouponBean bean = JSONObject.parseObject(result, MyCouponBean.class);
        adapter.setListData(bean.getData());
        adapter.notifyDataSetChanged();
        findViewById(R.id.lin_error).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
