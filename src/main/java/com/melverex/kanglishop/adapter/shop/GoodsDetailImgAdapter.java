/*
 * Loads one detail image per list item, from a path string, into the item's ImageView.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;
import android.widget.ImageView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;

public class GoodsDetailImgAdapter extends AbsBaseAdapter<String> {
    public GoodsDetailImgAdapter(Context context) {
        super(context, R.layout.item_imageview);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, String strPath, int position) {
        ImageView imageview = (ImageView) holder.getComponentById(R.id.imageview);
        // A path that already starts with "http" is used as it is after trimming. Any other path
        // is treated as relative and prefixed with BaseUrl.IMAGE_URL.
        if (strPath.trim().startsWith("http")) {
            GlideUtils.LoadImage(getContext(), strPath.trim(), imageview);
        } else {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + strPath.trim(), imageview);
        }
    }
}
