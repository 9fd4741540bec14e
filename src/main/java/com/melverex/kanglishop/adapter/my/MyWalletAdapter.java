/*
 * Lists MyWalletBean records, each row showing a type label, the creation time and the amount.
 * formateType turns the bean's string type code into the label shown in the status view.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.MyWalletBean;

public class MyWalletAdapter extends AbsBaseAdapter<MyWalletBean.DataBean.ListBean> {

    Context context;

    public MyWalletAdapter(Context context) {
        super(context, R.layout.item_my_wallet);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyWalletBean.DataBean.ListBean data, int position) {

        TextView tvStatus = (TextView) holder.getComponentById(R.id.tv_status);
        TextView tvTime = (TextView) holder.getComponentById(R.id.tv_time);
        TextView tvMoney = (TextView) holder.getComponentById(R.id.tv_money);


//        0=充值 1=分享赠送 2=提现
        tvStatus.setText(formateType(data.getType()));
        // Time and money are shown exactly as the bean holds them, with no formatting.
        tvTime.setText(data.getCreate_time());
        tvMoney.setText(data.getMoney());

    }

    /**
     * Maps "0" to 充值, "1" to 分享赠送 and "2" to 提现. Any other code, such as "3", matches no case and
     * leaves result at its initial value, so the status view shows no label.
     */
    private String formateType(String str) {
//        0=充值 1=分享赠送 2=提现
        String result = "";
        switch (str) {
            case "0":
                result = "充值";
                break;
            case "1":
                result = "分享赠送";
                break;
            case "2":
                result = "提现";
                break;
        }
        return result;
    }
}
