/*
 * Shows the signed-in customer's profile page: a header with photo, name, balance and collection
 * count, a pull-to-refresh layout, and a fixed grid of shortcut tiles. Each onResume and each
 * pull-down fires two requests. The first logs in again with the cached phone and password; its
 * reply, order 1, refreshes the header and the cached user. The second sends the customer id; its
 * reply, order 2, is kept for the member and salesman tiles. finishBack stops the refresh spinner,
 * and grid taps open screens directly or send implicit intents built from each tile's action
 * string.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.my_ui.EsaeUiLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.MyZujiActivity;
import com.melverex.kanglishop.activity.my.CheckOkActivity;
import com.melverex.kanglishop.activity.my.CheckingActivity;
import com.melverex.kanglishop.activity.my.CouponActivity;
import com.melverex.kanglishop.activity.my.MyCollectionActivity;
import com.melverex.kanglishop.activity.my.MyWalletActivity;
import com.melverex.kanglishop.activity.my.SettingActivity;
import com.melverex.kanglishop.activity.my.TimelyContractActivity;
import com.melverex.kanglishop.adapter.my.MyGridAdapter;
import com.melverex.kanglishop.bean.my.BusinessBaseBean;
import com.melverex.kanglishop.bean.my.MyGridBean;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFragment extends BaseFragment {
    @BindView(R.id.im_user_photo)
    CircleImageView imUserPhoto;
/**
 * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
 */
