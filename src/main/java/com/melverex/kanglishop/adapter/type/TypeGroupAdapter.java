/*
 * Renders each second-level product type as a titled row that holds a non-scrolling grid of its
 * own children. Every bind builds a fresh TypeChildGridAdapter for that row and sends grid taps
 * back to the owning TypeFragment through onGridItemClick, so the fragment decides what choosing a
 * child does.
 */
package com.melverex.kanglishop.adapter.type;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;
import com.melverex.kanglishop.fragment.TypeFragment;
import com.melverex.kanglishop.view.NotScrollGridView;

public class TypeGroupAdapter extends AbsBaseAdapter<ProductTypeBean.DataBean.ChidlrenTypeBeanX> {

    private TypeFragment typeFragment;

    /**
     * Takes the fragment instead of a Context so taps can be reported to it; the Context comes
     * from the fragment's getContext().
     */
    public TypeGroupAdapter(TypeFragment context) {
        super(context.getContext(), R.layout.item_type_group);
        typeFragment = context;
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder, ProductTypeBean.DataBean.ChidlrenTypeBeanX bean, int position) {
        TextView tvTitle = (TextView) holder.getComponentById(R.id.title);
        NotScrollGridView gridView = (NotScrollGridView) holder.getComponentById(R.id.grid_view_expand);
        tvTitle.setText(bean.getName());
        // A new child adapter and listener are made on every bind, so a row never keeps the
        // previous group's children.
        TypeChildGridAdapter adapter = new TypeChildGridAdapter(getContext());
        adapter.setListData(bean.getChidlrenType());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter is this row's child adapter, so position indexes only this group's
                // children.
                typeFragment.onGridItemClick(adapter.getItem(position));
            }
        });
    }
}
