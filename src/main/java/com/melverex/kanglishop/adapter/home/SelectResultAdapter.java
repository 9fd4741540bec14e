/*
 * Lists SelectResultBean entries as rows that show only each entry's name.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.SelectResultBean;

public class SelectResultAdapter extends AbsBaseAdapter<SelectResultBean.DataBean> {

    Context context;

    public SelectResultAdapter(Context context) {
        super(context, R.layout.item_select_result);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final SelectResultBean.DataBean data, int position) {

        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        mTvName.setText(data.getName());



    }
}
