/*
 * Lists the user's shipping addresses for MyAddressActivity. Each row shows recipient, phone and
 * full address, and marks the default address with a checked box. The delete text calls the
 * activity's onClickDelete with the row's bean. The edit text posts the bean as a sticky EventBus
 * event and then opens AddMyAddressActivity, so that screen can pick up the address to edit.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.AddMyAddressActivity;
import com.melverex.kanglishop.activity.my.MyAddressActivity;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.MyAddressBean;

import org.greenrobot.eventbus.EventBus;

public class MyAddressAdapter extends AbsBaseAdapter<MyAddressBean.DataBean> {

    MyAddressActivity context;

    public MyAddressAdapter(MyAddressActivity context) {
        super(context, R.layout.item_my_address);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyAddressBean.DataBean data, int position) {

        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvPhone = (TextView) holder.getComponentById(R.id.tv_phone);
        TextView mTvAddress = (TextView) holder.getComponentById(R.id.tv_address);
        CheckBox mCheckbox = (CheckBox) holder.getComponentById(R.id.checkbox);
        TextView mTvClickEdt = (TextView) holder.getComponentById(R.id.tv_click_edt);
        TextView mTvClickDelete = (TextView) holder.getComponentById(R.id.tv_click_delete);

        mTvName.setText(data.getShip_name());
        mTvPhone.setText(data.getShip_phone());
        // pca_address and ship_address are joined with no separator, so the street text follows
        // the region text directly.
        mTvAddress.setText(data.getPca_address()+data.getShip_address());


        // Only is_default equal to 1 counts as the default address, and any other value gets the
        // set-as-default text. Both branches set the text and the check state, so a recycled row
        // keeps neither.
        if (data.getIs_default() == 1) {
            mCheckbox.setText("默认地址");
            mCheckbox.setChecked(true);
        } else {
            mCheckbox.setText("设置为默认地址");
            mCheckbox.setChecked(false);
        }

        mTvClickDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.onClickDelete(data);
            }
        });

        mTvClickEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sticky post is made before the activity starts, so the bean is already
                // stored when AddMyAddressActivity opens.
                EventBus.getDefault().postSticky(data);
                context.startActivity(new Intent(context, AddMyAddressActivity.class));
            }
        });

    }
}
