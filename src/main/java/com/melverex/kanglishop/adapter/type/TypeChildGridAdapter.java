/*
 * Binds each child product type into one grid cell from item_type_child_grid, showing its name and
 * a circular icon loaded through GlideUtils. TypeGroupAdapter creates one of these for each group
 * row it displays.
 */
package com.melverex.kanglishop.adapter.type;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;

public class TypeChildGridAdapter extends AbsBaseAdapter<ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean> {
    public TypeChildGridAdapter(Context context) {
        super(context, R.layout.item_type_child_grid);
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder, ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean bean, int position) {
        TextView titleTv = (TextView) holder.getComponentById(R.id.tv_title);
        ImageView iconIv = (ImageView) holder.getComponentById(R.id.iv_icon);
        // The bean's img value is appended to BaseUrl.IMAGE_URL to build the address that
        // GlideUtils loads as a circle.
        GlideUtils.LoadCircle(getContext(), BaseUrl.IMAGE_URL + bean.getImg(), iconIv);
        titleTv.setText(bean.getName());
    }
}
