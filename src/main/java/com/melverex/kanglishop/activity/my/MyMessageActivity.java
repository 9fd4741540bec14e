/*
 * Shows the logged-in customer's photo, name, phone and balance, all read from the stored user
 * info with no network request.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.GlideUtils;

public class MyMessageActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        UserBean.DataBean.CustomerBean customer = UserInfoManger.getUserInfo(this).getCustomer();
        // The stored image value is appended to the image base address to form the full URL.
        GlideUtils.LoadImage(this, BaseUrl.IMAGE_URL + customer.getImg(), (ImageView) findViewById(R.id.im_photo));
        ((TextView) findViewById(R.id.tv_name)).setText("姓名：" + customer.getName());
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号：" + customer.getPhone());
        ((TextView) findViewById(R.id.tv_level)).setText("等级：LV1");
        ((TextView) findViewById(R.id.tv_balance)).setText("余额：" + customer.getBalance() + "元");
    }
}
