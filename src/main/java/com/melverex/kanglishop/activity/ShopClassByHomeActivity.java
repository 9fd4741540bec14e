package com.melverex.kanglishop.activity;

import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;

public class ShopClassByHomeActivity extends BaseActivity {
    public void onClickAddCar(ShopClassByHomeBean.DataBean.ListBean bean) {
    }
}
