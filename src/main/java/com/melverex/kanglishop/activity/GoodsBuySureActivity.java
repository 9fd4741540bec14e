/*
 * Confirms an order before payment: the order draft arrives as a sticky EventBus event, the server
 * supplies the default shipping address and coupon list, and submitting creates the order and
 * starts payment. onResume reads mOrder, so onEvent must have run first; registering in onCreate
 * delivers an already-posted sticky event at that point. Request code 1 is the address and coupon
 * lookup and 2 is the order submission, both answered in dataBack. Once an order id is stored,
 * each further commit only retries payment.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.AddMyAddressActivity;
import com.melverex.kanglishop.adapter.shop.GoodsSureListAdapter;
import com.melverex.kanglishop.adapter.shop.SelectCouponAdapter;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.order.OrderResultBean;
import com.melverex.kanglishop.bean.order.OrderSureBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.PayStep;
import com.melverex.kanglishop.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 确认订单：商品、收货地址、优惠券，提交后支付
 */
public class GoodsBuySureActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvAddAddress, tvShipName, tvShipAddress, tvCoupon, tvAllPrice;
    private View linAddress;
    private GoodsSureListAdapter mGoodsAdapter;
    private SelectCouponAdapter mCouponAdapter;
    /**
     * Draft from the sticky event; its customer id, goods JSON and total money are sent unchanged
     * in both requests.
     */
    private OrderGenerateBean2 mOrder;
    /**
     * Null until request 1 returns an address; submit will not create an order while it is null.
     */
    private OrderSureBean.DataBean.AddressBean mAddress;
    /**
     * The chosen coupon, where null means none; showTotal and submit both read it.
     */
    private OrderSureBean.DataBean.DiscountBean mCoupon;
    /**
     * Set only by a successful submission; after that, commit calls PayStep with this id instead
     * of creating another order.
     */
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_buy_sure);
        ((TextView) findViewById(R.id.tv_title)).setText("确认订单");
        tvAddAddress = (TextView) findViewById(R.id.tv_add_address);
        linAddress = findViewById(R.id.lin_address);
        tvShipName = (TextView) findViewById(R.id.tv_ship_name);
        tvShipAddress = (TextView) findViewById(R.id.tv_ship_address);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvAllPrice = (TextView) findViewById(R.id.tv_all_price);
        mGoodsAdapter = new GoodsSureListAdapter(this);
        ((ListView) findViewById(R.id.lv_goods)).setAdapter(mGoodsAdapter);
        mCouponAdapter = new SelectCouponAdapter(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        tvAddAddress.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        // A sticky OrderGenerateBean2 posted earlier is delivered on the main thread during this
        // call, which fills mOrder before onResume.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(OrderGenerateBean2 bean) {
        mOrder = bean;
        // getJsonStr holds the goods as a JSON array, parsed into one OrderGenerateBean1 per row.
        mGoodsAdapter.setListData(JSON.parseArray(bean.getJsonStr(), OrderGenerateBean1.class));
        mGoodsAdapter.notifyDataSetChanged();
        showTotal();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页（如添加地址后）重新取默认地址和可用优惠券
        HashMap<String, String> paramsMap = new HashMap<>();
        // Needs mOrder already set by onEvent; the lookup runs on every resume, so returning from
        // the add-address screen picks up the new address.
        paramsMap.put("customerId", mOrder.getCustomerId());
        paramsMap.put("totalMoney", mOrder.getTotalMoney());
        showLoading();
        HttpRequest.getInstance(this).orderSure(this, paramsMap, 1);
    }

    private void showTotal() {
        // Worked example: a total of "100" with a coupon of "15" gives 85, which is passed to
        // forMateTwoPoint; with no coupon the full total is shown.
        double total = StringUtil.StringToDouble(mOrder.getTotalMoney());
        if (mCoupon != null) {
            total -= StringUtil.StringToDouble(mCoupon.getMoney());
        }
        tvCoupon.setText(mCoupon == null ? "优惠券: 不使用" : "优惠券: -" + mCoupon.getMoney() + "元");
        tvAllPrice.setText("" + StringUtil.forMateTwoPoint(total));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_add_address:
                openActivity(AddMyAddressActivity.class);
                break;
            case R.id.tv_coupon:
                // The dialog lists coupons loaded by request 1; picking one replaces mCoupon,
                // recomputes the total and closes the dialog.
                DialogUtils.selectDiscount(this, mCouponAdapter, new DialogUtils.SelectCouponOnItemClickListener() {
                    @Override
                    public void onItem(AlertDialog dialog, OrderSureBean.DataBean.DiscountBean data, int position) {
                        mCoupon = data;
                        showTotal();
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    private void submit() {
        // 已提交的订单只再次支付
        if (orderId != null) {
            PayStep.pay(this, orderId);
        } else if (mAddress == null) {
            showToast("请添加收货地址");
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", mOrder.getCustomerId());
            paramsMap.put("jsonStr", mOrder.getJsonStr());
            paramsMap.put("totalMoney", mOrder.getTotalMoney());
            paramsMap.put("addressId", "" + mAddress.getId());
            if (mCoupon != null) {
                // couponId is sent only when a coupon is chosen; totalMoney is always the
                // undiscounted draft total.
                paramsMap.put("couponId", "" + mCoupon.getId());
            }
            showLoading();
            HttpRequest.getInstance(this).submitOrder(this, paramsMap, 2);
        }
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // The base class sees every reply first; replies that are not JSON stop here.
        if (!StringUtil.isJson(result)) return;
        if (order == 1) {
            OrderSureBean bean = JSONObject.parseObject(result, OrderSureBean.class);
            mAddress = bean.getData().getAddress();
            // Exactly one of the add-address prompt and the address block is visible.
            tvAddAddress.setVisibility(mAddress == null ? View.VISIBLE : View.GONE);
            linAddress.setVisibility(mAddress == null ? View.GONE : View.VISIBLE);
            if (mAddress != null) {
                tvShipName.setText(mAddress.getShip_name() + "  " + mAddress.getShip_phone());
                tvShipAddress.setText(mAddress.getPca_address() + mAddress.getShip_address());
            }
            // The coupon list is replaced on each resume, while mCoupon keeps the earlier pick.
            mCouponAdapter.setListData(bean.getData().getDiscount());
            mCouponAdapter.notifyDataSetChanged();
        } else {
            // Any order code other than 1 is treated as the submission reply.
            OrderResultBean bean = JSONObject.parseObject(result, OrderResultBean.class);
            showToast(bean.getMsg());
            if (bean.isSuccess()) {
                // getData carries the new order's id, stored so later commits only pay.
                orderId = bean.getData();
                PayStep.pay(this, orderId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
