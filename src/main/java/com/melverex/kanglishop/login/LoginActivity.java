/*
 * Signs a user in. If a user is already cached, onCreate opens the main screen and finishes before
 * any layout is set. Otherwise the login tap checks both fields, stores the password in mPassword
 * and sends a login request. dataBack parses the reply. On success it caches the user and that
 * password and moves to the main screen; on failure it shows the server's message.
 */
package com.melverex.kanglishop.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

/**
 * 登录页：已缓存用户直接进入主界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_click_register)
    TextView tvClickRegister;

    /**
     * Set just before the request, so dataBack can cache the same password once the reply confirms
     * the login.
     */
    private String mPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserInfoManger.getUserInfo(this) != null) {
            openActivity(MainActivity.class);
            finish();
            // The return skips setContentView and binding, so the bound fields stay null on this
            // path.
            return;
        }
        setImmersionBar(R.color.white, true, true);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // setFlags replaces all of the paint's flags with underline alone, so other flags such as
        // anti-alias are dropped.
        tvClickRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        // Both inputs are trimmed, so a value made only of spaces counts as empty.
        String phoneNum = edtPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号");
            return;
        }
        mPassword = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPassword)) {
            showToast("请输入密码");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("loginName", phoneNum);
        paramsMap.put("password", mPassword);
        showLoading();
        HttpRequest.getInstance(this).login(this, paramsMap, 1);
    }

    @OnClick(R.id.tv_click_register)
    public void onClickRegister() {
        openActivity(RegisterActivity.class);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // An empty reply ends here silently, with no toast.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        UserBean userBean = JSONObject.parseObject(result, UserBean.class);
        if (userBean != null && userBean.isSuccess() && userBean.getData() != null) {
            UserInfoManger.cacheUserInfo(this, userBean.getData());
            UserInfoManger.cacheUserPwd(this, mPassword);
            openActivity(MainActivity.class);
            finish();
        } else if (userBean != null) {
            showToast(userBean.getMsg());
        }
    }
}
