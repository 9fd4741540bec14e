/*
 * Lists IntegralMallBean goods with name, price and score beside one fixed picture. Tapping the
 * change text posts the row's bean to EventBus as a sticky event and then starts
 * IntegralMallMsgActivity. A sticky event stays stored in EventBus after posting, so the bean is
 * already waiting when the new screen registers.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.IntegralMallMsgActivity;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.IntegralMallBean;

import org.greenrobot.eventbus.EventBus;

public class IntegralMallAdapter extends AbsBaseAdapter<IntegralMallBean.DataBean.ListBean> {

    Context context;

    public IntegralMallAdapter(Context context) {
        super(context, R.layout.item_integral_mall);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final IntegralMallBean.DataBean.ListBean data, int position) {

        TextView tvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView tvPrice = (TextView) holder.getComponentById(R.id.tv_price);
        TextView tvIntagral = (TextView) holder.getComponentById(R.id.tv_integral);
        TextView tvClickChange = (TextView) holder.getComponentById(R.id.tv_click_change);
        ImageView imIcon = (ImageView) holder.getComponentById(R.id.im_icon);
        // Every row gets the same bundled image, and no per-item picture is loaded.
        imIcon.setImageResource(R.mipmap.goods2);

        tvName.setText(data.getName());
        tvPrice.setText(data.getPrice());
        tvIntagral.setText(data.getScore());

        tvClickChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The post comes before startActivity so the bean is in the sticky store by the
                // time the next screen can ask for it.
                EventBus.getDefault().postSticky(data);
                context.startActivity(new Intent(context, IntegralMallMsgActivity.class));
            }
        });

    }
}
