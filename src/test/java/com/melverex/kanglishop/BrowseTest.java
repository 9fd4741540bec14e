/*
 * Robolectric tests of browsing: the home page, category pages, goods detail, the shop page and
 * image zoom, each run after StandIns.start and a login in setUp. Helpers hide the mechanics: row
 * builds an adapter row view, tap item-clicks a list, click presses a view and then calls
 * StandIns.waitForReplies, and next takes the next intent the application started. Results are
 * checked both in views and in stored state fetched with StandIns.get, such as the cart rows read
 * by cartCount. For one step the test object registers itself with EventBus to capture a
 * ToMainIndexEvent.
 */
package com.melverex.kanglishop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.DianPuDetailsActivity;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.ZoomImageViewPagerActivity;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.fragment.ShopClassEvaluateFragment;
import com.melverex.kanglishop.fragment.TypeFragment;
import com.melverex.kanglishop.net.BaseUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private Context context;
    /**
     * Set by onEvent only while the test is registered, in goodsDetailWorksAgainstServer.
     */
    private ToMainIndexEvent event;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        context = RuntimeEnvironment.getApplication();
        // Every cart query below uses customerId=1, so the tests depend on this login's data.
        StandIns.login(context);
    }

    @Subscribe
    public void onEvent(ToMainIndexEvent e) {
        event = e;
    }

    /**
     * Waits after hosting so the fragment's views are filled before any assertion reads them.
     */
    private static void host(Fragment fragment) throws Exception {
        StandIns.host(fragment);
        StandIns.waitForReplies();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View row(View list, int position) {
        // Builds a fresh row with no recycled view and does not attach it to the list; a row built
        // again later reflects the adapter's data at that time.
        return ((AdapterView<?>) list).getAdapter().getView(position, null, (ViewGroup) list);
    }

    /**
     * Passes id 0 and the freshly built row, which is enough to reach the list's
     * OnItemClickListener.
     */
    private static void tap(View list, int position) {
        ((AdapterView<?>) list).performItemClick(row(list, position), position, 0);
    }

    private static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        StandIns.waitForReplies();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View root, int id) {
        // Compares icons by the resource id Robolectric's shadow records for the drawable, not by
        // pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static <T> T start(Class<T> type, String key, String value) throws Exception {
        // The raw Class lets any activity type reach buildActivity, and the result is cast back
        // unchecked; the wait lets the first replies fill the views.
        T activity = (T) Robolectric.buildActivity((Class) type, new Intent().putExtra(key, value)).setup().get();
        StandIns.waitForReplies();
        return activity;
    }

    /**
     * Matches on both goods id and spec, so the same goods under another spec is a separate row;
     * returns null when no row matches.
     */
    private static String cartCount(int goodsId, String norms) throws Exception {
        JSONArray cart = JSONObject.parseObject(StandIns.get("shopCarList?customerId=1")).getJSONArray("data");
        for (int i = 0; i < cart.size(); i++) {
            if (cart.getJSONObject(i).getIntValue("id") == goodsId && cart.getJSONObject(i).getString("cp_norms").equals(norms)) {
                return cart.getJSONObject(i).getString("count");
            }
        }
        return null;
    }

    private static int firstId(View grid) {
        // The first item's id reveals the current order of the grid after each sort.
        return ((ShopClassByTypeBean.DataBean.GoodsListBean) ((AdapterView<?>) grid).getAdapter().getItem(0)).getId();
    }

    @Test
    public void homeOpensTilesAndGoodsAddsToCartAndClaimsCoupon() throws Exception {
        StandIns.leaveBeforeReplies(new HomeFragment());
        HomeFragment home = new HomeFragment();
        host(home);
        // Hosting the home page is expected to leave the coupon dialog showing; ShadowDialog
        // returns the latest one shown.
        View coupons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_get_coupon);
        assertEquals(1, ((AdapterView<?>) coupons).getCount());
        row(coupons, 0).findViewById(R.id.tv_get).performClick();
        StandIns.waitForReplies();
        // A fresh row is built after the claim, so the new button text comes from the adapter's
        // data; the stored coupon list for the customer is then empty.
        assertEquals("已领取", text(row(coupons, 0), R.id.tv_get));
        assertEquals("[]", JSONObject.parseObject(StandIns.get("homeCoupon?customerId=1")).getString("data"));

        View tiles = home.getView().findViewById(R.id.grid_type);
        assertEquals(3, ((AdapterView<?>) tiles).getCount());
        // The tile at position 1 opens ShopClassByHomeActivity with TILE_ID "2", so the extra is
        // not simply the position.
        tap(tiles, 1);
        Intent intent = next();
        assertEquals(ShopClassByHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra(ShopClassByHomeActivity.TILE_ID));

        LinearLayout sections = home.getView().findViewById(R.id.lin_goods);
        assertEquals(4, sections.getChildCount());
        // The second of the four sections holds the goods grid checked here.
        View goods = sections.getChildAt(1).findViewById(R.id.grid_view_expand);
        tap(goods, 1);
        assertEquals("2", next().getStringExtra(ShopMsgActivity.SHOP_ID));
        // Adding goods 1 from the grid ends with 3 under the spec 10g*10袋; cartCount ignores rows
        // of the same goods under other specs.
        row(goods, 0).findViewById(R.id.im_add_car).performClick();
        StandIns.waitForReplies();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", cartCount(1, "10g*10袋"));
    }

    @Test
    public void homeTileListsItsGoods() throws Exception {
        // TILE_ID "3" lists two goods; tapping the second opens detail for goods 6 and adding the
        // first puts goods 5 in the cart with count 1.
        ShopClassByHomeActivity activity = start(ShopClassByHomeActivity.class, ShopClassByHomeActivity.TILE_ID, "3");
        View grid = activity.findViewById(R.id.grid_goods);
        assertEquals(2, ((AdapterView<?>) grid).getCount());
        tap(grid, 1);
        assertEquals("6", next().getStringExtra(ShopMsgActivity.SHOP_ID));
        row(grid, 0).findViewById(R.id.im_add_car).performClick();
        StandIns.waitForReplies();
        assertEquals("1", cartCount(5, "20片/盒"));
    }

    @Test
    public void typesSelectAndOpenChildType() throws Exception {
        TypeFragment types = new TypeFragment();
        host(types);
        View lvType = types.getView().findViewById(R.id.lv_type);
        View lvGroup = types.getView().findViewById(R.id.lv_group);
        assertEquals(2, ((AdapterView<?>) lvGroup).getCount());
        // Selecting a type marks only that row's title as selected and reloads lv_group, which
        // drops from 2 groups to 1.
        tap(lvType, 1);
        assertTrue(row(lvType, 1).findViewById(R.id.tv_title).isSelected());
        assertFalse(row(lvType, 0).findViewById(R.id.tv_title).isSelected());
        assertEquals(1, ((AdapterView<?>) lvGroup).getCount());
        // The child grid lives inside a freshly built group row; tapping its second item opens
        // ShopClassByTypeActivity with TYPE_ID "212".
        tap(row(lvGroup, 0).findViewById(R.id.grid_view_expand), 1);
        Intent intent = next();
        assertEquals(ShopClassByTypeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("212", intent.getStringExtra(ShopClassByTypeActivity.TYPE_ID));
    }

    @Test
    public void typeGoodsSortThroughServerAndShowErrorWhenEmpty() throws Exception {
        ShopClassByTypeActivity activity = start(ShopClassByTypeActivity.class, ShopClassByTypeActivity.TYPE_ID, "211");
        View root = activity.getWindow().getDecorView();
        View grid = activity.findViewById(R.id.grid_goods);
        assertEquals(5, firstId(grid));
        // Each sort tap is followed by a wait because the new order comes back as a reply. The
        // first classify tap keeps goods 5 first with the up arrow; the second reverses the order
        // so goods 6 leads, with the down arrow.
        click(root, R.id.tv_classify);
        assertEquals(5, firstId(grid));
        assertEquals(R.mipmap.arrow_up, icon(root, R.id.im_arrows_type));
        click(root, R.id.tv_classify);
        assertEquals(6, firstId(grid));
        assertEquals(R.mipmap.arrow_down, icon(root, R.id.im_arrows_type));
        // Total sort restores goods 5 first, and sale level puts goods 6 first.
        click(root, R.id.tv_total_sort);
        assertEquals(5, firstId(grid));
        click(root, R.id.tv_sale_level);
        assertEquals(6, firstId(grid));
        tap(grid, 0);
        assertEquals("6", next().getStringExtra(ShopMsgActivity.SHOP_ID));
        row(grid, 0).findViewById(R.id.im_add_car).performClick();
        StandIns.waitForReplies();
        assertEquals("1", cartCount(6, "10只/袋"));

        // Type 212 has no goods, so the error block shows and the grid is hidden entirely.
        activity = start(ShopClassByTypeActivity.class, ShopClassByTypeActivity.TYPE_ID, "212");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.grid_goods).getVisibility());
    }

    @Test
    public void goodsDetailWorksAgainstServer() throws Exception {
        // A goods-2 detail activity and its reviews fragment are each passed to
        // StandIns.leaveBeforeReplies before the goods-1 page under test is started.
        StandIns.leaveBeforeReplies(Robolectric.buildActivity(ShopMsgActivity.class,
                new Intent().putExtra(ShopMsgActivity.SHOP_ID, "2")).create().start().resume());
        ShopClassEvaluateFragment reviews = new ShopClassEvaluateFragment();
        reviews.setmShopID("2");
        StandIns.leaveBeforeReplies(reviews);
        ShopMsgActivity activity = start(ShopMsgActivity.class, ShopMsgActivity.SHOP_ID, "1");
        // Checks that the earlier pages left no EventBus subscriber errors behind.
        StandIns.assertNoSubscriberErrors();
        View root = activity.getWindow().getDecorView();
        assertEquals("板蓝根颗粒", text(root, R.id.tv_shop_name));
        assertEquals("¥12.0-15.0", text(root, R.id.tv_shop_old_price));
        assertTrue(text(root, R.id.tv_price_one).contains("零售价:15.0"));
        assertEquals("满100减10", text(root, R.id.tv_discount));
        assertEquals("康力", text(root, R.id.tv_brand));
        assertEquals(2, ((AdapterView<?>) activity.findViewById(R.id.lv_evaluate)).getCount());
        // The badge later reads 3, not 5, after 3 units of a new spec are added, so it tracks cart
        // rows rather than units.
        assertEquals("2", text(root, R.id.tv_red_dot));

        // Adding is refused first without a spec and then without a quantity; only with both does
        // it succeed.
        click(root, R.id.tv_add_shop_car);
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) activity.findViewById(R.id.id_tag_flow_size)).getChildAt(1).performClick();
        click(root, R.id.tv_add_shop_car);
        assertEquals("请添加商品数量", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.edt_num)).setText("3");
        click(root, R.id.tv_add_shop_car);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The second spec tag corresponds to 10g*20袋, and its new row holds the 3 units entered.
        assertEquals("3", cartCount(1, "10g*20袋"));
        assertEquals("3", text(root, R.id.tv_red_dot));
        String shopUrl = BaseUrl.base_url;
        // Pointing base_url at an unknown path makes the add fail, and the toast shows the reply's
        // message; the original URL is put back afterwards.
        BaseUrl.base_url = shopUrl + "/gone";
        click(root, R.id.tv_add_shop_car);
        assertEquals("unknown action", ShadowToast.getTextOfLatestToast());
        BaseUrl.base_url = shopUrl;

        click(root, R.id.tv_buy);
        assertEquals(GoodsBuySureActivity.class.getName(), next().getComponent().getClassName());
        // Buying now posts a sticky order whose total is 3 × 15.0 retail = 45.0, using the
        // quantity still in edt_num.
        assertEquals("45.0", EventBus.getDefault().getStickyEvent(OrderGenerateBean2.class).getTotalMoney());

        // Each collection tap flips both the icon and the stored isCollect flag, so two taps
        // return to not collected.
        click(root, R.id.lin_collection);
        assertEquals(R.mipmap.collection, icon(root, R.id.im_collection));
        assertTrue(StandIns.get("goodsDetailMsg?id=1&customerId=1").contains("\"isCollect\":true"));
        click(root, R.id.lin_collection);
        assertEquals(R.mipmap.not_collection, icon(root, R.id.im_collection));
        assertTrue(StandIns.get("goodsDetailMsg?id=1&customerId=1").contains("\"isCollect\":false"));

        click(root, R.id.im_service);
        assertEquals("客服会话暂不可用", ShadowToast.getTextOfLatestToast());
        click(root, R.id.tv_dianpu);
        // The shop page is built from the intent that tv_dianpu started and fills its name and a
        // list of two items after the replies.
        DianPuDetailsActivity shop = (DianPuDetailsActivity) Robolectric.buildActivity(DianPuDetailsActivity.class, next()).setup().get();
        StandIns.waitForReplies();
        assertEquals("康力大药房", text(shop.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(2, ((AdapterView<?>) shop.findViewById(R.id.list_view)).getCount());

        // Registered only around this click, so onEvent sees just the event it posts; tab index 2
        // is requested and the detail page finishes.
        EventBus.getDefault().register(this);
        click(root, R.id.im_shop_car);
        EventBus.getDefault().unregister(this);
        assertEquals(2, event.getIndex());
        assertTrue(activity.isFinishing());

        // Without a SHOP_ID extra there is no goods loaded, so collecting only shows a not-found
        // toast.
        activity = Robolectric.buildActivity(ShopMsgActivity.class).setup().get();
        StandIns.waitForReplies();
        click(activity.getWindow().getDecorView(), R.id.lin_collection);
        assertEquals("未找到商品信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerTapOpensZoomAtTappedImage() throws Exception {
        ShopMsgActivity activity = start(ShopMsgActivity.class, ShopMsgActivity.SHOP_ID, "1");
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).getChildAt(1).performClick();
        ZoomImageViewPagerActivity zoom = Robolectric.buildActivity(ZoomImageViewPagerActivity.class, next()).setup().get();
        ViewPager pager = zoom.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager starts at the tapped index 1 of the 2 images.
        assertEquals(1, pager.getCurrentItem());
        // Created without an intent carrying images, the zoom page finishes at once.
        assertTrue(Robolectric.buildActivity(ZoomImageViewPagerActivity.class).create().get().isFinishing());
    }
}
