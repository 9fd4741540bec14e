/*
 * Sends a feedback text for the logged-in customer. onCommit rejects empty or whitespace-only
 * input before any request, and dataBack shows the server's message, closing the screen only on
 * success.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class SuggestionActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    public void onCommit(View v) {
        // Trimming first means input made only of spaces counts as empty.
        String content = ((EditText) findViewById(R.id.edt_content)).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("content", content);
        showLoading();
        HttpRequest.getInstance(this).suggestion(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        RequestResultBean bean = JSONObject.parseObject(result, RequestResultBean.class);
        showToast(bean.getMsg());
        // On failure the screen stays open with the text still in place, so the user can resend.
        if (bean.isSuccess()) finish();
    }
}
