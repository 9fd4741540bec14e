/*
 * Maps each server operation to one call of HttpManager.doGet. Every method passes the application
 * context, a fixed operation name, the caller's parameter map, the callback and the order value
 * straight through, with nothing added, checked or parsed here. A caller gets an instance from
 * getInstance, fills a HashMap, and reads the reply later in its GetCallBack, as ModifyPwdActivity
 * and PayStep do. An instance holds only the application context.
 */
package com.melverex.kanglishop.net;

import android.content.Context;

import java.util.HashMap;

/**
 * 接口请求：每个方法对应服务端的一个接口，结果按 order 回调到 GetCallBack
 */
public class HttpRequest {

    /**
     * Always the application context, never the caller's activity, so this object itself holds no
     * reference to the calling screen.
     */
    private Context mContext;

    private HttpRequest(Context context) {
        // A null context fails here with a NullPointerException.
        mContext = context.getApplicationContext();
    }

    /**
     * 每次取用时绑定调用方当前的 Context
     */
    public static HttpRequest getInstance(Context context) {
        // Builds a new object on every call; since each one holds only the application context,
        // instances are interchangeable.
        return new HttpRequest(context);
    }

    /**
     * 登录
     */
    public void login(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // The map and order go through unchanged, so every key the login operation needs must
        // already be in paramsMap.
        HttpManager.getInstance().doGet(mContext, "login", paramsMap, callBack, order);
    }

    /**
     * 注册
     */
    public void register(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Same shape as login; only the operation name differs from one method to the next.
        HttpManager.getInstance().doGet(mContext, "register", paramsMap, callBack, order);
    }

    /**
     * 会员与业务员状态
     */
    public void initMsg(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // HttpManager.getInstance() is fetched anew in each method instead of being stored, so
        // this class keeps no reference beyond mContext.
        HttpManager.getInstance().doGet(mContext, "initMsg", paramsMap, callBack, order);
    }

    /**
     * 修改密码
     */
    public void modifyPwd(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // ModifyPwdActivity calls this with customerId, oldPwd, newPwd and order 1, and reads the
        // reply as a RequestResultBean in its dataBack.
        HttpManager.getInstance().doGet(mContext, "modifyPwd", paramsMap, callBack, order);
    }

