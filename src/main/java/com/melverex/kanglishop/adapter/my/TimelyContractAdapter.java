/*
 * Fills a contact row with the bean's name and phone number, showing a fixed fallback string when
 * the phone is missing.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.TimelyContractBean;

public class TimelyContractAdapter extends AbsBaseAdapter<TimelyContractBean.DataBean> {


    public TimelyContractAdapter(Context context) {
        super(context, R.layout.item_timely_contract);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, TimelyContractBean.DataBean bean, int position) {

        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvPhone = (TextView) holder.getComponentById(R.id.tv_phone);

        mTvName.setText(bean.getNAME());
        // TextUtils.isEmpty treats both null and a zero-length phone as empty, so either case
        // shows the fallback.
        mTvPhone.setText(TextUtils.isEmpty(bean.getPhone()) ? "400-0000-000" : bean.getPhone());
    }
}
