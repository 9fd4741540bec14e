/*
 * Starts payments through the Alipay and WeChat SDKs and reports back through one OnPayListener,
 * whose first argument names the channel, "alipay" or "wxpay". Alipay hands back its result string
 * directly, while for WeChat only the dispatch outcome is reported here. Empty input, a missing
 * WeChat app or unparseable JSON ends the call without invoking the listener.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.melverex.kanglishop.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {
    /**
     * 支付宝支付操作
     *
     * @param activity       启动Activity
     * @param orderInfo      加签过的订单信息
     * @param onPayListener 支付后的结果监听
     */
    public static void aliPay(final Activity activity, final String orderInfo,
                              final OnPayListener onPayListener) {
        // Empty or null order info returns silently, and the listener is not called.
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }
        PayTask aliPay = new PayTask(activity);
        // pay returns the raw result string itself, so this method does not return until the
        // payment flow ends, and the listener runs on the calling thread.
        String result = aliPay.pay(orderInfo, true);
        if (onPayListener != null) {
            onPayListener.onPayResult("alipay", result);
        }
    }

    /**
     * 获取微信支付api对象
     *
     * @param context
     * @return
     */
    public static IWXAPI getWXApi(Context context) {
        // The app id comes from the wx_app_id string resource; registration is left to wxPay.
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id));
        return api;
    }

    /**
     * 微信支付操作
     *
     * @param context     Context
     * @param jsonParmStr 支付相关的字符串
     */
    public static void wxPay(Context context, final String jsonParmStr, OnPayListener onPayListener) {
        if (TextUtils.isEmpty(jsonParmStr)) {
            return;
        }
        IWXAPI msgApi = getWXApi(context);
        // Registration happens before the install check; if WeChat is missing, only a toast is
        // shown and the listener is not told.
        msgApi.registerApp(context.getString(R.string.wx_app_id));
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showToast(context, "未检测到微信，请先安装微信~");
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonParmStr);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(context.getClass().getName(), "-wxpay()--", e);
        }
        if (jsonObject != null) {
            PayReq request = new PayReq();
            // Fields are read by lowercase keys; optString yields an empty string for a missing
            // key, so an incomplete payload is still sent.
            request.appId = jsonObject.optString("appid");
            request.partnerId = jsonObject.optString("partnerid");
            request.prepayId = jsonObject.optString("prepayid");
            request.packageValue = jsonObject.optString("package");
            request.nonceStr = jsonObject.optString("noncestr");
            request.timeStamp = jsonObject.optString("timestamp");
            request.sign = jsonObject.optString("sign");
            //向微信发起支付请求
            boolean success = msgApi.sendReq(request);
            // sendReq only tells whether the request reached WeChat, so send_success does not mean
            // the payment went through.
            if (onPayListener != null) {
                if (success) {
                    onPayListener.onPayResult("wxpay", "send_success");
                } else {
                    onPayListener.onPayResult("wxpay", "send_fail");
                }
            }
        }
    }

    /**
     * 支付结果回调
     */
    public interface OnPayListener {
        /**
         * 支付的结果回调
         *
         * @param payApi 支付功能的标识
         * @param result 支付结果的相关String数据
         */
        void onPayResult(String payApi, String result);
    }
}
