/*
 * Shows one product's detail screen as a three-tab pager of product, review and detail fragments,
 * with buttons for favourites, service chat, cart, buying and the store page. Network calls go
 * through HttpRequest with request codes 1 to 5, and every reply comes back through dataBack,
 * which switches on that code. The detail reply sets the favourite icon, is posted to EventBus as
 * a sticky event for the fragments, and then records a visit. The cart-list reply drives the red
 * badge count. initTab must run before the product id is read, because the review fragment it
 * creates receives that id.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.my_ui.SkipUtil;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.home.CollectionResultBean;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.fragment.ShopClassEvaluateFragment;
import com.melverex.kanglishop.fragment.ShopClassMsgFragment;
import com.melverex.kanglishop.fragment.ShopClassShopFragment;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：商品详情页
 */
public class ShopMsgActivity extends BaseActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.im_service)
    ImageView imService;
    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;
    @BindView(R.id.im_shop_car)
    ImageView imShopCar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.lin_collection)//收藏
            LinearLayout linCollection;

    @BindView(R.id.im_collection)//收藏图片
            ImageView imCollection;

    /**
     * Created in initTab; buying, the selected spec and the quantity are all read from this
     * fragment.
     */
    private ShopClassShopFragment shopClassShopFragment;
    private ShopClassEvaluateFragment shopClassEvaluateFragment;
    private ShopClassMsgFragment msgFragment;
    private List<Fragment> mFragmentList = null;
    /**
     * The order matches mFragmentList, so getPageTitle(position) gives each page the title at the
     * same index.
     */
    public static final String[] tabTitles = {"商品", "评价","详情"};
    /**
     * Stays 0 here, so the pager always opens on the product tab.
     */
    private int mCurViewPagerPos = 0;
    /**
     * Intent extra key under which the caller passes the product id.
     */
    public static final String SHOP_ID = "shop_msg_datail_id";
    /**
     * Empty or null means no product; the favourite and add-to-cart handlers check this before
     * sending anything.
     */
    private String mShopID = "";

    //判断是否已收藏
    private boolean mIsCollection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_msg);
        // Binding must follow setContentView so the annotated views exist, and it must precede
        // initView, which uses tablayout and viewPage.
        ButterKnife.bind(this);
        initView();
        // The cart list is requested on every create, whether or not a product id was passed.
        requestShopCarList();
    }

    private void initView() {
        // initTab comes first because it creates shopClassEvaluateFragment, which is used just
        // below.
        initTab();
        // The extra may be absent, giving null; TextUtils.isEmpty treats null and "" alike, so
        // neither triggers a request.
        mShopID = getIntent().getStringExtra(SHOP_ID);
        if(!TextUtils.isEmpty(mShopID)){
            shopClassEvaluateFragment.setmShopID(mShopID);
            requestData(mShopID);
        }
    }

    private void requestData(String shopID) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The reply to this request arrives in dataBack with request code 1.
        paramsMap.put("id", shopID);
