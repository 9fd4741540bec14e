/*
 * Shows a goods item's specification fields and its image list, from a GoodsDetailBean.DataBean
 * received as a sticky EventBus event. The bean is stored and shown at once if the image adapter
 * exists, otherwise at the next onResume, which calls setData on every resume. After use the
 * sticky event is removed, so later subscribers do not get it again. The norms field is a JSON
 * string parsed into ProductNormsBean. The img field becomes the adapter's list through
 * StringUtil.stringToList.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsDetailImgAdapter;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.bean.shop.ProductNormsBean;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopClassMsgFragment extends BaseFragment {
    private View mRootView;
    Unbinder unbinder;
    @BindView(R.id.list_view)
    NotScrollListView listView;
    private GoodsDetailImgAdapter mImgAdapter;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_pack_size)
    TextView tvPackSize;
    @BindView(R.id.tv_create_local)
    TextView tvCreateLocal;
    @BindView(R.id.tv_save_method)
    TextView tvSaveMethod;
    @BindView(R.id.tv_chinese_no)
    TextView tvChineseNo;
    @BindView(R.id.lin_norms)
    LinearLayout linNorms;

    /**
     * Last goods item received; it outlives view re-creation, so onResume can fill new views from
     * it.
     */
    private GoodsDetailBean.DataBean mCurGoodsBean;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop_class_msg, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // Registering delivers any pending sticky bean right away, and that runs before initView.
        // On a first creation mImgAdapter is still null, so onEvent only stores the bean and
        // onResume draws it.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    private void initView() {
        mImgAdapter = new GoodsDetailImgAdapter(getContext());
        listView.setAdapter(mImgAdapter);
    }


    private void initEvent() {

    }

    /**
     * Only passes through to the parent; visibility changes trigger no reload here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsDetailBean.DataBean bean) {
        if (bean != null) {
            mCurGoodsBean = bean;
            // the image adapter may not be made yet; onResume fills the views in later
            if (mImgAdapter != null) {
                setData();
            }
            // Removing the exact instance clears only this sticky event, so the same bean is not
            // delivered again on the next registration.
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    private void setData() {
        if (mCurGoodsBean != null) {
            // A goods item without norms hides the whole specification block.
            if (TextUtils.isEmpty(mCurGoodsBean.getNorms())) {
                linNorms.setVisibility(View.GONE);
            } else {
                linNorms.setVisibility(View.VISIBLE);
                ProductNormsBean bean = JSONObject.parseObject(mCurGoodsBean.getNorms(), ProductNormsBean.class);
                // If parsing gives null, the text views keep whatever they showed before.
                if (bean != null) {
                    tvBrand.setText(bean.getBrand());
                    tvPackSize.setText(bean.getPack_size());
                    tvCreateLocal.setText(bean.getCreate_local());
                    tvSaveMethod.setText(bean.getSave_method());
                    tvChineseNo.setText(bean.getChinese_no());
                }

            }
            // An empty img string leaves the previous images in the adapter.
            if (!TextUtils.isEmpty(mCurGoodsBean.getImg())) {
                mImgAdapter.setListData(StringUtil.stringToList(mCurGoodsBean.getImg()));
                mImgAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Unregistering matches the register in onCreateView, which runs again when the view is
     * re-created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
