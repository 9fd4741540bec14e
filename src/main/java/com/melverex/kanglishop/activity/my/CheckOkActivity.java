/*
 * Static screen that reports an approved application; it shows fixed text and makes no request.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;

/**
 * 申请审核已通过
 */
public class CheckOkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with CheckingActivity; only the status text differs.
        setContentView(R.layout.activity_check);
        ((TextView) findViewById(R.id.tv_title)).setText("审核状态");
        ((TextView) findViewById(R.id.tv_status)).setText("审核已通过");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
