/*
 * Fills one goods row inside an order: the first image of the bean's image list as an icon, plus
 * name, price, quantity and specification text. The parent order adapter creates one of these per
 * order row and hands it that order's detail list.
 */
package com.melverex.kanglishop.adapter.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

public class OrderPublicChildAdapter extends AbsBaseAdapter<OrderShopBean.DataBean.OrderDetailBean> {


    public OrderPublicChildAdapter(Context context) {
        super(context, R.layout.item_order_public_child);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderShopBean.DataBean.OrderDetailBean bean, int position) {
        ImageView mImIcon = (ImageView) holder.getComponentById(R.id.im_icon);
        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvPrice = (TextView) holder.getComponentById(R.id.tv_price);
        TextView mTvSize = (TextView) holder.getComponentById(R.id.tv_size);
        TextView mTvCpNorms = (TextView) holder.getComponentById(R.id.tv_cp_norms);

        // The bean's image field is split into a list; only the first entry is shown, trimmed and
        // appended to BaseUrl.IMAGE_URL.
        List<String> list = StringUtil.stringToList(bean.getImg());
        // With no images the icon is cleared, so a recycled row does not show another item's.
        if (list != null && list.size() > 0) {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + list.get(0).trim(), mImIcon);
        } else {
            GlideApp.with(getContext()).clear(mImIcon);
        }

        mTvName.setText(bean.getName());
        // Price gets a ¥ prefix and the count a * prefix, so a count of 2 shows *2.
        mTvPrice.setText("¥" + bean.getPrice());
        mTvSize.setText("*" + bean.getCount());
        mTvCpNorms.setText(bean.getCp_norms());
    }
}
