/*
 * Shows each MessageBean entry as an item_message row holding the message title and its content
 * text.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.MessageBean;

public class MessageAdapter extends AbsBaseAdapter<MessageBean.DataBean> {

    Context context;

    public MessageAdapter(Context context) {
        super(context, R.layout.item_message);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, MessageBean.DataBean data, int position) {

        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvContent = (TextView) holder.getComponentById(R.id.tv_content);
        ImageView imIcon = (ImageView) holder.getComponentById(R.id.im_icon);

        mTvName.setText(data.getTitle());
        mTvContent.setText(data.getContent());
    }
}
