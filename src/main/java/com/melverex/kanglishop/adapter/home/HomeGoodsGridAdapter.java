/*
 * Fills the home screen's goods grid for HomeFragment from HomeDataBean goods list entries. Each
 * cell shows the first image, the name, the cp_norms text and a price range. Its add-to-cart icon
 * passes the cell's bean to the fragment's onClickAddCar. The fragment's context is read at
 * construction, so the fragment must be attached by then.
 */
package com.melverex.kanglishop.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.HomeDataBean;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

public class HomeGoodsGridAdapter extends AbsBaseAdapter<HomeDataBean.DataBean.GoodsListBean.ListBean> {

    /**
     * Receives add-to-cart clicks. Its context was handed to the base adapter in the constructor.
     */
    private HomeFragment mFragment;

    public HomeGoodsGridAdapter(HomeFragment fragment) {
        super(fragment.getContext(), R.layout.item_grid_goods_by_type);
        mFragment = fragment;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final HomeDataBean.DataBean.GoodsListBean.ListBean bean, int position) {

        ImageView mIvIcon = (ImageView) holder.getComponentById(R.id.iv_icon);
        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvSize = (TextView) holder.getComponentById(R.id.tv_size);
        TextView mTvPrice = (TextView) holder.getComponentById(R.id.tv_price);
        ImageView mImAddCar = (ImageView) holder.getComponentById(R.id.im_add_car);

        // Loads only the first image of the img list, trimmed. A null or empty list clears the
        // icon a recycled row had.
        List<String> list = StringUtil.stringToList(bean.getImg());
        if (list != null && list.size() > 0) {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + list.get(0).trim(), mIvIcon);
        } else {
            GlideApp.with(getContext()).clear(mIvIcon);
        }

        mTvName.setText(bean.getName());
        mTvSize.setText(bean.getCp_norms());
        // The price always shows as a range from smallPrice to bigPrice: 8 and 15 give ¥8-15.
        mTvPrice.setText("¥" + bean.getSmallPrice() + "-" + bean.getBigPrice());

        // The listener is set again on each bind, so a recycled cell's icon always refers to the
        // bean it now shows.
        mImAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickAddCar(bean);
            }
        });
    }
}
