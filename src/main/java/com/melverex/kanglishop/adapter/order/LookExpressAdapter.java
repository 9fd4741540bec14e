/*
 * Renders a tracking timeline, one row per bean, each showing a formatted time and the event text
 * beside a radio marker joined by upper and lower connector lines. The first row is blue with a
 * checked marker and no line above it, the last row has no line below it, and the rows between are
 * gray with both lines.
 */
package com.melverex.kanglishop.adapter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.order.LookExpressBean;
import com.melverex.kanglishop.util.DateUtil;

public class LookExpressAdapter extends AbsBaseAdapter<LookExpressBean.DataBean> {


    public LookExpressAdapter(Context context) {
        super(context, R.layout.item_look_express);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, LookExpressBean.DataBean bean, int position) {
        TextView mTvDate = (TextView) holder.getComponentById(R.id.tv_date);
        TextView mTvLineUp = (TextView) holder.getComponentById(R.id.tv_line_up);
        TextView mTvLineDown = (TextView) holder.getComponentById(R.id.tv_line_down);
        ImageView mImRadio = (ImageView) holder.getComponentById(R.id.im_radio);
        TextView mTvContent = (TextView) holder.getComponentById(R.id.tv_content);
        // Each space in the formatted string becomes a line break, so the date part and the time
        // part stack on two lines in the date column.
        String result = DateUtil.stringToDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss").replaceAll(" ", "\n");

        mTvDate.setText(result);
        mTvContent.setText(bean.getContext());

        // Every branch sets both lines, the marker and both colors, because rows are recycled.
        // Position 0 is checked first, so a one-item list keeps its lower line; with three items,
        // rows 0, 1 and 2 take the first, last-but-not-first and middle branches as 0, 2 and 1
        // respectively.
        if (position == 0) {
            mTvLineUp.setVisibility(View.INVISIBLE);
            mTvLineDown.setVisibility(View.VISIBLE);
            mImRadio.setImageResource(R.mipmap.radio_check);
            // 改变字体颜色
            mTvDate.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
            mTvContent.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
        } else if (position == getListData().size() - 1) {
            mTvLineUp.setVisibility(View.VISIBLE);
            mTvLineDown.setVisibility(View.INVISIBLE);
            mImRadio.setImageResource(R.mipmap.radio_uncheck);
            // 改变字体颜色
            mTvDate.setTextColor(getContext().getResources().getColor(R.color.gray_light));
            mTvContent.setTextColor(getContext().getResources().getColor(R.color.gray_light));
        } else {
            mTvLineUp.setVisibility(View.VISIBLE);
            mTvLineDown.setVisibility(View.VISIBLE);
            mImRadio.setImageResource(R.mipmap.radio_uncheck);
            // 改变字体颜色
            mTvDate.setTextColor(getContext().getResources().getColor(R.color.gray_light));
            mTvContent.setTextColor(getContext().getResources().getColor(R.color.gray_light));
        }
    }
}
