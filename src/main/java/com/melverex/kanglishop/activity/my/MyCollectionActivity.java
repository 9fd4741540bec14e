/*
 * Shows the user's saved goods; tapping a row opens that item's detail page by goods id, and each
 * row can be removed. Replies with order 1 fill the list; order 2 marks a delete, which shows the
 * server's message and reloads. Unlike the address list, loading happens only in onCreate, so the
 * list does not refresh when returning from the detail page.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.adapter.my.MyCollectionAdapter;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.MyCollectionBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class MyCollectionActivity extends BaseActivity {
    private MyCollectionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.list_view);
        adapter = new MyCollectionAdapter(this);
        listView.setAdapter(adapter);
        // The extra carries goods_id as a String, not the collection id, because the detail page
        // looks the item up by goods.
        listView.setOnItemClickListener((parent, view, position, id) -> openActivity(new Intent(this, ShopMsgActivity.class)
                .putExtra(ShopMsgActivity.SHOP_ID, adapter.getItem(position).getGoods_id() + "")));
        requestList();
    }

    private void requestList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(this).collectionList(this, paramsMap, 1);
    }

    /**
     * Deletes at once with no confirmation, keyed by the collection entry's id.
     */
    public void onClickDelete(MyCollectionBean.DataBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("id", bean.getId() + "");
        showLoading();
        HttpRequest.getInstance(this).deleteCollection(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String result, int order) {
        // Order 2 means a delete finished; the following reload arrives with order 1 and refills
        // the rows.
        if (order == 2) {
            showToast(JSONObject.parseObject(result, RequestResultBean.class).getMsg());
            requestList();
            return;
        }
        adapter.setListData(JSONObject.parseObject(result, MyCollectionBean.class).getData());
        adapter.notifyDataSetChanged();
        findViewById(R.id.lin_error).setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
