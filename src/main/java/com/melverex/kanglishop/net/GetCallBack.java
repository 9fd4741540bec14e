package com.melverex.kanglishop.net;

/**
 * 结果回调
 */
public interface GetCallBack {
    /**
     * 数据返回成功
     *
     * @param result 数据
     * @param order  流水标识
     */
    void dataBack(String result, int order);

    /**
     * 错误信息
     *
     * @param result 错误信息
     * @param order 标识
     */
    void errorBack(String result,int order);


    /**
     * 请求结束
     */
    void finishBack();

}
