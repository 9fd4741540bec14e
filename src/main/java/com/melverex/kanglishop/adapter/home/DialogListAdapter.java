/*
 * Binds each DialogListBean to an item_dialog_list row, with its name in the first text view and
 * its description in the second.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.DialogListBean;

public class DialogListAdapter extends AbsBaseAdapter<DialogListBean> {

    Context context;

    public DialogListAdapter(Context context) {
        super(context, R.layout.item_dialog_list);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final DialogListBean data, int position) {

        TextView tvStr1 = (TextView) holder.getComponentById(R.id.tv_dialog_str1);
        TextView tvStr2 = (TextView) holder.getComponentById(R.id.tv_dialog_str2);

        tvStr1.setText(data.getName());
        tvStr2.setText(data.getDesc());

    }
}
