/*
 * Robolectric tests of the cart page, the order confirmation page and payment. Each test hosts
 * ShopCarFragment through hostCart after its own login, then drives the page with selectAll and
 * openBuySure and the confirmation dialogs with chooseCoupon and choosePay. Totals are read from
 * views, while stored cart rows for customer 1 come from serverCart via StandIns.get.
 * StandIns.start runs before every test in setUp.
 */
package com.melverex.kanglishop;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.my.AddMyAddressActivity;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    @Test
    public void cartSelectsTotalsChangesCountsAndDeletes() throws Exception {
        StandIns.login(RuntimeEnvironment.getApplication());
        StandIns.leaveBeforeReplies(new ShopCarFragment());
        View cart = hostCart();
        ListView list = cart.findViewById(R.id.lv_shop_car);
        assertEquals(2, list.getAdapter().getCount());
        cart.findViewById(R.id.tv_commit).performClick();
        // Committing with nothing selected only toasts; no intent is started.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        selectAll(cart);
        assertEquals("135.6", text(cart, R.id.tv_all_price)); // 2 x 15 + 12 x 8.8 (middle tier)
        row(list, 1, R.id.lin_lay).performClick();
        // Clicking row 1's lin_lay unselects it, leaving 135.6 − 12 × 8.8 = 30.0.
        assertEquals("30.0", text(cart, R.id.tv_all_price));
        row(list, 0, R.id.tv_add).performClick();
        StandIns.waitForReplies();
        // One more unit of the 15.0 goods gives 3 × 15 = 45.0, and the stored count follows.
        assertEquals("45.0", text(cart, R.id.tv_all_price));
        assertEquals("3", serverCart().getJSONObject(0).getString("count"));
        row(list, 0, R.id.tv_reduce).performClick();
        StandIns.waitForReplies();
        assertEquals("2", serverCart().getJSONObject(0).getString("count"));
        // Deleting row 1 and then the remaining row empties the stored cart, and the page shows
        // its error block.
        row(list, 1, R.id.btn_delete).performClick();
        StandIns.waitForReplies();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        row(list, 0, R.id.btn_delete).performClick();
        StandIns.waitForReplies();
        assertEquals(0, serverCart().size());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.lin_error).getVisibility());
    }

    @Test
    public void cartOfTwoGoodsBecomesOneUnpaidOrderWithTheChosenCoupon() throws Exception {
        StandIns.login(RuntimeEnvironment.getApplication());
        View cart = hostCart();
        selectAll(cart);
        GoodsBuySureActivity sure = openBuySure(cart);
        assertEquals(2, ((ListView) sure.findViewById(R.id.lv_goods)).getAdapter().getCount());
        assertEquals("演示用户  13800000001", text(sure.getWindow().getDecorView(), R.id.tv_ship_name));
        chooseCoupon(sure, 1); // 10 off
        // The 10-off coupon takes 135.6 to 125.6; choosing not to use one restores 135.6.
        assertEquals("125.6", text(sure.getWindow().getDecorView(), R.id.tv_all_price));
        sure.findViewById(R.id.tv_coupon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_use).performClick();
        assertEquals("135.6", text(sure.getWindow().getDecorView(), R.id.tv_all_price));
        chooseCoupon(sure, 1);
        sure.findViewById(R.id.tv_commit).performClick();
        // Submitting the order removes the ordered goods from the stored cart.
        StandIns.waitForReplies();
        assertEquals(0, serverCart().size());
        choosePay(0);
        // The payment result arrives asynchronously, so the loop sleeps and drains the main looper
        // up to 500 times, about 5 seconds, before the assertion below decides.
        for (int i = 0; i < 500 && !"支付未完成".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // orderId is private, so it is read by reflection to query the order just created.
        Field orderId = GoodsBuySureActivity.class.getDeclaredField("orderId");
        orderId.setAccessible(true);
        // payOrder answers only for an order still 待付款 (status 0)
        JSONObject pay = JSONObject.parseObject(StandIns.get("payOrder?payType=1&orderId=" + orderId.get(sure)));
        // The order total of 125.6 shows the chosen coupon was applied when the order was made.
        assertTrue(pay.getString("data").contains("\"total_amount\":\"125.6\""));
        JSONObject sureReply = JSONObject.parseObject(StandIns.get("orderSure?customerId=1&totalMoney=100"));
        assertEquals(1, sureReply.getJSONObject("data").getJSONArray("discount").size());
        // Committing again reopens the payment dialog; the second choice refuses because its app
        // is not installed.
        sure.findViewById(R.id.tv_commit).performClick();
        choosePay(1);
        assertEquals("未检测到微信，请先安装微信~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipTotalAndNoAddressRefused() throws Exception {
        // Logs in customer 2 directly and caches that user, then seeds its cart with 2 of goods 1;
        // serverCart reads customer 1, so it is not used here.
        String login = StandIns.get("login?loginName=13800000002&password=123456");
        UserInfoManger.cacheUserInfo(RuntimeEnvironment.getApplication(), JSONObject.parseObject(login, UserBean.class).getData());
        StandIns.get("addShopCar?customerId=2&goodsId=1&count=2&cp_norms=10g*10袋");
        View cart = hostCart();
        selectAll(cart);
        assertEquals("26.0", text(cart, R.id.tv_all_price)); // VIP price 13
        GoodsBuySureActivity sure = openBuySure(cart);
        // With no address on file the order is refused with a toast instead of being submitted.
        sure.findViewById(R.id.tv_commit).performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        sure.findViewById(R.id.tv_add_address).performClick();
        Intent add = shadowOf(sure).getNextStartedActivity();
        assertEquals(AddMyAddressActivity.class.getName(), add.getComponent().getClassName());
        // the first address saved from the prompt becomes the order's address
        AddMyAddressActivity form = Robolectric.buildActivity(AddMyAddressActivity.class, add).setup().get();
        // Every required field gets the same text, which is enough for the form to save.
        int[] ids = {R.id.edt_name, R.id.edt_phone, R.id.edt_region, R.id.edt_street};
        for (int id : ids) {
            ((EditText) form.findViewById(id)).setText("李四");
        }
        form.findViewById(R.id.btn_commit).performClick();
        StandIns.waitForReplies();
        // A fresh confirmation page started without an intent now shows the address block, using
        // the address just saved.
        GoodsBuySureActivity again = Robolectric.buildActivity(GoodsBuySureActivity.class).setup().get();
        StandIns.waitForReplies();
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin_address).getVisibility());
    }

    @Test
    public void goodsAddedOnHomeShowOnTheCartTab() throws Exception {
        StandIns.login(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIns.waitForReplies();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter();
        // The second section of the home page holds the goods grid; its row 1 is added to the
        // cart.
        GridView goods = ((ViewGroup) pages.getItem(0).getView().findViewById(R.id.lin_goods)).getChildAt(1).findViewById(R.id.grid_view_expand);
        goods.getAdapter().getView(1, null, goods).findViewById(R.id.im_add_car).performClick();
        StandIns.waitForReplies();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        StandIns.waitForReplies();
        View cart = pages.getItem(2).getView();
        assertEquals(3, ((ListView) cart.findViewById(R.id.lv_shop_car)).getAdapter().getCount());
        // shown again, the cart page is bound again with rows in its list: 全选 still totals them
        selectAll(cart);
        assertEquals("153.6", text(cart, R.id.tv_all_price)); // the seed cart's 135.6 + 18.0 for the new goods
        // selectAll toggles, so the second tap clears the selection to 0.0 and the third selects
        // all three rows again.
        selectAll(cart);
        assertEquals("0.0", text(cart, R.id.tv_all_price));
        selectAll(cart);
        assertEquals(3, ((ListView) openBuySure(cart).findViewById(R.id.lv_goods)).getAdapter().getCount());
    }

    /**
     * The fragment is hosted fresh each call and its view is returned after the replies fill it.
     */
    private View hostCart() throws Exception {
        ShopCarFragment fragment = new ShopCarFragment();
        StandIns.host(fragment);
        StandIns.waitForReplies();
        return fragment.getView();
    }

    private static void selectAll(View cart) {
        // the rows have checkboxes with the same id: take the one beside the total
        ((ViewGroup) cart.findViewById(R.id.tv_all_price).getParent()).getChildAt(0).performClick();
    }

    /**
     * Commits the selection, checks that the confirmation page was started, and builds it from
     * that exact intent so it sees the selected goods.
     */
    private GoodsBuySureActivity openBuySure(View cart) throws Exception {
        cart.findViewById(R.id.tv_commit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsBuySureActivity.class.getName(), next.getComponent().getClassName());
        GoodsBuySureActivity sure = Robolectric.buildActivity(GoodsBuySureActivity.class, next).setup().get();
        StandIns.waitForReplies();
        return sure;
    }

    private void chooseCoupon(GoodsBuySureActivity sure, int position) {
        sure.findViewById(R.id.tv_coupon).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_get_coupon)).performItemClick(null, position, position);
    }

    private void choosePay(int position) throws Exception {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog)).performItemClick(null, position, position);
        StandIns.waitForReplies();
    }

    private static View row(ListView list, int position, int id) {
        // Builds a fresh, unattached row each call, so clicks on its views act through the
        // adapter's listeners.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JSONArray serverCart() throws Exception {
        // Always reads customer 1's cart, the one the login helper uses.
        return JSONObject.parseObject(StandIns.get("shopCarList?customerId=1")).getJSONArray("data");
    }
}
