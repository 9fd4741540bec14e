/*
 * Settings screen offering password change and logout. Logout runs only after the confirmation
 * dialog: it clears the stored user info and password, signs out of the chat SDK, opens the login
 * screen and then closes every open activity.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.hyphenate.easeui.my_ui.EsaeUiLogin;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.login.ModifyPwdActivity;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;

/**
 * 设置：修改密码、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_modify_pwd).setOnClickListener(v -> openActivity(ModifyPwdActivity.class));
        findViewById(R.id.tv_exit).setOnClickListener(v -> DialogUtils.showYesOrNo(this, "确定退出登录吗？", (dialog, which) -> {
            // Both stored user info and password are cleared so the login screen cannot sign in
            // again automatically.
            UserInfoManger.clearUserInfo(this);
            UserInfoManger.clearUserPwd(this);
            EsaeUiLogin.signOut();
            // The login screen is started before exitAllAct, so the app is not left with no
            // activity.
            openActivity(LoginActivity.class);
            MyAppLication.getInstance().exitAllAct();
        }));
    }
}
