/*
 * Shows each discount coupon of an order as an amount in yuan, a usage condition and a validity
 * period.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderSureBean;

public class SelectCouponAdapter extends AbsBaseAdapter<OrderSureBean.DataBean.DiscountBean> {
    public SelectCouponAdapter(Context context) {
        super(context, R.layout.item_select_coupon);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderSureBean.DataBean.DiscountBean bean, int position) {
        TextView tvMoney=(TextView) holder.getComponentById(R.id.tv_money);
        TextView tvDesc=(TextView) holder.getComponentById(R.id.tv_desc);
        TextView tvTime=(TextView) holder.getComponentById(R.id.tv_time);
        tvMoney.setText(bean.getMoney()+"元");
        // The no-threshold text "无门槛使用" is chosen only when least is exactly "0" or "0.0". Any
        // other string, such as "50", gives "订单满50元使用", meaning the coupon can be used on orders
        // of 50 yuan or more.
        if (bean.getLeast().equals("0")||bean.getLeast().equals("0.0")){
            tvDesc.setText("无门槛使用");
        }else {
            tvDesc.setText("订单满"+bean.getLeast()+"元使用");
        }
        // The start and end times are joined by a single space after the validity-period label.
        tvTime.setText("使用期限"+bean.getStart_time()+" "+bean.getEnd_time());

    }
}
