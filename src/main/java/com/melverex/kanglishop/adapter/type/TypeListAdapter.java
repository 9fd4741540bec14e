/*
 * Lists top-level product types and highlights the one whose name equals the stored selection.
 * setSelectItem only stores the name, and the highlight is applied when rows are bound again, with
 * a selected and pressed title on the normal_bg background, and every other row unselected on
 * white.
 */
package com.melverex.kanglishop.adapter.type;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;

public class TypeListAdapter extends AbsBaseAdapter<ProductTypeBean.DataBean> {

    /**
     * Matched against names, so two types sharing a name would both be highlighted.
     */
    private String selectItem = "";

    public TypeListAdapter(Context context) {
        super(context, R.layout.item_goods_list);
    }

    public void setSelectItem(String selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder, ProductTypeBean.DataBean bean, int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getComponentById(R.id.lin_lay);
        TextView titleTv = (TextView) holder.getComponentById(R.id.tv_title);
        titleTv.setText(bean.getName());
        // equals is called on selectItem, so setSelectItem must not be given null; a null bean
        // name simply fails the match.
        if (selectItem.equals(bean.getName())) {
            titleTv.setSelected(true);
            titleTv.setPressed(true);
            // Each branch sets all three states so no highlight left on the holder's views from an
            // earlier bind survives.
            linearLayout.setBackgroundResource(R.color.normal_bg);
        } else {
            titleTv.setSelected(false);
            titleTv.setPressed(false);
            linearLayout.setBackgroundResource(R.color.white);
        }
    }
}
