/*
 * Static screen that reports an application still under review; it shows fixed text and makes no
 * request.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;

/**
 * 申请审核中
 */
public class CheckingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as CheckOkActivity, with a different status line.
        setContentView(R.layout.activity_check);
        ((TextView) findViewById(R.id.tv_title)).setText("审核状态");
        ((TextView) findViewById(R.id.tv_status)).setText("审核中，请耐心等待");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
