/*
 * Shows one tab's slice of the customer's orders in a list and handles the actions for each order.
 * The full order list arrives as a sticky EventBus event. onEvent filters it by the type set
 * through setUseType, and setData shows the result or hides the list when nothing is left. Cancel
 * and confirm send a status change whose reply, order 1, shows a toast and posts a new order bean
 * on the bus. Buy-again posts a sticky bean and opens GoodsBuySureActivity, and the remaining
 * actions open other screens with the order id in a bundle.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.EvaluateActivity;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.GoodsOrderMsgActivity;
import com.melverex.kanglishop.activity.LookExpressActivity;
import com.melverex.kanglishop.adapter.order.OrderPublicAdapter;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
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

public class OrderBranchFragment extends BaseFragment {
    @BindView(R.id.listview)
    ListView listview;

/**
 * Set by ButterKnife.bind and released in onDestroyView after unregistering from the bus.
 */
Unbinder unbinder;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    /**
     * Created with this fragment as its argument and bound to the list in initView.
     */
    private OrderPublicAdapter mAdapter;

    private View mRootView;
    /**
     * 0 means no filtering. Set it before onCreateView registers so the first sticky delivery is
     * filtered by the intended type.
     */
    private int mCurUseType = 0;
    /**
     * Holds the filtered orders that onEvent fills and setData hands to the adapter.
     */
    private List<OrderShopBean.DataBean> mCurUseList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_branch, null);
        }
        // Registering before bind and initView means a sticky list can arrive while the views are
        // still unbound. initView's setData then shows it. Each register is paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        mAdapter = new OrderPublicAdapter(this);
        listview.setAdapter(mAdapter);
        setData();
    }

    /**
     * Changing the type only affects the next event, because the list already shown is not
     * filtered again.
     */
    public void setUseType(int type) {
        mCurUseType = type;
    }

    public void onClickCancelOrder(final OrderShopBean.DataBean bean) {
        // The request runs only after the confirming button of the dialog, and it sends status "4"
        // for this order.
        DialogUtils.showYesOrNo(getContext(), "确认取消订单", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                sureOrCancelOrder(bean.getId() + "", "4");
            }
        });
    }

    /**
     * Pay and detail open the same screen with the same extra key and the same order id.
     */
    public void onClickPayOrder(OrderShopBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_detail_id", bean.getId() + "");
        openActivity(GoodsOrderMsgActivity.class, bundle);
    }

    public void onClickDetailOrder(OrderShopBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_detail_id", bean.getId() + "");
        openActivity(GoodsOrderMsgActivity.class, bundle);
    }

    public void onClickLookExpress(OrderShopBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("express_order_id",bean.getId()+"");
        openActivity(LookExpressActivity.class,bundle);
    }

    public void onClickSureOrder(OrderShopBean.DataBean bean) {
        // Confirming sends status "3" straight away, with no dialog first.
        sureOrCancelOrder(bean.getId() + "", "3");
    }

    public void onClickBuyAgain(OrderShopBean.DataBean bean) {
        // An order with a null or empty detail list stops here with a toast and opens nothing.
        if (bean.getOrderDetail() == null || bean.getOrderDetail().size() <= 0) {
            showToast("订单信息获取失败，请重试");
            return;
        }
        ArrayList<OrderGenerateBean1> tempList = new ArrayList<>();
        // Each order line is copied field by field into an OrderGenerateBean1, and the whole list
        // is turned into one JSON string for the event bean.
        for (OrderShopBean.DataBean.OrderDetailBean temp : bean.getOrderDetail()) {
            OrderGenerateBean1 bean1 = new OrderGenerateBean1();
            bean1.setId(temp.getId());
            bean1.setCount(temp.getCount());
            bean1.setPrice(temp.getPrice());
            bean1.setName(temp.getName());
            bean1.setCp_norms(temp.getCp_norms());
            bean1.setImg(temp.getImg());
            tempList.add(bean1);
        }
        if (tempList.size() > 0) {
            OrderGenerateBean2 resultBean = new OrderGenerateBean2();
            resultBean.setCustomerId(UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
            resultBean.setTotalMoney(bean.getTotal_money());
            resultBean.setJsonStr(JSONObject.toJSONString(tempList));
            // Posted sticky before the activity starts, so a subscriber that registers later still
            // receives the bean.
            EventBus.getDefault().postSticky(resultBean);
            openActivity(GoodsBuySureActivity.class);
        }
    }

    public void onClickEvaluate(OrderShopBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluate_order_id", bean.getId() + "");
        // The goods ids are joined with StringUtil.listToString, and the key is left out when the
        // order has no detail lines.
        if (bean.getOrderDetail() != null && bean.getOrderDetail().size() > 0) {
            ArrayList<String> idList = new ArrayList<>();
            for (OrderShopBean.DataBean.OrderDetailBean temp : bean.getOrderDetail()) {
                idList.add(temp.getGoods_id());
            }
            if (idList.size() > 0) {
                bundle.putString("evaluate_goods_id", StringUtil.listToString(idList));
            }
        }
        openActivity(EvaluateActivity.class, bundle);
    }

    /**
     * Both cancel and confirm go through here with their own status string, and the reply comes
     * back to dataBack as order 1.
     */
    private void sureOrCancelOrder(String orderId, String status) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", orderId);
        paramsMap.put("status", status);
        showLoading();
        HttpRequest.getInstance(getContext()).cancelOrSure(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // A null or empty response, or one that comes after the user left, gets no toast and no
        // event.
        if (TextUtils.isEmpty(str) || getContext() == null) return;
        switch (order) {
            case 1:
                showToast("操作成功");
                // The posted bean is a new, empty DataBean, so only subscribers to that type
                // receive it.
                EventBus.getDefault().post(new OrderShopBean.DataBean());
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ArrayList<OrderShopBean.DataBean> list) {
        mCurUseList.clear();
        if (list != null && list.size() > 0) {
            // Type 0 shows every order; any other type keeps orders whose status + 1 equals it
            if (mCurUseType == 0) {
                mCurUseList.addAll(list);
            } else {
                for (OrderShopBean.DataBean bean : list) {
                    if (bean.getStatus() + 1 == mCurUseType) {
                        mCurUseList.add(bean);
                    }
                }
            }
        }
        // The views are unbound while a sticky event arrives during registration.
        if (listview != null) {
            setData();
        }
    }

    /**
     * An empty list only hides the list view, and the adapter keeps whatever data it was last
     * given.
     */
    private void setData() {
        if (mCurUseList != null && mCurUseList.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            mAdapter.setListData(mCurUseList);
            mAdapter.notifyDataSetChanged();
        } else {
            listview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so a recreated view does not
        // register the fragment twice.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
