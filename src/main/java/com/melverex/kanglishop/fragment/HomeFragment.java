package com.melverex.kanglishop.fragment;

import com.melverex.kanglishop.bean.home.HomeCouponBean;
import com.melverex.kanglishop.bean.home.HomeDataBean;

public class HomeFragment extends BaseFragment {
    public void onClickAddCar(HomeDataBean.DataBean.GoodsListBean.ListBean bean) {
    }

    public void onClickGetDiscount(HomeCouponBean.DataBean bean) {
    }
}
