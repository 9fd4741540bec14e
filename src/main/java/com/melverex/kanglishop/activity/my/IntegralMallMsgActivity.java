/*
 * Shows the name, price and points of one points-mall item, which the caller must post as a sticky
 * event before starting this screen.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.my.IntegralMallBean;

import org.greenrobot.eventbus.EventBus;

public class IntegralMallMsgActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall_msg);
        ((TextView) findViewById(R.id.tv_title)).setText("积分商品");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // If nothing was posted, bean is null and the next line throws, so the sticky event is a
        // precondition of opening this screen.
        IntegralMallBean.DataBean.ListBean bean = EventBus.getDefault().removeStickyEvent(IntegralMallBean.DataBean.ListBean.class);
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_price)).setText("价格：" + bean.getPrice());
        ((TextView) findViewById(R.id.tv_integral)).setText("积分：" + bean.getScore());
    }
}
