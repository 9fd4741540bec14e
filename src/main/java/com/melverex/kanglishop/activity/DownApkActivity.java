/*
 * Opens a download screen with a white status bar and dark icons, then passes the "url" intent
 * extra and the activity to InstallUtils.updateApk.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.downapk.InstallUtils;

public class DownApkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_apk);
        setImmersionBar(R.color.white, true, true);
        ButterKnife.bind(this);
        // Null when the extra is absent; it is passed on without a check.
        String url = getIntent().getStringExtra("url");
        InstallUtils.updateApk(this, url);
    }
}
