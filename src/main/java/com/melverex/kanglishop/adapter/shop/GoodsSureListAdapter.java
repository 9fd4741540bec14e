/*
 * Lists the products on the order-confirmation screen, one OrderGenerateBean1 per row, showing the
 * first image, the name, the price, the quantity and the spec. No listeners are set, so the
 * adapter only displays what the list data holds.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

public class GoodsSureListAdapter extends AbsBaseAdapter<OrderGenerateBean1> {
    public GoodsSureListAdapter(Context context) {
        super(context, R.layout.item_goods_sure_list);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderGenerateBean1 bean, int position) {
        ImageView img = (ImageView) holder.getComponentById(R.id.iv_icon);
        TextView name = (TextView) holder.getComponentById(R.id.tv_name);
        TextView tv_price = (TextView) holder.getComponentById(R.id.tv_price);
        TextView tv_size = (TextView) holder.getComponentById(R.id.tv_size);
        TextView tv_cp_norms = (TextView) holder.getComponentById(R.id.tv_cp_norms);
        // Only the first image is used, and the icon is cleared when the list is null or empty.
        List<String> stringList = StringUtil.stringToList(bean.getImg());
        if (stringList != null && stringList.size() > 0) {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + stringList.get(0).trim(), img);
        } else {
            GlideApp.with(getContext()).clear(img);
        }
        name.setText(bean.getName());
        // The price text is set exactly as the bean gives it, with no "¥" prefix added here,
        // unlike the order detail rows.
        tv_price.setText(bean.getPrice());
        // The count is shown after "*", e.g. count 2 shows "*2".
        tv_size.setText("*" + bean.getCount());
        tv_cp_norms.setText(bean.getCp_norms());
    }
}
