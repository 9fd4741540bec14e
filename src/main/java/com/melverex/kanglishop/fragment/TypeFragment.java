package com.melverex.kanglishop.fragment;

import com.melverex.kanglishop.bean.type.ProductTypeBean;

public class TypeFragment extends BaseFragment {
    public void onGridItemClick(ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean bean) {
    }
}
