/*
 * Binds each product line of an order's detail into a row: the first image, the name, the unit
 * price with a "¥" sign, the quantity as "*count" and the spec text. The rows come from
 * OrderMsgDetailBean's order detail list, which is handed to the base adapter; the adapter calls
 * onFillComponentData for each visible position. No listeners are set, so the rows are
 * display-only.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderMsgDetailBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

public class GoodsOrderMsgAdapter extends AbsBaseAdapter<OrderMsgDetailBean.DataBean.OrderDetailListBean> {
    public GoodsOrderMsgAdapter(Context context) {
        super(context, R.layout.item_goods_order_msg);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderMsgDetailBean.DataBean.OrderDetailListBean bean, int position) {
        ImageView mImIcon = (ImageView) holder.getComponentById(R.id.im_icon);
        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvPrice = (TextView) holder.getComponentById(R.id.tv_price);
        TextView mTvSize = (TextView) holder.getComponentById(R.id.tv_size);
        TextView mTvCpNorms = (TextView) holder.getComponentById(R.id.tv_cp_norms);
        // Only the first entry of the image list is used; the icon is cleared when the list is
        // null or empty.
        List<String> list = StringUtil.stringToList(bean.getImg());
        if (list != null && list.size() > 0) {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + list.get(0).trim(), mImIcon);
        } else {
            GlideApp.with(getContext()).clear(mImIcon);
        }
        mTvName.setText(bean.getName());
        // The price is shown as delivered with a "¥" prefix, e.g. price 12.5 shows "¥12.5"; it is
        // not formatted further here.
        mTvPrice.setText("¥" + bean.getPrice());
        // The quantity reads as a multiplier, e.g. count 3 shows "*3".
        mTvSize.setText("*" + bean.getCount());
        mTvCpNorms.setText(bean.getCp_norms());
    }
}
