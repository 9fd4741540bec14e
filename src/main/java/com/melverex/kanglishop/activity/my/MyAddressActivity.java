package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.my.MyAddressBean;

public class MyAddressActivity extends BaseActivity {
    public void onClickDelete(MyAddressBean.DataBean bean) {
    }
}
