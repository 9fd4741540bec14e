/*
 * Fills the goods grid of ShopClassByHomeActivity from ShopClassByHomeBean list entries. Each cell
 * shows the first product image, the name, the cp_norms text and a price range. Its add-to-cart
 * icon hands the cell's bean back to the activity's onClickAddCar. The activity given to the
 * constructor is both the adapter's context and the target of those clicks.
 */
package com.melverex.kanglishop.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

public class GoodsByHomeGridAdapter extends AbsBaseAdapter<ShopClassByHomeBean.DataBean.ListBean> {

    /**
     * This is the same activity passed to super, kept with its own type so the click handler can
     * call onClickAddCar on it.
     */
    private ShopClassByHomeActivity mActivity;

    public GoodsByHomeGridAdapter(ShopClassByHomeActivity activity) {
        super(activity, R.layout.item_grid_goods_by_home);
        mActivity = activity;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final ShopClassByHomeBean.DataBean.ListBean bean, int position) {

        ImageView mIvIcon = (ImageView) holder.getComponentById(R.id.iv_icon);
        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvSize = (TextView) holder.getComponentById(R.id.tv_size);
        TextView mTvPrice = (TextView) holder.getComponentById(R.id.tv_price);
        ImageView mImAddCar = (ImageView) holder.getComponentById(R.id.im_add_car);

        // Only the first entry of the img list is loaded, trimmed of surrounding spaces. A null or
        // empty list clears the icon a recycled row had.
        List<String> list = StringUtil.stringToList(bean.getImg());
        if (list != null && list.size() > 0) {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + list.get(0).trim(), mIvIcon);
        } else {
            GlideApp.with(getContext()).clear(mIvIcon);
        }

        mTvName.setText(bean.getName());
        mTvSize.setText(bean.getCp_norms());
        // smallPrice and bigPrice always print as a range: 12 and 30 give ¥12-30, and equal values
        // such as 12 and 12 give ¥12-12.
        mTvPrice.setText("¥" + bean.getSmallPrice() + "-" + bean.getBigPrice());

        // A new listener replaces the old one on each bind, so a recycled cell always adds the
        // bean it now shows.
        mImAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onClickAddCar(bean);
            }
        });
    }
}
