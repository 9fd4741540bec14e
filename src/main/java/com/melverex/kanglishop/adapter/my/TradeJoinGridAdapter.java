/*
 * Shows a grid of photos where an item with id -999 is a placeholder drawn from an in-memory
 * bitmap and every other item is loaded from its image path with a visible delete icon. Tapping
 * delete removes that row's item from the adapter's own list and redraws the grid.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.BusinessImgBean;
import com.melverex.kanglishop.util.GlideUtils;

public class TradeJoinGridAdapter extends AbsBaseAdapter<BusinessImgBean> {


    public TradeJoinGridAdapter(Context context) {
        super(context, R.layout.item_trade_join_photo);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final BusinessImgBean bean, final int position) {
        ImageView mImPhoto = (ImageView) holder.getComponentById(R.id.im_photo);
        ImageView mImDelete = (ImageView) holder.getComponentById(R.id.im_delete);
        // id -999 marks the "add photo" placeholder item
        if (bean.getId() == -999) {
            mImDelete.setVisibility(View.INVISIBLE);
            GlideUtils.LoadBitmapImage(getContext(), bean.getBitmap(), mImPhoto);
        } else {
            GlideUtils.LoadImageWithLocation(getContext(), bean.getImgPath(), mImPhoto);
            mImDelete.setVisibility(View.VISIBLE);
        }
        // Removal uses the position captured at bind time; notifyDataSetChanged rebinds all rows,
        // so later items pick up their shifted positions.
        mImDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(bean.getId() == -999)) {
                    getListData().remove(position);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
