/*
 * Shows the user's shopping cart with a select-all checkbox, a total price and a commit button,
 * and sends cart requests with code 1 for the list, 2 for delete and 3 for a quantity change. The
 * total is not computed here: it arrives as a ShopAllPriceEvent after the adapter's sumAllPrice,
 * and is written into tvAllPrice. On commit that text is read back as the order total. The checked
 * items are then turned into priced order lines and posted as a sticky OrderGenerateBean2 before
 * GoodsBuySureActivity is opened. Each list reply resets the checkbox and clears the total.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.adapter.shop.GoodsCarListAdapter;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ShopAllPriceEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.swipe.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends BaseFragment {


    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.lv_shop_car)
    SwipeListView lvShopCar;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View mRootView;
    Unbinder unbinder;
    private GoodsCarListAdapter mListAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestShopCarList();
    }

    private void initView() {
        // Registered here and unregistered in onDestroyView, so the pair runs once per view
        // creation.
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadmore(false);
        // The adapter is given this fragment rather than a context.
        mListAdapter = new GoodsCarListAdapter(this);
        lvShopCar.setAdapter(mListAdapter);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestShopCarList();
            }
        });
    }

    public void requestShopCarList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(getContext()).shopCarList(this, paramsMap, 1);
    }

    /**
     * The cart entry is deleted by its car id with code 2; dataBack then shows a toast and reloads
     * the whole cart.
     */
    public void deleteShopCarList(ShopCarBean.DataBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", bean.getCarId());
        showLoading();
        HttpRequest.getInstance(getContext()).deleteShopCar(this, paramsMap, 2);
    }

    /**
     * The type string is passed to the server unchanged, and the reply arrives with code 3.
     * dataBack has no branch for code 3, so no reload follows from it here.
     */
    public void addOrReduce(ShopCarBean.DataBean bean, String type) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("carId", bean.getCarId());
        paramsMap.put("type", type);
        showLoading();
        HttpRequest.getInstance(getContext()).addOrReduce(this, paramsMap, 3);
    }

    /**
     * Select-all copies the checkbox state onto every item, then redraws and recalculates the
     * total. An empty cart is skipped. Because dataBack calls checkbox.setChecked(false), a reload
     * while the box is checked also lands here and unchecks every newly loaded item.
     */
    @OnCheckedChanged(R.id.checkbox)
    public void onCheckChange(boolean isCheck) {
        if (mListAdapter.getListData().size() > 0) {
            for (ShopCarBean.DataBean bean : mListAdapter.getListData()) {
                bean.setCheck(isCheck);
            }
            mListAdapter.notifyDataSetChanged();
            mListAdapter.sumAllPrice();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {
        // The total is taken from the displayed text, not recomputed, so it is only as current as
        // the last ShopAllPriceEvent.
        Double money = StringUtil.forMateTwoPoint(tvAllPrice.getText().toString());
        if (money <= 0) {
            showToast("请选择商品");
        } else {
            ArrayList<ShopCarBean.DataBean> list = mListAdapter.getListData();
            ArrayList<OrderGenerateBean1> tempList = new ArrayList<>();
            boolean isVip = UserInfoManger.getUserInfo(getContext()).getCustomer().isIsVip();
            // Only checked items become order lines.
            for (ShopCarBean.DataBean bean : list) {
                if (bean.isCheck()) {
                    OrderGenerateBean1 bean1 = new OrderGenerateBean1();
                    bean1.setId(bean.getId());
                    bean1.setCount(bean.getCount());
                    if (!TextUtils.isEmpty(bean.getCount())) {
                        int num = StringUtil.StringToInteger(bean.getCount());
                        // The price tier comes from the count. For example, with small_section 10
                        // and big_section 50, a count of 5 takes the small price, 30 the middle
                        // price and 60 the big price. VIP customers get the vip column of that
                        // tier. A count below 1 or an empty count leaves the price unset.
                        if (num >= 1 && num <= bean.getSmall_section()) {
                            if (isVip) {
                                bean1.setPrice("" + bean.getSmall_vip_price());
                            } else {
                                bean1.setPrice("" + bean.getSmall_ural_price());
                            }
                        } else if (num > bean.getSmall_section() && num <= bean.getBig_section()) {
                            if (isVip) {
                                bean1.setPrice("" + bean.getMidlle_vip_price());
                            } else {
                                bean1.setPrice("" + bean.getMidlle_ural_price());
                            }
                        } else if (num > bean.getBig_section()) {
                            if (isVip) {
                                bean1.setPrice("" + bean.getBig_vip_price());
                            } else {
                                bean1.setPrice("" + bean.getBig_ural_price());
                            }
                        }
                    }
                    bean1.setName(bean.getName());
                    bean1.setCp_norms(bean.getCp_norms());
                    bean1.setImg(bean.getImg());
                    tempList.add(bean1);
                }
            }
            // The sticky post comes before opening the activity, so the order is already on the
            // bus when the activity subscribes.
            if (tempList.size() > 0) {
                OrderGenerateBean2 resultBean = new OrderGenerateBean2();
                resultBean.setCustomerId("" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
                resultBean.setTotalMoney("" + money);
                // The order lines travel as one JSON string rather than as a list field.
                resultBean.setJsonStr(JSONObject.toJSONString(tempList));
                EventBus.getDefault().postSticky(resultBean);
                openActivity(GoodsBuySureActivity.class);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopAllPriceEvent event) {
        if (event != null) {
            // The event price is formatted to two decimals before display, and that same text is
            // what onClickCommit parses.
            tvAllPrice.setText("" + StringUtil.forMateTwoPoint(event.getPrice()));
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        // A reply that comes after onDestroyView finds the bound views null.
        if (TextUtils.isEmpty(data) || lvShopCar == null) {
            return;
        }
        switch (order) {
            case 1:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                ShopCarBean bean = JSONObject.parseObject(data, ShopCarBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    lvShopCar.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    mListAdapter.setListData(bean.getData());
                    mListAdapter.notifyDataSetChanged();
                } else {
                    // An empty result also empties the adapter, so select-all and commit see no
                    // stale items.
                    mListAdapter.setListData(new ArrayList<ShopCarBean.DataBean>());
                    lvShopCar.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                }
                // Selection and total are reset after every list load, whether or not it was
                // empty.
                checkbox.setChecked(false);
                tvAllPrice.setText("");
                break;

            case 2:
                showToast("删除成功");
                requestShopCarList();
                break;

        }
    }

    /**
     * Unbinding nulls the bound views; the null checks in dataBack and finishBack depend on this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