Unbinder unbinder;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.im_setting)
    ImageView imSetting;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_collection)
    TextView tvCollection;

    private MyGridAdapter myGridAdapter;
    private List<MyGridBean> myGridBeanList;
    /**
     * Stays null until the first order-2 reply that carries data, and until then taps on the
     * member and salesman tiles are ignored.
     */
    private BusinessBaseBean.DataBean businessBean;


    /**
     * Kept across view recreation, so the layout is inflated once per fragment instance but is
     * bound again on each onCreateView.
     */
    private View mRootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_my, null);
        }
        // Binding has to happen on every onCreateView because onDestroyView unbinds, and initView
        // then builds a fresh list and adapter for the newly bound grid.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, including a return from any screen this fragment
        // opens, so the header is read again each time the page comes back into view.
        requestMyMsg();
        requestBaseData();
    }

    private void initView() {
        // Only pull-down refresh is used, so load-more is switched off.
        refreshLayout.setEnableLoadmore(false);
        // onGridItemClick indexes this list by grid position, so it must hold the same items in
        // the same order as the adapter.
        myGridBeanList = new ArrayList<>();
        myGridBeanList.addAll(getGridData());
        myGridAdapter = new MyGridAdapter(getContext());
        myGridAdapter.setListData(myGridBeanList);
        gridView.setAdapter(myGridAdapter);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestMyMsg();
                requestBaseData();
            }
        });
    }

    /**
     * Reads the cached user and password from UserInfoManger and sends them to the login call, and
     * the reply comes back to dataBack as order 1.
     */
    private void requestMyMsg() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("loginName", UserInfoManger.getUserInfo(getContext()).getCustomer().getPhone());
        paramsMap.put("password", UserInfoManger.getUserPwd(getContext()));
        showLoading();
        HttpRequest.getInstance(getContext()).login(this, paramsMap, 1);
    }

    /**
     * The numeric customer id is turned into a string by concatenation, and the reply comes back
     * to dataBack as order 2.
     */
    private void requestBaseData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(getContext()).initMsg(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // A null result is dropped for both request kinds, and a null parse result for order 1
        // also does nothing.
        if (result == null) return;
        switch (order) {
            case 1:
                // A reply that comes after onDestroyView finds the bound views null; the next
                // onResume asks again.
                if (tvUserName == null) break;
                UserBean userBean = JSONObject.parseObject(result, UserBean.class);
                if (userBean != null) {
                    // The header fills only when success is set and the data and its customer are
                    // present. Any other parsed reply shows the server message, clears the cached
                    // user and password, signs out of the chat session, opens login and calls
                    // exitAllAct.
                    if (userBean.isSuccess()&&userBean.getData()!=null&&userBean.getData().getCustomer()!=null) {
                        // The fresh login data replaces the cached user, so later requestBaseData
                        // calls use the id from this reply.
                        UserInfoManger.cacheUserInfo(getContext(), userBean.getData());
                        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + userBean.getData().getCustomer().getImg(), imUserPhoto);
                        tvUserName.setText(userBean.getData().getCustomer().getName());
                        tvLevel.setText("LV1");
                        // The balance is shown followed by a unit suffix, and the collection count
                        // is shown the same way on the line below.
                        tvBalance.setText(userBean.getData().getCustomer().getBalance() + "元");
                        tvCoupon.setText("0张");
                        tvCollection.setText(userBean.getData().getCollecCount() + "个");
                    } else {
                        showToast(userBean.getMsg());
                        UserInfoManger.clearUserInfo(getContext());
                        UserInfoManger.clearUserPwd(getContext());
                        EsaeUiLogin.signOut();
                        openActivity(LoginActivity.class);
                        MyAppLication.getInstance().exitAllAct();
                    }
                }
                break;
            case 2:
                BusinessBaseBean baseBean = JSONObject.parseObject(result, BusinessBaseBean.class);
                // A failed or empty reply leaves the earlier businessBean in place.
                if (baseBean != null && baseBean.getData() != null) {
                    businessBean = baseBean.getData();
                }
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // finishBack can run after onDestroyView, when unbind has already cleared refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick(R.id.im_setting)
    public void onClickSetting() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick(R.id.lin_balance)
    public void onClickBalance() {
        startActivity(new Intent(getContext(), MyWalletActivity.class));
    }

    @OnClick(R.id.lin_coupon)
    public void onClickCoupon() {
        startActivity(new Intent(getContext(), CouponActivity.class));
    }

    @OnClick(R.id.lin_collection)
    public void onClickCollection() {
        startActivity(new Intent(getContext(), MyCollectionActivity.class));
    }

    /**
     * The position indexes myGridBeanList, whose order comes from getGridData, so position 8 is
     * the contact tile and position 9 is the footprint tile.
     */
    @OnItemClick(R.id.grid_view)
    public void onGridItemClick(int position) {
        MyGridBean bean = myGridBeanList.get(position);
        // Every tile built in getGridData has a non-null action, so calling equals on it is valid
        // for this list.
        if (bean.getAction().equals("com.kangli.timely_talk")) {
            openActivity(TimelyContractActivity.class);
        } else if (bean.getAction().equals("com.kangli.my.member")) {
            // The member and salesman tiles need the order-2 data, and the status field read from
            // it decides which screen opens.
            if (businessBean == null) return;
            showStatus(businessBean.getVip_status(), bean);
        } else if (bean.getAction().equals("com.kangli.salesman_get")) {
            if (businessBean == null) return;
            showStatus(businessBean.getSales_man(), bean);
        } else if (bean.getAction().equals("com.kangli.myzuji")) {
            startActivity(new Intent(getContext(), MyZujiActivity.class));
        } else if (!TextUtils.isEmpty(bean.getAction())) {
            Intent intent = new Intent();
            intent.setAction(bean.getAction());
            startActivity(intent);
        }
    }

    /**
     * Status 0 sends the tile's action as an implicit intent, 1 opens CheckingActivity and 2 opens
     * CheckOkActivity. Any other value does nothing.
     */
    private void showStatus(int status, MyGridBean bean) {
        switch (status) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(bean.getAction());
                startActivity(intent);
                break;
            case 1:
                openActivity(CheckingActivity.class);
                break;
            case 2:
                openActivity(CheckOkActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields and removes their listeners, which is why dataBack and
        // finishBack check those fields for null.
        unbinder.unbind();
    }

    /**
     * Builds ten tiles, and their order here sets each one's grid position. The first and the last
     * tile use the same icon.
     */
    private ArrayList<MyGridBean> getGridData() {
        ArrayList<MyGridBean> list = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.setTitle("我的分享");
        bean.setImgUrl(R.mipmap.my_share);
        bean.setAction("com.kangli.my.share");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("分享");
        bean.setImgUrl(R.mipmap.my_share_share);
        bean.setAction("com.kangli.share.resources");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("采购会员");
        bean.setImgUrl(R.mipmap.my_member);
        bean.setAction("com.kangli.my.member");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("个人信息");
        bean.setImgUrl(R.mipmap.my_message);
        bean.setAction("com.kangli.my.message");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("地址管理");
        bean.setImgUrl(R.mipmap.my_address);
        bean.setAction("com.kangli.my.address");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("意见反馈");
        bean.setImgUrl(R.mipmap.my_suggest);
        bean.setAction("com.kangli.my.suggestion");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("业务员招募");
        bean.setImgUrl(R.mipmap.my_sale_man);
        bean.setAction("com.kangli.salesman_get");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("产品加盟");
        bean.setImgUrl(R.mipmap.my_trade_join);
        bean.setAction("com.kangli.my.trade.join");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("联系电话");
        bean.setImgUrl(R.mipmap.my_timely);
        bean.setAction("com.kangli.timely_talk");
        list.add(bean);
        bean = new MyGridBean();
        bean.setTitle("我的足迹");
        bean.setImgUrl(R.mipmap.my_share);
        bean.setAction("com.kangli.myzuji");
        list.add(bean);
        return list;
    }
}
