/*
 * Shows one product's detail, lets the user pick a spec and a quantity, and hands the order to the
 * confirmation screen. The detail arrives as a sticky EventBus event and is kept in mCurGoodsBean.
 * setData draws it into the banner, the spec tags, the stock, sales and freight labels, and three
 * tiered price rows. A tag click toggles mCurCpNorms, and the add and reduce buttons change the
 * quantity field. onClickBuy checks the quantity and spec, picks the tier price by quantity and
 * member status, and posts a sticky order bean before opening GoodsBuySureActivity.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.ZoomImageViewPagerActivity;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BannerImageLoaderUtil;
import com.melverex.kanglishop.util.JumpUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品信息、规格选择与购买数量
 */
public class ShopClassShopFragment extends BaseFragment {


    /**
     * Kept after the first inflate, so a recreated view reuses this root and is bound to it again.
     */
    private View mRootView;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_stock_blue)
    TextView tvShopStockBlue;
    @BindView(R.id.tv_shop_sale_num)
    TextView tvShopSaleNum;
    Unbinder unbinder;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.id_tag_flow_size)
    TagFlowLayout idTagFlowSize;
    @BindView(R.id.tv_shop_stock_gray)
    TextView tvShopStockGray;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.scrollView_root)
    ScrollView scrollViewRoot;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop_old_price)
    TextView tvShopOldPrice;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.tv_price_three)
    TextView tvPriceThree;

    /**
     * Also serves as the sign that initView has run. onEvent redraws only once it is set, and the
     * tag adapter inflates the spec chips with it.
     */
    private LayoutInflater mInflater;
    /**
     * Spec names parsed from the bean's cp_norms. Tag positions index into this list.
     */
    private List<String> goodsSize = new ArrayList<>();
    private GoodsDetailBean.DataBean mCurGoodsBean;
    /**
     * Image paths shown by the banner. On a banner click the whole list is also passed to the zoom
     * screen.
     */
    private List<String> imgPath = new ArrayList<>();
    /**
     * Empty means no spec is selected, and onClickBuy then refuses to continue.
     */
    private String mCurCpNorms = "";    //当前规格

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop_class_shop, null);
        }
        // Binding runs on every call, even when the cached root is reused. onDestroyView unbinds
        // it each time.
        unbinder = ButterKnife.bind(this, mRootView);
        // A sticky detail already posted is delivered during registration, before initView has
        // made the inflater. It is then only stored, and initView fills the views.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return mRootView;
    }

    private void initView() {
        mInflater = LayoutInflater.from(getContext());

        setData();
    }

    private void initEvent() {
        // Tapping the selected spec again clears it, and tapping any other tag selects that one.
        // For goodsSize ["S","M"], tapping M twice leaves mCurCpNorms empty.
        idTagFlowSize.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mCurCpNorms.equals(goodsSize.get(position))) {
                    mCurCpNorms = "";
                } else {
                    mCurCpNorms = goodsSize.get(position);
                }
                return true;
            }
        });
    }

    /**
     * Sticky, so a detail posted before this fragment registers still arrives. A null mInflater
     * means initView has not run yet; the bean is only stored and is shown by initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsDetailBean.DataBean bean) {
        if (bean != null) {
            mCurGoodsBean = bean;
            if (mInflater != null) {
                setData();
            }

        }
    }

    //立即购买
    public void onClickBuy() {
        String num = edtNum.getText().toString().trim();
        // An empty quantity or one that reads as 0, such as "00", stops the purchase.
        if (StringUtil.StringToInteger(num) <= 0) {
            showToast("请输入购买数量");
            return;
        }
        if (TextUtils.isEmpty(mCurCpNorms)) {
            showToast("请选择产品规格");
            return;
        }
        // With no detail loaded, the checks above pass but nothing is bought and no screen opens.
        if (mCurGoodsBean != null) {
            // 是否会员
            boolean isVip = UserInfoManger.getUserInfo(getContext()).getCustomer().isIsVip();
            int number = StringUtil.StringToInteger(num);
            double price = 0;
            // Tiers are checked in order: 1 to small_section, then above that up to big_section,
            // then above big_section. With small_section 10 and big_section 50, a quantity of 30
            // uses the middle price and 60 uses the big price.
            if (number >= 1 && number <= mCurGoodsBean.getSmall_section()) {
                if (isVip) {
                    price = mCurGoodsBean.getSmall_vip_price();
                } else {
                    price = mCurGoodsBean.getSmall_ural_price();
                }
            } else if (number > mCurGoodsBean.getSmall_section() && number <= mCurGoodsBean.getBig_section()) {
                if (isVip) {
                    price = mCurGoodsBean.getMidlle_vip_price();
                } else {
                    price = mCurGoodsBean.getMidlle_ural_price();
                }
            } else if (number > mCurGoodsBean.getBig_section()) {
                if (isVip) {
                    price = mCurGoodsBean.getBig_vip_price();
                } else {
                    price = mCurGoodsBean.getBig_ural_price();
                }
            }
            // The total is the unit price times the count, so 30 items at 2.5 give 75.0. It is
            // sent as the double's string form.
            double totalPrice = number * price;

            // The order has a single line. fastjson serializes the list into the order bean's JSON
            // string.
            ArrayList<OrderGenerateBean1> tempList = new ArrayList<>();
            OrderGenerateBean1 bean1 = new OrderGenerateBean1();
            bean1.setPrice("" + price);
            bean1.setName(mCurGoodsBean.getName());
            bean1.setCount("" + number);
            bean1.setImg(mCurGoodsBean.getImg());
            bean1.setId("" + mCurGoodsBean.getId());
            bean1.setCp_norms(mCurCpNorms);
            tempList.add(bean1);
            if (tempList.size() > 0) {
                OrderGenerateBean2 resultBean = new OrderGenerateBean2();
                resultBean.setCustomerId("" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
                resultBean.setTotalMoney("" + totalPrice);
                resultBean.setJsonStr(JSONObject.toJSONString(tempList));
                // Posted sticky so the confirmation screen still receives it after it starts and
                // subscribes.
                EventBus.getDefault().postSticky(resultBean);
                openActivity(GoodsBuySureActivity.class);
            }
        }

    }

    /**
     * Does nothing until a detail is held. Otherwise it rebuilds every view from mCurGoodsBean, so
     * it can run more than once: from initView and again for each later event.
     */
    private void setData() {
        if (mCurGoodsBean != null) {

            // With an empty image string, the banner keeps whatever images it already had.
            if (!TextUtils.isEmpty(mCurGoodsBean.getImg())) {
                imgPath.clear();
                imgPath.addAll(StringUtil.stringToList(mCurGoodsBean.getImg()));
                initBanner();
            }
            List<GoodsDetailBean.DataBean.ActivitysBean> tempList = mCurGoodsBean.getActivitys();
            // The discount label appears only when the product's activity id matches one of its
            // activities. If several match, the last one's name stays. Nothing here hides the
            // label again.
            if (tempList != null && tempList.size() > 0 && tempList.get(0) != null && !TextUtils.isEmpty(mCurGoodsBean.getActivity_id())) {
                //显示与商品活动id相同的活动
                for (GoodsDetailBean.DataBean.ActivitysBean bean : tempList) {
                    if (bean.getId().equals(mCurGoodsBean.getActivity_id())) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(bean.getName());
                    }
                }

            }

            //商品规格
            goodsSize.clear();
            // goodsSize is cleared even when cp_norms is empty, so an old spec list never lingers.
            // The adapter is reset either way.
            if (!TextUtils.isEmpty(mCurGoodsBean.getCp_norms())) {
                goodsSize.addAll(StringUtil.stringToList(mCurGoodsBean.getCp_norms()));
            }
            setIdTagFlowData();
            tvShopName.setText(mCurGoodsBean.getName());
            // Both stock labels show the same count through the save_count format string.
            tvShopStockBlue.setText(String.format(getContext().getResources().getString(R.string.save_count), mCurGoodsBean.getCount()));

            tvShopStockGray.setText(String.format(getContext().getResources().getString(R.string.save_count), mCurGoodsBean.getCount()));

            tvShopSaleNum.setText(String.format(getContext().getResources().getString(R.string.sale_count), mCurGoodsBean.getSale_count()));

            tvExpressPrice.setText(String.format(getContext().getResources().getString(R.string.express_money), mCurGoodsBean.getSendMoney()));

            // Shows the small and big price as a range, in the form ¥small-big.
            tvShopOldPrice.setText("¥" + mCurGoodsBean.getSmallPrice() + "-" + mCurGoodsBean.getBigPrice());

            // The three rows print the same bounds onClickBuy uses. With small_section 10 and
            // big_section 50 they read 1 - 10, 11 - 50 and 51及以上, each with that tier's retail
            // (ural) and purchase (vip) price.
            tvPriceOne.setText("购买数量 : 1 - " + mCurGoodsBean.getSmall_section() + "   零售价:" + mCurGoodsBean.getSmall_ural_price() + "   采购价:" + mCurGoodsBean.getSmall_vip_price());
            tvPriceTwo.setText("购买数量 : " + (mCurGoodsBean.getSmall_section() + 1) + " - " + mCurGoodsBean.getBig_section() + "   零售价:" + mCurGoodsBean.getMidlle_ural_price() + "   采购价:" + mCurGoodsBean.getMidlle_vip_price());
            tvPriceThree.setText("购买数量 : " + (mCurGoodsBean.getBig_section() + 1) + "及以上   零售价:" + mCurGoodsBean.getBig_ural_price() + "   采购价:" + mCurGoodsBean.getBig_vip_price());
        }
    }

    /**
     * Both buttons parse the field with StringUtil.StringToInteger and write the result back. Add
     * always increments, and reduce stops at 0, so "3" becomes 4 or 2 while "0" stays 0 on reduce.
     */
    @OnClick({R.id.tv_add, R.id.tv_reduce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                int num = StringUtil.StringToInteger(edtNum.getText().toString().trim());
                num += 1;
                edtNum.setText("" + num);
                break;
            case R.id.tv_reduce:
                int num1 = StringUtil.StringToInteger(edtNum.getText().toString().trim());
                if (num1 > 0) {
                    num1 -= 1;
                    edtNum.setText("" + num1);
                }
                break;
        }
    }

    /**
     * Runs each time setData finds images, and configures the banner again with the current
     * imgPath. Auto-play is turned off.
     */
    private void initBanner() {

        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoaderUtil());
        //设置图片集合
        banner.setImages(imgPath);
        //点击轮播图查看大图
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HashMap<String, String> map = new HashMap<>();
                map.put("position", "" + position);
                // The cast holds because imgPath is an ArrayList. The tapped position goes along
                // as a string extra.
                JumpUtils.jumpto(getActivity(), ZoomImageViewPagerActivity.class, (Serializable) imgPath, map);
            }
        });


        //是否自动轮播
        banner.isAutoPlay(false);

        //设置动画
        banner.setBannerAnimation(Transformer.DepthPage);

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);

        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Unbinds the views and unregisters from EventBus. If the view is created again, onCreateView
     * binds and registers anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 设置规格集合数据
     */
    private void setIdTagFlowData() {
        if (goodsSize != null) {
            // A new adapter on each call redraws all tags. Empty spec strings are still inflated
            // but hidden, so tag positions keep matching goodsSize.
            idTagFlowSize.setAdapter(new TagAdapter<String>(goodsSize) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    // Inflated without attaching, because the tag layout adds the returned view
                    // itself.
                    TextView ck = (TextView) mInflater.inflate(R.layout.view_tag_flow,
                            idTagFlowSize, false);
                    ck.setText(s);
                    if (TextUtils.isEmpty(s)) {
                        ck.setVisibility(View.GONE);
                    }
                    return ck;
                }
            });
        }

    }

    /**
     * Empty when no spec is selected.
     */
    public String getCurCpNorms() {
        return mCurCpNorms;
    }

    /**
     * Returns the raw trimmed text without parsing it, so the result may be empty or not a number.
     */
    public String getCurCount() {
        return edtNum.getText().toString().trim();
    }
}
