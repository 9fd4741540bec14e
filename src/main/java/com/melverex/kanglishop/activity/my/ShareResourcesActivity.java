/*
 * Builds a plain-text invitation carrying the customer's name and phone as referrer, hands it to
 * the system share chooser and closes itself.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Intent;
import android.os.Bundle;

import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;

public class ShareResourcesActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserBean.DataBean.CustomerBean customer = UserInfoManger.getUserInfo(this).getCustomer();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, customer.getName() + "邀请您加入康力商城，注册时填写推荐人手机号" + customer.getPhone());
        startActivity(Intent.createChooser(send, "分享"));
        // No layout is set; the screen finishes at once and leaves only the chooser visible.
        finish();
    }
}
