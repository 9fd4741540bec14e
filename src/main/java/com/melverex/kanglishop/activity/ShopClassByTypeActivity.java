/*
 * Lists the goods of one subtype, given by the TYPE_ID and TYPE_NAME extras, and requests them
 * again whenever the sort changes. ButterKnife binds the annotated views and click handlers in
 * onCreate, so those fields are null until bind runs. mSort is the only sort state: every request
 * sends it, and the price header toggles it between ascending and descending. Request 1 returns
 * the goods and request 2 is the add-to-cart reply.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsByTypeGridAdapter;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollGridView;

import java.util.HashMap;

/**
 * 子分类的商品列表，可按综合 / 价格 / 销量排序
 */
public class ShopClassByTypeActivity extends BaseActivity {
    public static final String TYPE_ID = "type_id";
    public static final String TYPE_NAME = "type_name";
    /**
     * Fields are package-private because ButterKnife's binding class assigns them directly.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tv_total_sort)
    TextView tvTotalSort;
    @BindView(R.id.im_arrows_total)
    ImageView imArrowsTotal;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.im_arrows_type)
    ImageView imArrowsType;
    @BindView(R.id.tv_sale_level)
    TextView tvSaleLevel;
    @BindView(R.id.grid_goods)
    NotScrollGridView gridGoods;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    private GoodsByTypeGridAdapter mAdapter;
    //排序：0 综合，1 价格升序，2 价格降序，3 销量
    private String mSort = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class_by_type);
        // Must follow setContentView, because binding looks up views in the content already set.
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra(TYPE_NAME));
        mAdapter = new GoodsByTypeGridAdapter(this);
        gridGoods.setAdapter(mAdapter);
        requestData();
    }

    private void requestData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("typeId", getIntent().getStringExtra(TYPE_ID));
        paramsMap.put("sort", mSort);
        showLoading();
        HttpRequest.getInstance(this).goodsByType(this, paramsMap, 1);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick({R.id.tv_total_sort, R.id.tv_classify, R.id.tv_sale_level})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total_sort:
                mSort = "0";
                break;
            case R.id.tv_classify:
                // Tapping price after any other sort gives "1", and each further tap flips between
                // 1 and 2, for example 0 → 1 → 2 → 1.
                mSort = mSort.equals("1") ? "2" : "1";
                break;
            case R.id.tv_sale_level:
                mSort = "3";
                break;
        }
        // Arrow up for 1 and down for 2; resource 0 clears the image for the other sorts.
        imArrowsType.setImageResource(mSort.equals("1") ? R.mipmap.arrow_up : mSort.equals("2") ? R.mipmap.arrow_down : 0);
        // Every tap sends a new request, even when the sort is unchanged, such as a repeated tap
        // on the overall sort.
        requestData();
    }

    /**
     * ButterKnife passes the tapped position as the only argument.
     */
    @OnItemClick(R.id.grid_goods)
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ShopMsgActivity.class);
        intent.putExtra(ShopMsgActivity.SHOP_ID, mAdapter.getItem(position).getId() + "");
        openActivity(intent);
    }

    public void onClickAddCar(ShopClassByTypeBean.DataBean.GoodsListBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", bean.getId() + "");
        paramsMap.put("count", "1");
        // Adds the first cp_norms entry as the spec, so the list must not be empty.
        paramsMap.put("cp_norms", StringUtil.stringToList(bean.getCp_norms()).get(0));
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        HttpRequest.getInstance(this).addShopCar(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String response, int order) {
        super.dataBack(response, order);
        // The base class handles the reply first; replies that are not JSON stop here.
        if (!StringUtil.isJson(response)) return;
        if (order == 1) {
            ShopClassByTypeBean bean = JSONObject.parseObject(response, ShopClassByTypeBean.class);
            // getGoodsList must be non-null whenever data is present.
            boolean empty = bean.getData() == null || bean.getData().getGoodsList().isEmpty();
            // Visibility is set in both directions, so a non-empty reply after an empty sort shows
            // the grid again.
            gridGoods.setVisibility(empty ? View.GONE : View.VISIBLE);
            linError.setVisibility(empty ? View.VISIBLE : View.GONE);
            // On an empty reply the adapter keeps its old rows, but they stay hidden.
            if (!empty) {
                mAdapter.setListData(bean.getData().getGoodsList());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // The add-to-cart reply only shows its message as a toast; the grid is not refreshed.
            showToast(JSONObject.parseObject(response, RequestResultBean.class).getMsg());
        }
    }
}
