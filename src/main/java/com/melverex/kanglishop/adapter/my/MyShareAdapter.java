/*
 * Lists MyShareBean entries as rows with a name, phone number and money amount, each copied
 * straight into its text view.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.MyShareBean;

public class MyShareAdapter extends AbsBaseAdapter<MyShareBean.DataBean.ListBean> {

    Context context;

    public MyShareAdapter(Context context) {
        super(context, R.layout.item_my_share);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyShareBean.DataBean.ListBean data, int position) {

        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvPhone = (TextView) holder.getComponentById(R.id.tv_phone);
        TextView mTvPrice = (TextView) holder.getComponentById(R.id.tv_price);

        mTvName.setText(data.getName());
        mTvPhone.setText(data.getPhone());
        // Money is shown as returned, with no ¥ prefix, unlike the price rows that add one.
        mTvPrice.setText(data.getMoney());


    }
}
