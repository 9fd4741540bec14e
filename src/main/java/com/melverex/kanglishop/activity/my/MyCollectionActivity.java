package com.melverex.kanglishop.activity.my;

import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.my.MyCollectionBean;

public class MyCollectionActivity extends BaseActivity {
    public void onClickDelete(MyCollectionBean.DataBean bean) {
    }
}
