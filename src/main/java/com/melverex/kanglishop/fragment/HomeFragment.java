/*
 * Builds the home screen. When the view is created, it sends two requests with the customer id:
 * home data (order 1) and coupons (order 2). dataBack routes each reply by its order number. Home
 * data fills the category grid and inflates one titled two-column goods grid per section into
 * linGoods, and coupons open a dialog backed by mCouponAdapter. onClickAddCar and
 * onClickGetDiscount send orders 3 and 4; their replies share the last branch and end in a toast.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.adapter.home.HomeCouponAdapter;
import com.melverex.kanglishop.adapter.home.HomeGoodsGridAdapter;
import com.melverex.kanglishop.adapter.home.NewGoodsGridAdapter;
import com.melverex.kanglishop.bean.home.HomeCouponBean;
import com.melverex.kanglishop.bean.home.HomeDataBean;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

/**
 * 首页：分类入口、商品分区、可领取的优惠券
 */
public class HomeFragment extends BaseFragment {
    private LinearLayout linGoods;
    private NewGoodsGridAdapter mTypeAdapter;
    private HomeCouponAdapter mCouponAdapter;
    /**
     * Set by onClickGetDiscount and read when an order 4 reply succeeds, so it holds the most
     * recently requested coupon.
     */
    private HomeCouponBean.DataBean mGetBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        linGoods = view.findViewById(R.id.lin_goods);
        GridView gridType = view.findViewById(R.id.grid_type);
        mTypeAdapter = new NewGoodsGridAdapter(getContext());
        gridType.setAdapter(mTypeAdapter);
        // Opens the home class list with the tapped item's id as text and its note as the title.
        gridType.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getContext(), ShopClassByHomeActivity.class);
            intent.putExtra(ShopClassByHomeActivity.TILE_ID, mTypeAdapter.getItem(position).getId() + "");
            intent.putExtra(ShopClassByHomeActivity.TILE_NAME, mTypeAdapter.getItem(position).getNote());
            openActivity(intent);
        });
        // Created before any reply arrives, so the order 2 branch has an adapter to fill and hand
        // to the dialog.
        mCouponAdapter = new HomeCouponAdapter(this);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", customerId());
        // Both requests go out one after the other with the same map. Each reply branch fills only
        // its own views, so nothing here depends on which reply comes first.
        showLoading();
        HttpRequest.getInstance(getContext()).homeData(this, paramsMap, 1);
        HttpRequest.getInstance(getContext()).homeCoupon(this, paramsMap, 2);
        return view;
    }

    /**
     * Turns the cached customer's id into text for the request maps; for example, 42 becomes "42".
     */
    private String customerId() {
        return UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "";
    }

    public void onClickAddCar(HomeDataBean.DataBean.GoodsListBean.ListBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", bean.getId() + "");
        paramsMap.put("count", "1");
        // Sends the first spec parsed from the bean's spec string as the chosen spec, with a fixed
        // count of 1.
        paramsMap.put("cp_norms", StringUtil.stringToList(bean.getCp_norms()).get(0));
        paramsMap.put("customerId", customerId());
        HttpRequest.getInstance(getContext()).addShopCar(this, paramsMap, 3);
    }

    public void onClickGetDiscount(HomeCouponBean.DataBean bean) {
        mGetBean = bean;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("couponId", bean.getId() + "");
        paramsMap.put("customerId", customerId());
        HttpRequest.getInstance(getContext()).getCoupon(this, paramsMap, 4);
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        // A reply that comes after the user left the screen finds no context to show it in.
        if (!StringUtil.isJson(data) || getContext() == null) {
            return;
        }
        if (order == 1) {
            HomeDataBean bean = JSONObject.parseObject(data, HomeDataBean.class);
            if (bean == null || bean.getData() == null) {
                showToast("没有获取到数据哦！");
                return;
            }
            // fgType fills the category grid, and notifyDataSetChanged makes the grid redraw with
            // it.
            mTypeAdapter.setListData(bean.getData().getFgType());
            mTypeAdapter.notifyDataSetChanged();
            // 每个分区：标题 + 两列商品
            for (HomeDataBean.DataBean.GoodsListBean section : bean.getData().getGoodsList()) {
                // Inflated with linGoods as the parent but not attached, so the layout params come
                // from linGoods and addView attaches the view below.
                View item = LayoutInflater.from(getContext()).inflate(R.layout.item_type_group, linGoods, false);
                ((TextView) item.findViewById(R.id.title)).setText(section.getName());
                GridView grid = item.findViewById(R.id.grid_view_expand);
                grid.setNumColumns(2);
                // Each section gets its own adapter, and the click lambda captures it, so position
                // indexes into the tapped section's list.
                HomeGoodsGridAdapter adapter = new HomeGoodsGridAdapter(this);
                adapter.setListData(section.getList());
                grid.setAdapter(adapter);
                grid.setOnItemClickListener((parent, v, position, id) -> {
                    Intent intent = new Intent(getContext(), ShopMsgActivity.class);
                    intent.putExtra(ShopMsgActivity.SHOP_ID, adapter.getItem(position).getId() + "");
                    openActivity(intent);
                });
                // Sections are appended to whatever linGoods already holds; nothing here removes
                // earlier views.
                linGoods.addView(item);
            }
        } else if (order == 2) {
            HomeCouponBean bean = JSONObject.parseObject(data, HomeCouponBean.class);
            // A missing or empty coupon list shows no dialog at all.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                mCouponAdapter.setListData(bean.getData());
                DialogUtils.showGetCoppon(getContext(), mCouponAdapter);
            }
        } else {
            RequestResultBean bean = JSONObject.parseObject(data, RequestResultBean.class);
            // Orders 3 and 4 both end up here. Only a successful claim marks the stored coupon as
            // held and refreshes the dialog list; an add-to-cart reply only shows its message.
            if (order == 4 && bean.isSuccess()) {
                mGetBean.setHave(true);
                mCouponAdapter.notifyDataSetChanged();
            }
            showToast(bean.getMsg());
        }
    }
}
