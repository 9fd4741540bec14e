/*
 * Shows the evaluations of one goods item, whose id is set through setmShopID. Each resume
 * requests the list with code 1 when that id is non-empty. dataBack then either fills the adapter
 * and shows the list, or hides the list and shows the error layout.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsEvaluateAdapter;
import com.melverex.kanglishop.bean.shop.GoodsEvaluateBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

public class ShopClassEvaluateFragment extends BaseFragment {
    private View mRootView;
    Unbinder unbinder;
    @BindView(R.id.lv_evaluate)
    ListView lvEvaluate;
    private GoodsEvaluateAdapter mAdapter;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    /**
     * Stays empty until setmShopID is called, and an empty id means no request is sent.
     */
    private String mShopID = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop_evaluate, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    private void initView() {
        mAdapter = new GoodsEvaluateAdapter(getContext());
        lvEvaluate.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    private void requestData() {
        // Without an id, nothing is requested and no loading indicator is shown.
        if (!TextUtils.isEmpty(mShopID)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("id", mShopID);
            showLoading();
            HttpRequest.getInstance(getContext()).evaluateList(this, paramsMap, 1);
        }
    }


    /**
     * The id is only read in requestData, so a change takes effect at the next resume.
     */
    public void setmShopID(String mShopID) {
        this.mShopID = mShopID;
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        switch (order) {
            case 1:
                // A reply that comes after onDestroyView finds the bound views null.
                if (!StringUtil.isJson(data) || lvEvaluate == null) {
                    return;
                }
                GoodsEvaluateBean bean = JSONObject.parseObject(data, GoodsEvaluateBean.class);
                // When the result is empty only the visibility changes; the adapter keeps its old
                // rows hidden behind the error layout.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    lvEvaluate.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    mAdapter.setListData(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    lvEvaluate.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * This fragment never registers with EventBus, so only the views are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
