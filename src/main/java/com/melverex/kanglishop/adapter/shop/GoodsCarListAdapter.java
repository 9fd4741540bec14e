/*
 * Shows the shopping-cart rows and keeps a running total of the checked items. Each row binds a
 * cart bean and has quantity buttons, a tap-to-toggle selection and a delete button. Quantity
 * changes are written into the bean and reported to the owning fragment through addOrReduce, and
 * deletion is handed to deleteShopCarList. After any change to a count or a selection, sumAllPrice
 * redraws the list and posts the new total as a ShopAllPriceEvent on the default EventBus.
 */
package com.melverex.kanglishop.adapter.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ShopAllPriceEvent;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsCarListAdapter extends AbsBaseAdapter<ShopCarBean.DataBean> {
    /**
     * The fragment that receives quantity changes and delete requests; its context also backs the
     * adapter.
     */
    private ShopCarFragment mFragment;

    public GoodsCarListAdapter(ShopCarFragment shopCarFragment) {
        super(shopCarFragment.getContext(), R.layout.item_goods_car_list);
        mFragment = shopCarFragment;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final ShopCarBean.DataBean bean, int position) {
        LinearLayout linLay = (LinearLayout) holder.getComponentById(R.id.lin_lay);
        CheckBox checkBox = (CheckBox) holder.getComponentById(R.id.checkbox);
        ImageView img = (ImageView) holder.getComponentById(R.id.iv_icon);
        TextView name = (TextView) holder.getComponentById(R.id.tv_name);
        TextView cp_norms = (TextView) holder.getComponentById(R.id.tv_cp_norms);
        TextView oldPrice = (TextView) holder.getComponentById(R.id.tv_old_price);
        TextView reduce = (TextView) holder.getComponentById(R.id.tv_reduce);
        TextView add = (TextView) holder.getComponentById(R.id.tv_add);
        final EditText edtNum = (EditText) holder.getComponentById(R.id.edt_num);
        Button btnDelete = (Button) holder.getComponentById(R.id.btn_delete);
        TextView tv_price_one = (TextView) holder.getComponentById(R.id.tv_price_one);
        TextView tv_price_two = (TextView) holder.getComponentById(R.id.tv_price_two);
        TextView tv_price_three = (TextView) holder.getComponentById(R.id.tv_price_three);
        List<String> list = StringUtil.stringToList(bean.getImg());
        if (list != null && list.size() > 0) {
            GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + list.get(0).trim(), img);
        } else {
            GlideApp.with(getContext()).clear(img);
        }
        // Selection lives in the bean. The checkbox is set from it on each bind, and the row click
        // on linLay below is what changes it.
        checkBox.setChecked(bean.isCheck());
        name.setText(bean.getName());
        edtNum.setText(bean.getCount());
        cp_norms.setText(bean.getCp_norms());
        oldPrice.setText("¥" + bean.getSmallPrice() + "-" + bean.getBigPrice());
        // The three lines describe the quantity tiers: 1 to small_section, small_section+1 to
        // big_section, and big_section+1 upward, each with its retail (ural) and purchase (vip)
        // price. For example, small_section 10 and big_section 50 give tiers 1-10, 11-50 and 51
        // and above.
        tv_price_one.setText("购买数量 : 1 - " + bean.getSmall_section() + "   零售价:" + bean.getSmall_ural_price() + "   采购价:" + bean.getSmall_vip_price());
        tv_price_two.setText("购买数量 : " + (bean.getSmall_section() + 1) + " - " + bean.getBig_section() + "   零售价:" + bean.getMidlle_ural_price() + "   采购价:" + bean.getMidlle_vip_price());
        tv_price_three.setText("购买数量 : " + (bean.getBig_section() + 1) + "及以上   零售价:" + bean.getBig_ural_price() + "   采购价:" + bean.getBig_vip_price());


        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = StringUtil.StringToInteger(bean.getCount());
                // This button never takes the count below 1; at 1 the click does nothing and no
                // SUB is sent.
                if (number > 1) {
                    number--;
                    // The bean is updated before the fragment call and before sumAllPrice, so both
                    // see the new count.
                    bean.setCount(number + "");
                    mFragment.addOrReduce(bean, "SUB");
                    sumAllPrice();
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = StringUtil.StringToInteger(bean.getCount());
                number++;
                bean.setCount(number + "");
                mFragment.addOrReduce(bean, "ADD");
                sumAllPrice();
            }
        });
        linLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling selection changes which rows count toward the total, so the total is
                // recomputed straight away.
                bean.setCheck(!bean.isCheck());
                sumAllPrice();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.deleteShopCarList(bean);
            }
        });
    }


    /**
     * Recomputes the cart total from every row in the list data. notifyDataSetChanged runs first
     * so that changed counts and check states are redrawn.
     */
    public void sumAllPrice() {
        notifyDataSetChanged();
        ArrayList<ShopCarBean.DataBean> listData = getListData();
        double sumPrice = 0.00;
        // The user's VIP flag decides, for the whole cart, whether vip or ural tier prices are
        // used.
        boolean isVip = UserInfoManger.getUserInfo(getContext()).getCustomer().isIsVip();
        for (ShopCarBean.DataBean dataBean : listData) {
            Double price = 0.00;
            int num = 0;
            // Unchecked rows add nothing. A checked row with an empty count keeps num 0 and price
            // 0, so it adds 0.
            if (dataBean.isCheck()) {
                if (!TextUtils.isEmpty(dataBean.getCount())) {
                    num = StringUtil.StringToInteger(dataBean.getCount());
                    // The tier is chosen by count. With small_section 10 and big_section 50, a
                    // count of 12 falls in the middle tier, so a VIP adds midlle_vip_price × 12
                    // and other users add midlle_ural_price × 12.
                    if (num >= 1 && num <= dataBean.getSmall_section()) {
                        if (isVip) {
                            price = dataBean.getSmall_vip_price();
                        } else {
                            price = dataBean.getSmall_ural_price();
                        }
                    } else if (num > dataBean.getSmall_section() && num <= dataBean.getBig_section()) {
                        if (isVip) {
                            price = dataBean.getMidlle_vip_price();
                        } else {
                            price = dataBean.getMidlle_ural_price();
                        }
                    } else if (num > dataBean.getBig_section()) {
                        if (isVip) {
                            price = dataBean.getBig_vip_price();
                        } else {
                            price = dataBean.getBig_ural_price();
                        }
                    }
                }
                sumPrice += price * num;
            }
        }
        ShopAllPriceEvent shopAllPriceEvent = new ShopAllPriceEvent();
        // The total is sent as the string form of the double, e.g. 37.5 becomes "37.5"; no
        // rounding or formatting is applied here.
        shopAllPriceEvent.setPrice(sumPrice + "");
        EventBus.getDefault().post(shopAllPriceEvent);
    }
}