///添加参数 个人id
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");

        showLoading();
        HttpRequest.getInstance(getApplicationContext()).goodsDetailMsg(this, paramsMap, 1);
    }

    private void addVisit(String id) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("goodsId", id);
        // Request code 4; dataBack takes no action on its reply.
        HttpRequest.getInstance(getApplicationContext()).addVisit(this, paramsMap, 4);
    }

    private void requestShopCarList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        // Request code 5; the reply sets or hides the cart badge.
        HttpRequest.getInstance(getApplicationContext()).shopCarList(this, paramsMap, 5);
    }

    @OnClick(R.id.im_back)
    public void onClickBack() {
        finish();
    }

    //添加收藏
    @OnClick(R.id.lin_collection)
    public void onClickCollection() {
        // The request is sent whatever mIsCollection holds; the icon is then set in case 2 from
        // whether the reply reports success.
        if (!TextUtils.isEmpty(mShopID)) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("goodsId", mShopID);
            paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
            showLoading();
            HttpRequest.getInstance(getApplicationContext()).addCollection(this, paramsMap, 2);
        } else {
            showToast("未找到商品信息");
        }
    }


    @OnClick(R.id.im_service)
    public void onClickServices() {

        String targetId = "13800000000";
//环信客服会话
        SkipUtil.openChart(this, targetId);

    }

    @OnClick(R.id.im_shop_car)
    public void onClickShopCar() {
        ToMainIndexEvent toMainIndexEvent = new ToMainIndexEvent();
        // Posts a ToMainIndexEvent carrying index 2 for its subscribers, then backToHome on the
        // application object.
        toMainIndexEvent.setIndex(2);
        EventBus.getDefault().post(toMainIndexEvent);
        MyAppLication.getInstance().backToHome();

    }

    @OnClick(R.id.tv_buy)
    public void onClickBuy() {
        // Buying is handled wholly by the product fragment, which holds the selected spec and
        // quantity.
        shopClassShopFragment.onClickBuy();
    }
    //点击店铺直接跳转店铺


    @OnClick(R.id.tv_dianpu)
    public  void onClickBuydianpu(){

        // The store screen is opened with no extras, so it receives no product or store id from
        // here.
        Intent intent = new Intent(ShopMsgActivity.this, DianPuDetailsActivity.class );
        startActivity(intent);

    }

    @OnClick(R.id.tv_add_shop_car)
    public void onClick() {
        if(!TextUtils.isEmpty(mShopID)) {
            // A spec must be chosen before the count is checked; with neither chosen, only the
            // spec toast appears.
            String curCpNorms = shopClassShopFragment.getCurCpNorms();
            if (TextUtils.isEmpty(curCpNorms)) {
                showToast("请选择商品规格");
                return;
            }
            String curCount = shopClassShopFragment.getCurCount();
            // An empty count or one that reads as 0, such as "00", is rejected; the count is
            // sent as the fragment gives it.
            if (StringUtil.StringToInteger(curCount) <= 0) {
                showToast("请添加商品数量");
                return;
            }
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("goodsId",mShopID);
            paramsMap.put("count",curCount);
            paramsMap.put("cp_norms",curCpNorms);
            paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId()+"");
            // Request code 3; unlike the other requests, no loading indicator is shown here.
            HttpRequest.getInstance(getApplicationContext()).addShopCar(this, paramsMap, 3);
        }else {
            showToast("未找到商品信息");
        }

    }

    @Override
    public void dataBack(String result, int requestCode) {
        // The base class sees every reply first, including empty ones.
        super.dataBack(result, requestCode);
        // An empty or null reply is ignored for every request code.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        switch (requestCode) {
            case 1: {//商品详情
                // A reply that is not JSON is dropped without a toast.
                if (!StringUtil.isJson(result))
                    return;
                GoodsDetailBean myBean = JSONObject.parseObject(result, GoodsDetailBean.class);
                if (myBean != null && myBean.getData() != null) {

                    // The icon follows the isCollect flag in the returned data.
                    mIsCollection = myBean.getData().isIsCollect();
                    if (mIsCollection) {
                        imCollection.setImageResource(R.mipmap.collection);
                    } else {
                        imCollection.setImageResource(R.mipmap.not_collection);
                    }

					//传递数据
					EventBus.getDefault().postSticky(myBean.getData());
                    // A visit is recorded only after the detail loads, using the id from the
                    // returned data rather than mShopID.
                    addVisit(myBean.getData().getId()+"");
                } else {
                    showToast("没有获取到数据哦！");
                }
            }
            break;
            case 2: {
                // Unlike the other cases, this one parses without a JSON check first.
                CollectionResultBean resultBean = JSONObject.parseObject(result, CollectionResultBean.class);
                if (resultBean != null) {
                    if (resultBean.isSuccess()) {
                        imCollection.setImageResource(R.mipmap.collection);

                    } else {
                        imCollection.setImageResource(R.mipmap.not_collection);
                    }
                }
            }
            break;
            case 3://添加商品
            {
                if (!StringUtil.isJson(result))
                    return;
                RequestResultBean resultBean = JSONObject.parseObject(result, RequestResultBean.class);
                // On failure the server's message is shown and the cart list is not reloaded.
                if (!resultBean.isSuccess()) {
                    showToast(resultBean.getMsg());
                    break;
                }
                // The cart list is reloaded so the red-dot count includes the new item.
                requestShopCarList();
                showToast("添加成功");
            }
            break;
            case 4://添加访问
            {

            }
            break;
            case 5: {
                if (!StringUtil.isJson(result))
                    return;
                ShopCarBean shopCarBean = JSONObject.parseObject(result, ShopCarBean.class);
                // The badge shows the number of entries in the data list; for example, three cart
                // entries display "3". Null data or an empty list hides the badge.
                if (shopCarBean != null && shopCarBean.getData() != null && shopCarBean.getData().size() > 0) {
                    tvRedDot.setVisibility(View.VISIBLE);
                    tvRedDot.setText(shopCarBean.getData().size() + "");
                } else {
                    tvRedDot.setVisibility(View.GONE);
                }
            }
            break;
            default:
                break;
        }
    }

    private void initTab() {
        shopClassShopFragment = new ShopClassShopFragment();
        shopClassEvaluateFragment = new ShopClassEvaluateFragment();
        // All three fragments are created up front and served by the adapter as fixed instances.
        msgFragment = new ShopClassMsgFragment();

        tablayout.setupWithViewPager(viewPage);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(shopClassShopFragment);
        mFragmentList.add(shopClassEvaluateFragment);
        mFragmentList.add(msgFragment);

        // A limit of 2 keeps both neighbouring pages alive, so all three fragments stay loaded and
        // are not rebuilt when tabs change.
        viewPage.setOffscreenPageLimit(mFragmentList.size() - 1);
        viewPage.setAdapter(new FragmentPagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance, so the fields above point to the same fragments
                // the pager shows.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab labels come from this method once the TabLayout is linked to the pager.
                return tabTitles[position];
            }
        });
        viewPage.setCurrentItem(mCurViewPagerPos);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
