/*
 * Keeps the signed-in user's profile and password in two static fields, backed by string entries
 * in the PreferencesUtils store. The getters load lazily: while a field is null they read the
 * stored string, parse it if it is non-empty, and keep the result in memory. The cache methods set
 * the memory copy first and then write the store, so the next read returns the same object without
 * parsing. The clear methods null the field and store an empty string, which the loaders treat as
 * absent.
 */
package com.melverex.kanglishop.user;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.util.PreferencesUtils;

/**
 * 个人信息管理类
 */

public class UserInfoManger {

    /**
     * Null means the profile is not loaded yet, was cleared, or failed to load, so each
     * getUserInfo call retries the store until a value parses.
     */
    private static UserBean.DataBean mUserInfo = null;
    private static String mUserPwd = null;

    /**
     * Returns null when nothing is stored or the stored JSON fails to parse.
     */
    public static UserBean.DataBean getUserInfo(Context context) {
        if (mUserInfo == null) {
            mUserInfo = getCacheUserInfo(context);
        }
        return mUserInfo;
    }

    public static String getUserPwd(Context context) {
        if (mUserPwd == null) {
            mUserPwd = getCacheUserPwd(context);
        }
        return mUserPwd;
    }

    /**
     * Stores "" instead of removing the key; getCacheUserInfo treats an empty string as absent, so
     * a later getUserInfo returns null.
     */
    public static void clearUserInfo(Context context) {
        mUserInfo = null;
        PreferencesUtils.putString(context, PreferencesUtils.USER_INFO_KEY, "");
    }

    public static void clearUserPwd(Context context) {
        mUserPwd = null;
        PreferencesUtils.putString(context, PreferencesUtils.USER_PWD_KEY, "");
    }

    /**
     * Parse errors are caught and printed and then give null, the same result as an empty entry.
     */
    private static UserBean.DataBean getCacheUserInfo(Context context) {
        try {
            String userStr = PreferencesUtils.getString(context, PreferencesUtils.USER_INFO_KEY);
            if (!TextUtils.isEmpty(userStr)) {
                mUserInfo = JSONObject.parseObject(userStr, UserBean.DataBean.class);
                return mUserInfo;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getCacheUserPwd(Context context) {
        String userPwd = PreferencesUtils.getString(context, PreferencesUtils.USER_PWD_KEY);
        if (!TextUtils.isEmpty(userPwd)) {
            mUserPwd = userPwd;
            return mUserPwd;
        }
        return null;
    }

    /**
     * The stored form is fastjson output that getCacheUserInfo reads back with parseObject into
     * the same DataBean type.
     */
    public static void cacheUserInfo(Context context, UserBean.DataBean userinfoBean) {
        mUserInfo = userinfoBean;
        PreferencesUtils.putString(context, PreferencesUtils.USER_INFO_KEY, JSONObject.toJSONString(mUserInfo));
    }

    /**
     * An empty string is kept in memory as "" for now, but after a reload getCacheUserPwd treats
     * it as absent and returns null.
     */
    public static void cacheUserPwd(Context context, String userPwd) {
        mUserPwd = userPwd;
        PreferencesUtils.putString(context, PreferencesUtils.USER_PWD_KEY, mUserPwd);
    }

}
