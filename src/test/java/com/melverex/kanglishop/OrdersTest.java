/*
 * Drives the orders area through an OrderFragment that showOrders hosts with StandIns.host and
 * stores in the orders field. search, tab, branch and click all reach into that field, so
 * showOrders must run before them. tab selects a TabLayout tab, idles the main looper so the pager
 * can create that page, and returns its list. The other tests build the order detail, logistics
 * and review activities directly from intent extras, then compare their views with what
 * StandIns.get reads back.
 */
package com.melverex.kanglishop;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.EvaluateActivity;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.GoodsOrderMsgActivity;
import com.melverex.kanglishop.activity.LookExpressActivity;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.fragment.OrderBranchFragment;
import com.melverex.kanglishop.fragment.OrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private OrderFragment orders;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        StandIns.login(RuntimeEnvironment.getApplication());
    }

    private ActivityController<FragmentActivity> showOrders() throws Exception {
        orders = new OrderFragment();
        ActivityController<FragmentActivity> host = StandIns.host(orders);
        StandIns.waitForReplies();
        return host;
    }

    private void search(String number) {
        // im_right opens an input dialog, and the positive button submits the typed number.
        // Nothing waits here, so callers call waitForReplies themselves.
        orders.getView().findViewById(R.id.im_right).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(number);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private ListView tab(int i) {
        ((TabLayout) orders.getView().findViewById(R.id.tablayout)).getTabAt(i).select();
        // Selecting a tab only posts the page change, so the looper must idle before branch can
        // find the new page fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return branch(i).getView().findViewById(R.id.listview);
    }

    private OrderBranchFragment branch(int i) {
        // This is the tag FragmentPagerAdapter gives a page: pager id, then position. The lookup
        // returns null for a page not yet created.
        return (OrderBranchFragment) orders.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + i);
    }

    private void click(ListView list, int row, int button) throws Exception {
        list.getAdapter().getView(row, null, list).findViewById(button).performClick();
        StandIns.waitForReplies();
    }

    private Intent started() {
        // Started activities are read from the application's shadow, which records starts made
        // from the fragment's host.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabsRefreshAndSearch() throws Exception {
        showOrders();
        // The All tab shows 4 orders and tab 1 shows 1.
        assertEquals(4, tab(0).getAdapter().getCount());
        assertEquals(1, tab(1).getAdapter().getCount());
        // Order 2's status is changed on the server side, behind the screen's back, so only a
        // refresh can show it.
        StandIns.get("cancelOrSure?id=2&status=3");
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it runs the fragment's refresh without a pull gesture.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(orders.getView().findViewById(R.id.refreshLayout))).onRefresh();
        StandIns.waitForReplies();
        // After the refresh, order 2 has left tab 2, which hides its empty list, and tab 4 has
        // grown to 2 orders.
        assertEquals(View.GONE, tab(2).getVisibility());
        assertEquals(2, tab(4).getAdapter().getCount());
        // The search for "0003" matches one order; then "9999" matches none. The toast appears,
        // and the All list still holds the "0003" match, so a failed search keeps the previous
        // result.
        for (String number : new String[]{"0003", "9999"}) {
            search(number);
            StandIns.waitForReplies();
        }
        assertEquals("未搜索到结果", ShadowToast.getTextOfLatestToast());
        ListView all = branch(0).getView().findViewById(R.id.listview);
        assertEquals(1, all.getAdapter().getCount());
        assertEquals("KL202403020003", text(all.getAdapter().getView(0, null, all), R.id.tv_order_num));
        // StandIns is asked to confirm that no subscriber errors were recorded during the test.
        StandIns.assertNoSubscriberErrors();
    }

    @Test
    public void repliesAfterLeavingAreDropped() throws Exception {
        ActivityController<FragmentActivity> host = showOrders();
        // The confirm click and the search both send requests, and leaveBeforeReplies closes the
        // host before they are answered.
        tab(3).getAdapter().getView(0, null, tab(3)).findViewById(R.id.tv_click_sure).performClick();
        search("0003");
        StandIns.leaveBeforeReplies(host);
        // The sticky ArrayList still holds the 4 orders first loaded, so neither late reply
        // replaced it.
        assertEquals(4, EventBus.getDefault().getStickyEvent(ArrayList.class).size());
    }

    @Test
    public void orderButtons() throws Exception {
        showOrders();
        // On each tab, row 0's button passes an order id equal to the tab index, from "1" on tab 1
        // to "4" on tab 4.
        click(tab(1), 0, R.id.tv_click_payment);
        assertEquals("1", started().getStringExtra("order_detail_id"));
        click(tab(2), 0, R.id.tv_click_detail);
        assertEquals("2", started().getStringExtra("order_detail_id"));
        click(tab(3), 0, R.id.tv_click_express);
        assertEquals("3", started().getStringExtra("express_order_id"));
        click(tab(4), 0, R.id.tv_click_evaluate);
        assertEquals("4", started().getStringExtra(EvaluateActivity.GOODS_ID));
        // Buy-again posts a sticky OrderGenerateBean2 with total "52" and JSON carrying the order
        // id, then starts GoodsBuySureActivity.
        click(tab(4), 0, R.id.tv_click_again);
        assertEquals(GoodsBuySureActivity.class.getName(), started().getComponent().getClassName());
        OrderGenerateBean2 again = EventBus.getDefault().getStickyEvent(OrderGenerateBean2.class);
        assertEquals("52", again.getTotalMoney());
        assertTrue(again.getJsonStr().contains("\"id\":\"4\""));
        // An empty DataBean gives the buy-again path nothing to use, so it shows an error toast
        // and starts nothing.
        branch(4).onClickBuyAgain(new OrderShopBean.DataBean());
        assertEquals("订单信息获取失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        // Confirming receipt of order 3 moves it out, leaving tab 3 empty and hidden.
        click(tab(3), 0, R.id.tv_click_sure);
        assertEquals(View.GONE, tab(3).getVisibility());
        // Cancelling also needs the dialog's positive button. Afterwards the stored order 0001 has
        // status 4 and tab 1 is empty.
        click(tab(1), 0, R.id.tv_click_cancel);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        StandIns.waitForReplies();
        assertEquals(View.GONE, tab(1).getVisibility());
        assertTrue(StandIns.get("orderList?customerId=1&number=0001").contains("\"status\":4"));
        ListView all = tab(0);
        // Row 0's view is passed back as the convertView for row 3. The empty status shows the
        // adapter clears text left over from a recycled row.
        assertEquals("", text(all.getAdapter().getView(3, all.getAdapter().getView(0, null, all), all), R.id.tv_status));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void orderDetailAndPay() throws Exception {
        // The detail screen for order "1" shows the number with status, the address, the goods
        // rows, and the freight plus total.
        View a = Robolectric.buildActivity(GoodsOrderMsgActivity.class, new Intent().putExtra("order_detail_id", "1"))
                .setup().get().getWindow().getDecorView();
        StandIns.waitForReplies();
        assertEquals("订单号: KL202403010001 待付款", text(a, R.id.tv_number) + " " + text(a, R.id.tv_status));
        assertTrue(text(a, R.id.tv_address).endsWith("广东省广州市天河区天河路100号"));
        assertEquals("板蓝根颗粒", text(((ListView) a.findViewById(R.id.list_view)).getAdapter().getView(0, null, null), R.id.tv_name));
        assertEquals("运费: ¥8  合计: ¥38", text(a, R.id.tv_money));
        // Paying is only clicked; the test requires only that the click does not throw.
        a.findViewById(R.id.tv_click_pay).performClick();
    }

    @Test
    public void logisticsNewestFirst() throws Exception {
        LookExpressActivity a = Robolectric.buildActivity(LookExpressActivity.class,
                new Intent().putExtra("express_order_id", "3")).setup().get();
        StandIns.waitForReplies();
        ListView list = a.findViewById(R.id.list_view);
        assertEquals(3, list.getAdapter().getCount());
        // Entries come newest first, and each date and time are split onto two lines.
        assertEquals("2024-03-04\n08:10:00", text(list.getAdapter().getView(0, null, list), R.id.tv_date));
        a = Robolectric.buildActivity(LookExpressActivity.class, new Intent().putExtra("express_order_id", "1")).setup().get();
        StandIns.waitForReplies();
        // Order "1" has no tracking, so the error panel lin_error is shown instead.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_error).getVisibility());
    }

    @Test
    public void reviewShowsInGoodsReviews() throws Exception {
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class, new Intent()
                .putExtra(EvaluateActivity.ORDER_ID, "4").putExtra(EvaluateActivity.GOODS_ID, "4")).setup().get();
        // Empty content is rejected with a toast before anything is sent.
        a.findViewById(R.id.tv_click_commit).performClick();
        assertEquals("请输入评价", ShadowToast.getTextOfLatestToast());
        // Idling runs the main-looper tasks still pending from the first click before the form is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((RatingBar) a.findViewById(R.id.ratbar_score)).setRating(4);
        ((EditText) a.findViewById(R.id.edt_content)).setText("药效不错");
        a.findViewById(R.id.tv_click_commit).performClick();
        StandIns.waitForReplies();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first entry of the goods' review list combines the user's name, the rating of 4 and
        // the note.
        JSONObject r = JSONObject.parseObject(StandIns.get("evaluateList?id=4")).getJSONArray("data").getJSONObject(0);
        assertEquals("演示用户 4 药效不错", r.get("name") + " " + r.get("level") + " " + r.get("note"));
        // The review also moves order 0004 to status 5.
        assertTrue(StandIns.get("orderList?customerId=1&number=0004").contains("\"status\":5"));
        ((EditText) a.findViewById(R.id.edt_content)).setText("再评一次");
        a.findViewById(R.id.tv_click_commit).performClick();
        StandIns.waitForReplies();
        // A second review of the same order is refused, and the typed text stays in the box.
        assertEquals("该订单不可评价", ShadowToast.getTextOfLatestToast());
        assertEquals("再评一次", ((EditText) a.findViewById(R.id.edt_content)).getText().toString());
    }
}
