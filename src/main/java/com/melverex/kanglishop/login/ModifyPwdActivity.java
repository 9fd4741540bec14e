/*
 * Lets a signed-in user change the password. onClickModify checks the three text fields, then
 * sends the old and new password with the user's id through HttpRequest.modifyPwd, and the reply
 * arrives later in dataBack. mNewPwd carries the new password from the click to that reply, where
 * a success caches it and closes the screen.
 */
package com.melverex.kanglishop.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.edt_old_pwd)
    EditText edtOldPwd;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.edt_sure_pwd)
    EditText edtSurePwd;
    @BindView(R.id.btn_modify)
    Button btnModify;

    /**
     * Written on every click that gets past the old-password check, and read in dataBack, so a
     * later click before the reply arrives replaces it.
     */
    private String mNewPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_modify)
    public void onClickModify() {
        // Trimmed before the check, so a field holding only spaces counts as empty and shows the
        // prompt.
        String oldPwd = edtOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入原密码");
            return;
        }
        mNewPwd = edtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mNewPwd)) {
            showToast("请输入新密码");
            return;
        }
        String surePwd = edtSurePwd.getText().toString().trim();
        if (TextUtils.isEmpty(surePwd)) {
            showToast("请再次输入新密码");
            return;
        }
        // Both sides are compared after trimming, so "abc " and "abc" count as matching.
        if (!surePwd.equals(mNewPwd)) {
            showToast("密码输入不一致");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The int id becomes text by concatenation, e.g. 12 becomes "12".
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("oldPwd", oldPwd);
        paramsMap.put("newPwd", mNewPwd);
        showLoading();
        HttpRequest.getInstance(this).modifyPwd(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        RequestResultBean bean = JSONObject.parseObject(result, RequestResultBean.class);
        // A reply that fastjson parses to null ends here with no toast and the screen stays open.
        if (bean == null) {
            return;
        }
        showToast(bean.getMsg());
        // The server message is shown on success and on failure alike; only success caches the new
        // password and finishes.
        if (bean.isSuccess()) {
            UserInfoManger.cacheUserPwd(this, mNewPwd);
            finish();
        }
    }
}