    /**
     * 首页分类与商品
     */
    public void homeData(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "homeData", paramsMap, callBack, order);
    }

    /**
     * 首页优惠券
     */
    public void homeCoupon(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "homeCoupon", paramsMap, callBack, order);
    }

    /**
     * 领取优惠券
     */
    public void getCoupon(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "getCoupon", paramsMap, callBack, order);
    }

    /**
     * 首页分类商品
     */
    public void goodsByHome(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "goodsByHome", paramsMap, callBack, order);
    }

    /**
     * 商品分类
     */
    public void typeList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "typeList", paramsMap, callBack, order);
    }

    /**
     * 分类商品
     */
    public void goodsByType(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "goodsByType", paramsMap, callBack, order);
    }

    /**
     * 商品详情
     */
    public void goodsDetailMsg(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // paramsMap is passed by reference; this class makes no copy of it.
        HttpManager.getInstance().doGet(mContext, "goodsDetailMsg", paramsMap, callBack, order);
    }

    /**
     * 添加访问
     */
    public void addVisit(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Each method returns nothing; results arrive only through callBack.
        HttpManager.getInstance().doGet(mContext, "addVisit", paramsMap, callBack, order);
    }

    /**
     * 商品评价
     */
    public void evaluateList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "evaluateList", paramsMap, callBack, order);
    }

    /**
     * 店铺详情
     */
    public void dianpuOrder(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "dianpuOrder", paramsMap, callBack, order);
    }

    /**
     * 添加收藏
     */
    public void addCollection(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // When one callback sends several of these requests, giving each a different order is what
        // lets its dataBack tell the replies apart.
        HttpManager.getInstance().doGet(mContext, "addCollection", paramsMap, callBack, order);
    }

    /**
     * 购物车列表
     */
    public void shopCarList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "shopCarList", paramsMap, callBack, order);
    }

    /**
     * 加入购物车
     */
    public void addShopCar(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "addShopCar", paramsMap, callBack, order);
    }

    /**
     * 删除购物车
     */
    public void deleteShopCar(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "deleteShopCar", paramsMap, callBack, order);
    }

    /**
     * 购物车数量增减
     */
    public void addOrReduce(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "addOrReduce", paramsMap, callBack, order);
    }

    /**
     * 确认订单信息
     */
    public void orderSure(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "orderSure", paramsMap, callBack, order);
    }

    /**
     * 提交订单
     */
    public void submitOrder(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Operations that change data on the server, such as submitting an order, also go through
        // doGet here, like every method in this class.
        HttpManager.getInstance().doGet(mContext, "submitOrder", paramsMap, callBack, order);
    }

    /**
     * 订单支付信息
     */
    public void payOrder(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // PayStep calls this with orderId and payType and passes the same number as order, so its
        // dataBack can pick the payment path from order alone.
        HttpManager.getInstance().doGet(mContext, "payOrder", paramsMap, callBack, order);
    }

    /**
     * 订单列表
     */
    public void orderList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "orderList", paramsMap, callBack, order);
    }

    /**
     * 取消或确认订单
     */
    public void cancelOrSure(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // Both cancelling and confirming go under this single name, so which one happens rests
        // entirely on the caller's parameters.
        HttpManager.getInstance().doGet(mContext, "cancelOrSure", paramsMap, callBack, order);
    }

    /**
     * 订单详情
     */
    public void orderDetail(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "orderDetail", paramsMap, callBack, order);
    }

    /**
     * 物流信息
     */
    public void lookExpress(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "lookExpress", paramsMap, callBack, order);
    }

    /**
     * 评价
     */
    public void evaluate(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "evaluate", paramsMap, callBack, order);
    }

    /**
     * 我的钱包
     */
    public void myWallet(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "myWallet", paramsMap, callBack, order);
    }

    /**
     * 我的优惠券
     */
    public void myCoupon(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "myCoupon", paramsMap, callBack, order);
    }

    /**
     * 我的收藏
     */
    public void collectionList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "collectionList", paramsMap, callBack, order);
    }

    /**
     * 删除收藏
     */
    public void deleteCollection(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "deleteCollection", paramsMap, callBack, order);
    }

    /**
     * 我的分享
     */
    public void myShare(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "myShare", paramsMap, callBack, order);
    }

    /**
     * 采购会员申请
     */
    public void memberApply(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "memberApply", paramsMap, callBack, order);
    }

    /**
     * 业务员申请
     */
    public void salesmanApply(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "salesmanApply", paramsMap, callBack, order);
    }

    /**
     * 地址列表
     */
    public void addressList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "addressList", paramsMap, callBack, order);
    }

    /**
     * 新增或修改地址
     */
    public void saveAddress(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "saveAddress", paramsMap, callBack, order);
    }

    /**
     * 删除地址
     */
    public void deleteAddress(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "deleteAddress", paramsMap, callBack, order);
    }

    /**
     * 意见反馈
     */
    public void suggestion(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "suggestion", paramsMap, callBack, order);
    }

    /**
     * 产品加盟
     */
    public void tradeJoin(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "tradeJoin", paramsMap, callBack, order);
    }

    /**
     * 联系电话
     */
    public void timelyContract(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        HttpManager.getInstance().doGet(mContext, "timelyContract", paramsMap, callBack, order);
    }

    /**
     * 我的足迹
     */
    public void visitList(GetCallBack callBack, HashMap<String, String> paramsMap, int order) {
        // A new operation is added as another method of this shape with its own name string;
        // nothing else in this class needs to change.
        HttpManager.getInstance().doGet(mContext, "visitList", paramsMap, callBack, order);
    }
}
