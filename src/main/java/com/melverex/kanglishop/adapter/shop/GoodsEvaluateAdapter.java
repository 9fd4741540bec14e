/*
 * Fills each review row with the reviewer's photo, name, date and note text, and with a star
 * rating taken from the review bean.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.shop.GoodsEvaluateBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.view.CircleImageView;

public class GoodsEvaluateAdapter extends AbsBaseAdapter<GoodsEvaluateBean.DataBean> {
    public GoodsEvaluateAdapter(Context context) {
        super(context, R.layout.item_goods_evaluate);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, GoodsEvaluateBean.DataBean bean, int position) {
        CircleImageView mImUserPhoto = (CircleImageView) holder.getComponentById(R.id.im_user_photo);
        TextView mTvUserName = (TextView) holder.getComponentById(R.id.tv_user_name);
        TextView mTvEvaluateDate = (TextView) holder.getComponentById(R.id.tv_evaluate_date);
        TextView mTvContent = (TextView) holder.getComponentById(R.id.tv_content);
        RatingBar ratingBar = (RatingBar) holder.getComponentById(R.id.ratbar_score);
        // Unlike the product adapters, this one does not split the img value into a list; the
        // whole string is appended to BaseUrl.IMAGE_URL as a single path.
        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + bean.getImg(), mImUserPhoto);
        // level is passed as the rating without scaling, so it must already be on the bar's star
        // scale.
        ratingBar.setRating(bean.getLevel());
        mTvUserName.setText(bean.getName());
        mTvEvaluateDate.setText(bean.getCreate_time());
        mTvContent.setText(bean.getNote());
    }
}
