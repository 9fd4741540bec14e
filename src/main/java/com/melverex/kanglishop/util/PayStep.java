/*
 * Runs payment for one order. pay shows a two-item list, and the chosen position decides both the
 * payType sent to HttpRequest.payOrder and the order value handed back to a new PayStep. dataBack
 * then shows the server message on failure, passes the data to PayUtils.wxPay for order 2, or
 * otherwise runs PayUtils.aliPay on a new thread and reports the outcome on the UI thread.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.bean.home.DialogListBean;
import com.melverex.kanglishop.bean.order.OrderResultBean;
import com.melverex.kanglishop.net.GetCallBack;
import com.melverex.kanglishop.net.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单支付：选择支付方式，获取支付信息后通过 PayUtils 支付
 */
public class PayStep implements GetCallBack {
    private Activity mActivity;

    /**
     * Private: instances exist only as the callback created for each chosen item.
     */
    private PayStep(Activity activity) {
        mActivity = activity;
    }

    public static void pay(final Activity activity, final String orderId) {
        ArrayList<DialogListBean> list = new ArrayList<>();
        // The array order fixes the positions: the first name is position 0 and the second is
        // position 1.
        for (String name : new String[]{"支付宝", "微信支付"}) {
            DialogListBean bean = new DialogListBean();
            bean.setName(name);
            list.add(bean);
        }
        DialogUtils.showList(activity, list, new DialogUtils.OnItemClickListener() {
            @Override
            public void onItem(DialogListBean data, int position) {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("orderId", orderId);
                // payType 1 支付宝, 2 微信
                paramsMap.put("payType", "" + (position + 1));
                // order carries the same 1 or 2 as payType, so dataBack can choose the payment
                // path without looking at the request.
                HttpRequest.getInstance(activity).payOrder(new PayStep(activity), paramsMap, position + 1);
            }
        });
    }

    @Override
    public void dataBack(String result, int order) {
        final OrderResultBean bean = JSONObject.parseObject(result, OrderResultBean.class);
        if (!bean.isSuccess()) {
            ToastUtils.showToast(mActivity, bean.getMsg());
        } else if (order == 2) {
            PayUtils.wxPay(mActivity, bean.getData(), null);
        } else {
            // PayTask blocks: pay off the main thread, tell the result on it
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayUtils.aliPay(mActivity, bean.getData(), new PayUtils.OnPayListener() {
                        @Override
                        public void onPayResult(String payApi, final String payResult) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The success text appears only when the result contains that
                                    // exact marker; any other result shows the not-completed
                                    // message.
                                    ToastUtils.showToast(mActivity, payResult.contains("resultStatus={9000}") ? "支付成功" : "支付未完成");
                                }
                            });
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void errorBack(String result, int order) {
        // The error text from the request is shown unchanged.
        ToastUtils.showToast(mActivity, result);
    }

    @Override
    public void finishBack() {
    }
}
