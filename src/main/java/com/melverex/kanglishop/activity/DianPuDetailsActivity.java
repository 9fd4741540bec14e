/*
 * Loads one shop's details and shows its name, phone, address and image list. onCreate binds the
 * views, attaches the image adapter and calls getInfos, which shows the loading dialog and sends
 * the request with order 1. dataBack parses the reply, fills in the text fields and passes the
 * logo images to the adapter. Errors and closing the dialog are left to BaseActivity.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsDetailImgAdapter;
import com.melverex.kanglishop.bean.shop.ShopDetailsBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.util.ViewUtils;
import com.melverex.kanglishop.view.NotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DianPuDetailsActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.list_view)
    NotScrollListView listView;
    @BindView(R.id.lin_norms)
    LinearLayout linNorms;


    /**
     * Attached to the list view before the request is sent, so dataBack only has to replace its
     * data.
     */
    GoodsDetailImgAdapter mImgAdapter;
    String shop_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_pu_details);
        ButterKnife.bind(this);
        tvTitle.setText("详情");
        ViewUtils.getInstance().getFocus(tvTitle);
        mImgAdapter = new GoodsDetailImgAdapter(this);
        listView.setAdapter(mImgAdapter);
        getInfos();
    }

    private void getInfos() {
        HashMap<String, String> paramsMap = new HashMap<>();


        // The shop id is fixed to "2", so this screen always requests the same shop.
        paramsMap.put("shop_id","2");


        showLoading();

        // The order value 1 comes back in dataBack and tells this response apart from other
        // requests.
        HttpRequest.getInstance(getApplicationContext()).dianpuOrder(this, paramsMap, 1);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @Override
    public void dataBack(String response, final int order) {
        super.dataBack(response, order);

        if (order == 1) {
            // Responses that are not JSON are dropped silently and leave the fields empty.
            if (!StringUtil.isJson(response)) return;
            Log.i("aaa", "str====>" + response);
            ShopDetailsBean shopDetailsBean = JSONObject.parseObject(response, ShopDetailsBean.class);
            // A missing data object also ends here, before initinfo reads any getData() fields.
            if (shopDetailsBean == null || shopDetailsBean.getData() == null) return;
            initinfo(shopDetailsBean);
            if (!TextUtils.isEmpty(shopDetailsBean.getData().getLogo())) {
                    List<String> list=new ArrayList<>();
                    // Splits on the full-width semicolon "；", so "a.jpg；b.jpg" gives two items,
                    // while an ASCII ';' leaves the string whole.
                    String[] goodsimgs=shopDetailsBean.getData().getLogo().split("；");
                    for (String detail : goodsimgs) {
                        list.add(detail);
                    }
                    // Replaces the adapter's list and then notifies it so the rows redraw.
                    mImgAdapter.setListData(list);
                    mImgAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initinfo(ShopDetailsBean shopDetailsBean) {

        tvName.setText(shopDetailsBean.getData().getName());
        tvPhone.setText(shopDetailsBean.getData().getTelphone());
        tvAddress.setText(shopDetailsBean.getData().getAddress());

    }

}
