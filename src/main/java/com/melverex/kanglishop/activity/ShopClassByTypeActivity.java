package com.melverex.kanglishop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;
import com.melverex.kanglishop.view.NotScrollGridView;

public class ShopClassByTypeActivity extends BaseActivity {
    Button btnBack;
    TextView tvTitle;
    TextView tvRight;
    ImageView imRight;
    RelativeLayout rlTitleLay;
    TextView tvTotalSort;
    ImageView imArrowsTotal;
    TextView tvClassify;
    ImageView imArrowsType;
    TextView tvSaleLevel;
    NotScrollGridView gridGoods;
    TextView tvDataError;
    LinearLayout linError;

    public void onClickBack() {
    }

    public void onClick(View view) {
    }

    public void onItemClick(int position) {
    }

    public void onClickAddCar(ShopClassByTypeBean.DataBean.GoodsListBean bean) {
    }
}
