/*
 * Lists the user's collected goods for MyCollectionActivity. Each row shows the name, a price
 * range and the first image, and has a delete button that passes the row's bean to the activity's
 * onClickDelete.
 */
package com.melverex.kanglishop.adapter.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.MyCollectionActivity;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.my.MyCollectionBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideApp;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.List;

public class MyCollectionAdapter extends AbsBaseAdapter<MyCollectionBean.DataBean> {

    MyCollectionActivity context;

    public MyCollectionAdapter(MyCollectionActivity context) {
        super(context, R.layout.item_collection);
        this.context = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, final MyCollectionBean.DataBean data, int position) {

        TextView mTvName = (TextView) holder.getComponentById(R.id.tv_name);
        TextView mTvPrice = (TextView) holder.getComponentById(R.id.tv_price);
        ImageView imIcon = (ImageView) holder.getComponentById(R.id.im_icon);
        Button btnDelete = (Button) holder.getComponentById(R.id.btn_delete);

        mTvName.setText(data.getName());
        // The range runs from smallPrice to bigPrice: 5 and 9 display as ¥5-9.
        mTvPrice.setText("¥"+data.getSmallPrice()+"-"+data.getBigPrice());

        // Only the first entry of the parsed img list is used, and it is appended to IMAGE_URL
        // without trimming. A null or empty list clears any image left from a recycled row.
        List<String> list= StringUtil.stringToList(data.getImg());
        if (list!=null&&list.size()>0){
            GlideUtils.LoadImage(getContext(),BaseUrl.IMAGE_URL+list.get(0),imIcon);
        } else {
            GlideApp.with(getContext()).clear(imIcon);
        }

        // The listener is replaced on each bind, so the button always deletes the bean the row now
        // shows.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.onClickDelete(data);
            }
        });

    }
}
