/*
 * Fills the home screen's tile grid from HomeDataBean FgTypeBean entries. Each tile loads its
 * image from the image base URL and shows its note as the title.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.HomeDataBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;

public class NewGoodsGridAdapter extends AbsBaseAdapter<HomeDataBean.DataBean.FgTypeBean> {
    public NewGoodsGridAdapter(Context context) {
        super(context, R.layout.item_home_grid_new);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final HomeDataBean.DataBean.FgTypeBean bean, int position) {

        TextView title = (TextView) holder.getComponentById(R.id.tv_title);
        ImageView img = (ImageView) holder.getComponentById(R.id.iv_icon);

        // img is appended to IMAGE_URL as one path, not split into a list and cut to its first
        // entry as the goods cells do.
        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + bean.getImg(), img);

        title.setText(bean.getNote());


    }
}
