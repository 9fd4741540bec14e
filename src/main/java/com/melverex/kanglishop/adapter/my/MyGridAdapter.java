/*
 * Fills a grid of icon tiles from MyGridBean entries, each tile with a title and a bundled image.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.MyGridBean;

public class MyGridAdapter extends AbsBaseAdapter<MyGridBean> {
    public MyGridAdapter(Context context) {
        super(context, R.layout.item_my_grid_new);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyGridBean bean, int position) {

        TextView title = (TextView) holder.getComponentById(R.id.tv_title);
        ImageView img = (ImageView) holder.getComponentById(R.id.iv_icon);

        // getImgUrl is passed to setImageResource, so it holds a drawable resource id rather than
        // a URL, and nothing is loaded over the network.
        img.setImageResource(bean.getImgUrl());
        title.setText(bean.getTitle());


    }
}
