/*
 * Registration screen where the user enters a phone number, the characters from a locally drawn
 * image code, and a password twice. onClickCommit checks these on the device and sends a register
 * request through HttpRequest with order 1. Replies are handled in dataBack and errorBack,
 * overridden from BaseActivity, where the order value picks the branch: 1 for the registration
 * reply, 2 for a code reply that is stored in mCodeBean. The image code in CodeUtils is shared
 * state: initView draws the first image, tapping the image draws another, and commit compares the
 * input against whatever CodeUtils holds at that moment.
 */
package com.melverex.kanglishop.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.CodeUtils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_password_sure)
    EditText edtPasswordSure;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_click_login)
    TextView tvClickLogin;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    /**
     * Text of the image code; set at startup and read again from CodeUtils just before each commit
     * check.
     */
    String code;
    /**
     * Assigned only in dataBack case 2, and only when the returned code is non-zero.
     */
    private GetCodeBean.DataBean mCodeBean;
    private MyCountDownTimer myCountDownTimer;

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.white, true,true);
        setContentView(R.layout.activity_register);
        // Must follow setContentView: ButterKnife resolves the @BindView ids in the layout just
        // set, and initView needs those fields non-null.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG, which underlines
        // this link text.
        tvClickLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        edtPhoneNum.addTextChangedListener(new TWatch());
        iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        // Read after createBitmap; onClickCommit reads getCode again, so this copy is only the
        // starting value.
        code = CodeUtils.getInstance().getCode();
    }


    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {
        finish();
    }

    /**
     * SMSSDK event listener; each callback is reposted to the main looper before its values are
     * examined.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // event, result and data travel in arg1, arg2 and obj so the main-thread handler
            // receives them unchanged.
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            // 切回主线程处理回调结果
            Handler handler = new Handler(Looper.getMainLooper(), msg1 -> {
                int eventAfter = msg1.arg1;
                int resultAfter = msg1.arg2;
                Object dataAfter = msg1.obj;

                // 结果不为 -1 时表示失败，data 为异常
                if (eventAfter == 2) {
                    if (resultAfter != -1) {
                        ((Throwable) dataAfter).printStackTrace();
                    }
                } else if (eventAfter == 3) {
                    if (resultAfter != -1) {
                        ((Throwable) dataAfter).printStackTrace();
                    }
                }
                return false;
            });
            handler.sendMessage(msg);
        }
    };

    @OnClick(R.id.btn_commit)
    public void onClickCommit() {
        // Checks run in field order and stop at the first failure, so each tap shows at most one
        // toast.
        String phoneNum = edtPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            showToast("请输入手机号");
            return;
        }
        // Re-read on every tap so a code redrawn by onClickGetCode is the one compared; the match
        // is exact and case-sensitive after trimming the input.
        code = CodeUtils.getInstance().getCode()   ;
        String inputCode = edtCode.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)||!inputCode.equals(code)) {
            showToast("请输入正确的验证码");
            return;
        }
        String password = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        String passwordSure = edtPasswordSure.getText().toString().trim();
        if (TextUtils.isEmpty(passwordSure)) {
            showToast("请再次输入密码");
            return;
        }

        // Both entries are trimmed before comparing, so "abc " and "abc" count as equal, and the
        // trimmed form is what gets sent.
        if (!passwordSure.equals(password)) {
            showToast("密码输入不一致");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The phone number fills phone, loginName and name alike; only password comes from another
        // field.
        paramsMap.put("phone", phoneNum);
        paramsMap.put("loginName", phoneNum);
        paramsMap.put("name", phoneNum);
        paramsMap.put("password", password);
        showLoading();
        // The trailing 1 is the order value that dataBack uses to select the registration branch.
        HttpRequest.getInstance(this).register(this, paramsMap, 1);
    }

    @OnClick(R.id.tv_click_login)
    public void onClickLogin() {
        finish();
    }


    @OnClick(R.id.iv_code)
    public void onClickGetCode() {
        String phoneNum = edtPhoneNum.getText().toString().trim();
        // Requires exactly 11 characters after trimming, e.g. "13800000000" passes while a
        // 10-digit entry shows the toast; code is not refreshed here, because commit reads it
        // itself.
        if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11) {
            showToast("请输入正确的手机号！");
            return;
        }
        iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }

    /**
     * All three callbacks are empty, so typing in the phone field triggers nothing.
     */
    private class TWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // A null result returns only after BaseActivity's dataBack has already run.
        if (result == null) {
            return;
        }
        switch (order) {
            case 1:
                // A null parse result is skipped silently, with no toast.
                RequestResultBean registerBean = JSONObject.parseObject(result, RequestResultBean.class);
                if (registerBean != null) {
                    if (registerBean.isSuccess()) {
                        showToast("注册成功");
                        finish();
                    } else {
                        showToast(registerBean.getMsg());
                    }
                }
                break;
            case 2:
                //获取验证码
                GetCodeBean codeBean = JSONObject.parseObject(result, GetCodeBean.class);
                // A returned code of 0 counts as no code: mCodeBean keeps its old value and no
                // toast is shown.
                if (codeBean != null && codeBean.getData() != null && codeBean.getData().getCode() != 0) {
                    mCodeBean = codeBean.getData();
                    showToast("验证码已发送");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void errorBack(String result, int order) {
        super.errorBack(result, order);
        // The error text is shown as passed in, then the SMS handler is unregistered.
        showToast(result);
        SMSSDK.unregisterEventHandler(eventHandler); // 注销短信回调

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also done in errorBack; repeating it here covers leaving the screen without an error.
        SMSSDK.unregisterEventHandler(eventHandler); // 注销短信回调

    }
}
