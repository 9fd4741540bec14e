/*
 * Lists claimable coupons on the home screen for HomeFragment. Each row shows the amount in yuan,
 * the minimum spend, the validity period and a claim button. The button's text, colour and click
 * depend on whether the user already has the coupon. A click on an unclaimed coupon passes its
 * bean to the fragment's onClickGetDiscount.
 */
package com.melverex.kanglishop.adapter.home;

import android.view.View;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.HomeCouponBean;
import com.melverex.kanglishop.fragment.HomeFragment;

public class HomeCouponAdapter extends AbsBaseAdapter<HomeCouponBean.DataBean> {

    HomeFragment context;

    public HomeCouponAdapter(HomeFragment context) {
        // The fragment's context is read here and handed to the base adapter, so the fragment has
        // to be attached before the adapter is built.
        super(context.getContext(), R.layout.item_home_coupon);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final HomeCouponBean.DataBean bean, int position) {


        TextView tvMoney = (TextView) holder.getComponentById(R.id.tv_money);
        TextView tvDesc = (TextView) holder.getComponentById(R.id.tv_desc);
        TextView tvTime = (TextView) holder.getComponentById(R.id.tv_time);
        TextView tvGet = (TextView) holder.getComponentById(R.id.tv_get);

        tvMoney.setText(bean.getMoney() + "元");
        // Only the exact strings "0" and "0.0" mean no minimum spend. "50" gives 订单满50元使用, and a
        // spelling such as "0.00" also falls to the threshold text.
        if (bean.getLeast().equals("0") || bean.getLeast().equals("0.0")) {
            tvDesc.setText("无门槛使用");
        } else {
            tvDesc.setText("订单满" + bean.getLeast() + "元使用");

        }
        // Start and end times are joined by a single space with no other separator.
        tvTime.setText("使用期限" + bean.getStart_time() + " " + bean.getEnd_time());

        // Only unclaimed coupons get a click listener. Claimed ones show "已领取" in grey and
        // drop the listener a recycled row had.
        if (!bean.isHave()) {
            tvGet.setText("领取");
            tvGet.setTextColor(getContext().getResources().getColor(R.color.yellow));
            tvGet.setBackgroundResource(R.drawable.shape_all_corner_kong_yellow);
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.onClickGetDiscount(bean);
                }
            });
        } else {
            tvGet.setText("已领取");
            tvGet.setTextColor(getContext().getResources().getColor(R.color.gray_light));
            tvGet.setBackgroundResource(R.drawable.shape_all_corner_kong_gray);
            tvGet.setOnClickListener(null);

        }


    }
}
