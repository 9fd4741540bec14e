/*
 * Binds one product of a type listing into a grid cell: it shows the first image, the name, the
 * spec text and a small-to-big price range, and wires the cart icon back to the hosting activity.
 * The item layout is given to the base adapter, which calls onFillComponentData for each visible
 * position with that row's bean.
 */
package com.melverex.kanglishop.adapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

public class GoodsByTypeGridAdapter extends AbsBaseAdapter<ShopClassByTypeBean.DataBean.GoodsListBean> {
    /**
     * Kept as the concrete activity type, not a plain Context, so the cart icon can call its
     * onClickAddCar.
     */
    private ShopClassByTypeActivity mActivity;
    public GoodsByTypeGridAdapter(ShopClassByTypeActivity activity) {
        super(activity, R.layout.item_grid_goods_by_type);
        this.mActivity = activity;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final ShopClassByTypeBean.DataBean.GoodsListBean bean, int position) {
        ImageView mIvIcon=(ImageView) holder.getComponentById(R.id.iv_icon);
        TextView mTvName=(TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvSize=(TextView) holder.getComponentById(R.id.tv_size);
        TextView mTvPrice=(TextView) holder.getComponentById(R.id.tv_price);
        ImageView mImAddCar=(ImageView) holder.getComponentById(R.id.im_add_car);
        // Only the first entry of the image list is shown; the icon is cleared when the list is
        // null or empty.
        List<String> list = StringUtil.stringToList(bean.getImg());
        if (list!=null&&list.size()>0){
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL+list.get(0).trim(),mIvIcon);
        } else {
            GlideApp.with(getContext()).clear(mIvIcon);
        }
        mTvName.setText(bean.getName());
        mTvSize.setText(bean.getCp_norms());
        // The price is shown as a range: for example, smallPrice 5 and bigPrice 8 give "¥5-8".
        mTvPrice.setText("¥"+bean.getSmallPrice()+"-"+bean.getBigPrice());
        // The listener is set again on every bind, so a recycled cell always reports the bean it
        // currently shows.
        mImAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onClickAddCar(bean);
            }
        });
    }
}
