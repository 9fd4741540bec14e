/*
 * Renders the user's coupons for one status fixed at construction: 0 unused, 1 used, 2 expired, as
 * the case comments name them. Every row shows the amount. The status then picks the colours and
 * the description and time lines. Unused coupons get yellow text with their minimum spend and
 * expiry. Used and expired coupons get grey text, with the use time for used ones and the expiry
 * for expired ones.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.MyCouponBean;

public class MyCouponAdapter extends AbsBaseAdapter<MyCouponBean.DataBean> {

    /**
     * One value applies to every row, so each status needs its own adapter. A value other than 0,
     * 1 or 2 matches no case, and colours, description and time stay as the layout or a recycled
     * row left them.
     */
    private int status;

    public MyCouponAdapter(Context context, int status) {
        super(context, R.layout.item_my_coupon);
        this.status = status;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyCouponBean.DataBean data, int position) {

        TextView name = (TextView) holder.getComponentById(R.id.tv_name);
        TextView time = (TextView) holder.getComponentById(R.id.tv_time);
        TextView desc = (TextView) holder.getComponentById(R.id.tv_desc);
        TextView money = (TextView) holder.getComponentById(R.id.tv_money);

        // The amount is set before the switch, so it shows whatever the status is.
        money.setText("¥" + data.getMoney());

        switch (status) {
            //未使用
            case 0:

                name.setTextColor(getContext().getResources().getColor(R.color.yellow));
                time.setTextColor(getContext().getResources().getColor(R.color.yellow));
                money.setTextColor(getContext().getResources().getColor(R.color.yellow));

                // An empty least, "0" and "0.0" mean no minimum spend. Otherwise, e.g. "50", the
                // order threshold is shown.
                if (TextUtils.isEmpty(data.getLeast())||data.getLeast().equals("0")||data.getLeast().equals("0.0")){
                    desc.setText("无门槛使用");
                }else {
                    desc.setText("订单满" + data.getLeast() + "元使用");

                }

                time.setText("有效期至:" + data.getEnd_time());
                break;

            //已使用
            case 1:

                name.setTextColor(getContext().getResources().getColor(R.color.gray_light));
                time.setTextColor(getContext().getResources().getColor(R.color.gray_light));
                money.setTextColor(getContext().getResources().getColor(R.color.gray_light));

                // Used and expired coupons show a status word in place of the minimum-spend text.
                desc.setText("已使用");
                time.setText("使用时间" + data.getUse_time());
                break;

            //已过期
            case 2:
                name.setTextColor(getContext().getResources().getColor(R.color.gray_light));
                time.setTextColor(getContext().getResources().getColor(R.color.gray_light));
                money.setTextColor(getContext().getResources().getColor(R.color.gray_light));

                desc.setText("已过期");
                time.setText("有效期至:" + data.getEnd_time());
                break;
        }


    }
}
