/*
 * Shows the user's orders as a scrollable tab strip over a pager of OrderBranchFragment pages,
 * with pull-to-refresh and an order-number search. A full reload goes out with request code 1 and
 * a search with code 2, both through requestOrderList. Replies come back through dataBack, which
 * parses the list and posts it as a sticky EventBus event rather than giving it to a page
 * directly. Sticky posting lets a subscriber that registers later still get the last list.
 * finishBack ends the refresh animation after a request. Registration with EventBus in
 * onCreateView is balanced by unregistration in onDestroyView.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    /**
     * The array length sets the pager's page count, and each index is passed to its page through
     * setUseType. Reordering the titles therefore changes which use type sits behind which tab.
     */
    public static final String[] tabTitles = new String[]{
            "全部", "待付款", "待发货", "待收货", "待评价"};

    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View mRootView;
    Unbinder unbinder;
    private List<Fragment> mFragmentList = null;

    /**
     * Index of the page shown; initTab selects it, and a successful search sets it back to 0.
     */
    private int mCurViewPagerPos = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creations, but it is bound again each time
        // because unbind nulls the bound fields.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the full list, with an empty number and code 1.
        requestOrderList("", 1);
    }

    private void initView() {
        btnBack.setVisibility(View.GONE);
        tvTitle.setText("我的订单");
        imRight.setVisibility(View.VISIBLE);
        imRight.setBackgroundResource(R.mipmap.search_white);
        refreshLayout.setEnableLoadmore(false);
        initTab();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestOrderList("", 1);
            }
        });
    }

    /**
     * An empty number asks for all of this customer's orders. The order code must be 1 or 2 for
     * dataBack to handle the reply, and the customer id is read from the stored user info on every
     * call.
     */
    public void requestOrderList(String number, int order) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
        paramsMap.put("number", number);
        showLoading();
        HttpRequest.getInstance(getContext()).orderList(this, paramsMap, order);
    }

    /**
     * The refresh layout is null after unbind, hence the check before stopping its animation.
     */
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
        // An empty reply posts nothing, so subscribers keep the list they had.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // 1: full order list, 2: search by order number
        switch (order) {
            case 1:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                OrderShopBean orderBean = JSONObject.parseObject(data, OrderShopBean.class);
                // An empty or missing list still posts an empty ArrayList, so subscribers clear
                // what they showed.
                if (orderBean != null && orderBean.getData() != null && orderBean.getData().size() > 0) {
                    EventBus.getDefault().postSticky(orderBean.getData());
                } else {
                    EventBus.getDefault().postSticky(new ArrayList<OrderShopBean.DataBean>());
                }
                break;

            case 2:
                // A reply that comes after onDestroyView finds the bound views null.
                if (!StringUtil.isJson(data) || viewPage == null) {
                    return;
                }
                OrderShopBean orderBean1 = JSONObject.parseObject(data, OrderShopBean.class);
                // A search hit replaces the posted list and jumps back to page 0. A miss only
                // shows a toast, leaving the previous list in place.
                if (orderBean1 != null && orderBean1.getData() != null && orderBean1.getData().size() > 0) {
                    EventBus.getDefault().postSticky(orderBean1.getData());
                    mCurViewPagerPos = 0;
                    viewPage.setCurrentItem(mCurViewPagerPos);
                } else {
                    showToast("未搜索到结果");
                }
                break;
        }
    }

    private void initTab() {
        tablayout.setupWithViewPager(viewPage);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mFragmentList = new ArrayList<Fragment>();
        // Each title gets its own page instance, created once here and kept in mFragmentList.
        for (int i = 0; i < tabTitles.length; i++) {
            OrderBranchFragment orderFragment = new OrderBranchFragment();
            mFragmentList.add(orderFragment);
            orderFragment.setUseType(i);
        }
        // The pager is fed from the child fragment manager, and getItem returns the stored
        // instance for that position rather than a new one.
        viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        viewPage.setCurrentItem(mCurViewPagerPos);
    }

    /**
     * Whatever the user types in the dialog is sent as the order number with code 2.
     */
    @OnClick(R.id.im_right)
    public void onClick() {
        DialogUtils.showInputDialog(getContext(), "搜索", "请输入订单编号", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                requestOrderList(input.toString(), 2);
            }
        });

    }

    /**
     * Any OrderShopBean.DataBean posted on the bus triggers a full reload on the main thread; the
     * bean's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderShopBean.DataBean bean) {
        requestOrderList("", 1);
    }

    /**
     * Unregistering here matches the register in onCreateView, so a re-created view does not
     * register twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
