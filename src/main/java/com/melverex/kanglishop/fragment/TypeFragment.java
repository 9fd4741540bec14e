/*
 * Shows two panes of types. A single typeList request (order 1) fills the left list, and dataBack
 * then selects the first type so the right pane shows its groups at once. Tapping a left item runs
 * the same selection again: it marks the item by name and swaps the group adapter's data.
 * onGridItemClick takes a leaf bean and opens the type goods screen with that leaf's id and name.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.adapter.type.TypeGroupAdapter;
import com.melverex.kanglishop.adapter.type.TypeListAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

/**
 * 分类：左侧一级分类，右侧所选分类的分组与子分类
 */
public class TypeFragment extends BaseFragment {
    private TypeListAdapter mTypeAdapter;
    private TypeGroupAdapter mGroupAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_type, container, false);
        ListView lvType = view.findViewById(R.id.lv_type);
        mTypeAdapter = new TypeListAdapter(getContext());
        lvType.setAdapter(mTypeAdapter);
        lvType.setOnItemClickListener((parent, v, position, id) -> selectType(position));
        mGroupAdapter = new TypeGroupAdapter(this);
        ((ListView) view.findViewById(R.id.lv_group)).setAdapter(mGroupAdapter);
        showLoading();
        // An empty map, so the type list request sends no parameters, not even the customer id.
        HttpRequest.getInstance(getContext()).typeList(this, new HashMap<>(), 1);
        return view;
    }

    private void selectType(int position) {
        ProductTypeBean.DataBean bean = mTypeAdapter.getItem(position);
        // Selection is tracked by name, so two top types with the same name would both appear
        // selected.
        mTypeAdapter.setSelectItem(bean.getName());
        mTypeAdapter.notifyDataSetChanged();
        // Replaces the right pane's data with the chosen type's groups and passes a null list on
        // unchanged.
        mGroupAdapter.setListData(bean.getChidlrenType());
        mGroupAdapter.notifyDataSetChanged();
    }

    public void onGridItemClick(ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean bean) {
        Intent intent = new Intent(getContext(), ShopClassByTypeActivity.class);
        intent.putExtra(ShopClassByTypeActivity.TYPE_ID, bean.getId() + "");
        intent.putExtra(ShopClassByTypeActivity.TYPE_NAME, bean.getName());
        openActivity(intent);
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        if (!StringUtil.isJson(data)) return;
        ProductTypeBean bean = JSONObject.parseObject(data, ProductTypeBean.class);
        // A null list and an empty list both show the toast and leave both panes as they were.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            showToast("暂无分类");
            return;
        }
        mTypeAdapter.setListData(bean.getData());
        // Index 0 exists here because the empty case returned above.
        selectType(0);
    }
}
