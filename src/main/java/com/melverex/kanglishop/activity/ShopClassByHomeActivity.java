/*
 * Shows the goods grid for a home-page tile, named by the TILE_ID and TILE_NAME extras, and opens
 * ShopMsgActivity for a tapped item. onClickAddCar is public and is not called within this class;
 * it adds one unit of an item to the cart using its first norm. Request code 1 is the goods list
 * and 2 is the add-to-cart reply, whose message is shown as a toast.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.home.GoodsByHomeGridAdapter;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

/**
 * 首页分类入口的商品列表
 */
public class ShopClassByHomeActivity extends BaseActivity {
    /**
     * Extra keys: TILE_ID is sent as the request's "id", and TILE_NAME becomes the screen title.
     */
    public static final String TILE_ID = "tile_id";
    public static final String TILE_NAME = "tile_name";
    private GridView gridGoods;
    private GoodsByHomeGridAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class_by_home);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(TILE_NAME));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        gridGoods = findViewById(R.id.grid_goods);
        mAdapter = new GoodsByHomeGridAdapter(this);
        gridGoods.setAdapter(mAdapter);
        gridGoods.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ShopMsgActivity.class);
            intent.putExtra(ShopMsgActivity.SHOP_ID, mAdapter.getItem(position).getId() + "");
            openActivity(intent);
        });
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", getIntent().getStringExtra(TILE_ID));
        showLoading();
        HttpRequest.getInstance(this).goodsByHome(this, paramsMap, 1);
    }

    public void onClickAddCar(ShopClassByHomeBean.DataBean.ListBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", bean.getId() + "");
        paramsMap.put("count", "1");
        // Uses the first entry of the item's cp_norms list as the chosen spec, so stringToList
        // must return at least one element.
        paramsMap.put("cp_norms", StringUtil.stringToList(bean.getCp_norms()).get(0));
        // Requires a logged-in user; the customer object is dereferenced without a check.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        // No loading indicator is shown for this call; its reply arrives as order 2.
        HttpRequest.getInstance(this).addShopCar(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String response, int order) {
        super.dataBack(response, order);
        // The base class handles the reply first; replies that are not JSON stop here.
        if (!StringUtil.isJson(response)) return;
        if (order == 1) {
            ShopClassByHomeBean bean = JSONObject.parseObject(response, ShopClassByHomeBean.class);
            // Null data or an empty list hides the grid and shows lin_error; nothing here makes
            // them visible again.
            if (bean.getData() == null || bean.getData().getList().isEmpty()) {
                gridGoods.setVisibility(View.GONE);
                findViewById(R.id.lin_error).setVisibility(View.VISIBLE);
            } else {
                mAdapter.setListData(bean.getData().getList());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Any reply other than order 1 is the add-to-cart result, and only its message is
            // used.
            showToast(JSONObject.parseObject(response, RequestResultBean.class).getMsg());
        }
    }
}
