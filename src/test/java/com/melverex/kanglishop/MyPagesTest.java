/*
 * Drives the account-area screens under Robolectric and checks what each one shows or starts. Each
 * test opens an activity through open, which builds it to the resumed state and then calls
 * StandIns.waitForReplies before returning it. The test then types, clicks or taps, and checks the
 * visible text, the next started intent or the data StandIns.get reads back. setUp runs
 * StandIns.start and then logs in before every test, so every screen comes up for a logged-in
 * customer. The list helpers assume the id list_view and render rows fresh from the adapter
 * instead of reading the ListView's children.
 */
package com.melverex.kanglishop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.activity.MyZujiActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.my.*;
import com.melverex.kanglishop.adapter.my.IntegralMallAdapter;
import com.melverex.kanglishop.bean.my.IntegralMallBean;
import com.melverex.kanglishop.fragment.MyFragment;
import com.melverex.standin.OssServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    @Before
    public void setUp() throws Exception {
        // start runs before login, and both run before every test, so no test depends on state
        // left behind by another.
        StandIns.start();
        StandIns.login(RuntimeEnvironment.getApplication());
    }

    /**
     * setup() takes the activity through create, start and resume. waitForReplies runs before the
     * activity is returned, so work the screen begins while coming up has settled before the first
     * assertion.
     */
    private static <T extends Activity> T open(Class<T> c, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        StandIns.waitForReplies();
        return activity;
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.list_view);
    }

    /**
     * getView is passed a null convertView, so each call inflates a new row with the adapter's
     * listeners attached. It is not the view shown inside the ListView, so changing it does not
     * change the screen.
     */
    private static View row(Activity a, int position) {
        return list(a).getAdapter().getView(position, null, list(a));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Unlike type, click also waits on StandIns, because a click can send a request whose outcome
     * the next assertion reads.
     */
    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        StandIns.waitForReplies();
    }

    /**
     * The position is passed as both position and id, with a freshly built row as the view. A
     * listener that reads only the position sees the same call a real tap would make.
     */
    private static void tap(Activity a, int position) {
        list(a).performItemClick(row(a, position), position, position);
    }

    @Test
    public void walletShowsBalanceAndRecords() throws Exception {
        MyWalletActivity a = open(MyWalletActivity.class, null);
        // The balance label is taken as child 1 of the list's parent, so reordering the views
        // around list_view breaks this lookup.
        assertEquals("余额：128.5元", ((TextView) ((ViewGroup) list(a).getParent()).getChildAt(1)).getText().toString());
        assertEquals(3, list(a).getAdapter().getCount());
        assertEquals("分享赠送", text(row(a, 1), R.id.tv_status));
    }

    @Test
    public void couponTabsShowEachStatus() throws Exception {
        CouponActivity a = open(CouponActivity.class, null);
        // The first tab starts with two coupons. Each tab click reloads through click, and row 0's
        // tv_desc then names the status belonging to the chosen tab.
        assertEquals(2, list(a).getCount());
        click(a, R.id.tv_tab1);
        assertEquals("已使用", text(row(a, 0), R.id.tv_desc));
        click(a, R.id.tv_tab2);
        assertEquals(1, list(a).getCount());
        assertEquals("已过期", text(row(a, 0), R.id.tv_desc));
    }

    @Test
    public void collectionOpensDetailAndDeletes() throws Exception {
        MyCollectionActivity a = open(MyCollectionActivity.class, null);
        // Tapping row 0 opens that goods' detail with SHOP_ID "2". Deleting the same row then
        // leaves one item, which moves up to row 0.
        tap(a, 0);
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra(ShopMsgActivity.SHOP_ID));
        row(a, 0).findViewById(R.id.btn_delete).performClick();
        StandIns.waitForReplies();
        assertEquals(1, list(a).getCount());
        assertEquals("创可贴", text(row(a, 0), R.id.tv_name));
    }

    @Test
    public void shareListsReferrals() throws Exception {
        MyShareActivity a = open(MyShareActivity.class, new Intent("com.kangli.my.share"));
        assertEquals(2, list(a).getCount());
        assertEquals("张三", text(row(a, 0), R.id.tv_name));
    }

    @Test
    public void shareResourcesOpensShareSheet() throws Exception {
        // The screen starts a chooser as soon as it comes up and finishes itself, so both are
        // checked right after open.
        ShareResourcesActivity a = open(ShareResourcesActivity.class, new Intent("com.kangli.share.resources"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text carries the logged-in phone, StandIns.PHONE.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(StandIns.PHONE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void memberApplicationFromMyTabThenChecking() throws Exception {
        // StandIns.host puts the My tab fragment into a FragmentActivity. That controller is kept
        // so the host can be paused and resumed later.
        ActivityController<FragmentActivity> host = StandIns.host(new MyFragment());
        StandIns.waitForReplies();
        AdapterView<?> grid = host.get().findViewById(R.id.grid_view);
        // A null view is passed, so the grid's listener must work from the position alone; item 2
        // is the member entry.
        grid.performItemClick(null, 2, 2);
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        // The started intent is resolved through the package manager rather than read from
        // getComponent, so the check passes however the intent names its target.
        assertEquals(ApplyActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ApplyActivity apply = open(ApplyActivity.class, intent);
        // With both fields empty, the name check fails first: a toast appears and the screen stays
        // open.
        click(apply, R.id.btn_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        type(apply, R.id.edt_name, "王五");
        type(apply, R.id.edt_phone, "13900000009");
        click(apply, R.id.btn_commit);
        assertTrue(apply.isFinishing());
        // Pausing and resuming the host makes the fragment reload. After the application is sent,
        // the same grid item must lead to CheckingActivity instead of ApplyActivity.
        host.pause().resume();
        StandIns.waitForReplies();
        grid.performItemClick(null, 2, 2);
        assertEquals(CheckingActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myMessageShowsCachedUser() throws Exception {
        MyMessageActivity a = open(MyMessageActivity.class, new Intent("com.kangli.my.message"));
        View root = a.getWindow().getDecorView();
        // contains is used because each label wraps its value in extra text.
        assertTrue(text(root, R.id.tv_name).contains("演示用户"));
        assertTrue(text(root, R.id.tv_phone).contains(StandIns.PHONE));
        assertTrue(text(root, R.id.tv_level).contains("LV1"));
        assertTrue(text(root, R.id.tv_balance).contains("128.5元"));
    }

    @Test
    public void addressAddEditAndDelete() throws Exception {
        // The activity is built with a controller instead of open so the same instance can later
        // be paused and resumed to reload its list.
        ActivityController<MyAddressActivity> c = Robolectric.buildActivity(MyAddressActivity.class).setup();
        MyAddressActivity a = c.get();
        // tv_right starts the add screen, and that started intent is handed to open so the form
        // receives whatever extras it carries.
        click(a, R.id.tv_right);
        AddMyAddressActivity add = open(AddMyAddressActivity.class, shadowOf(a).getNextStartedActivity());
        type(add, R.id.edt_name, "赵六");
        type(add, R.id.edt_phone, "13700000000");
        type(add, R.id.edt_region, "广东省深圳市南山区");
        click(add, R.id.btn_commit);
        // Name, phone and region are filled but the street is empty, so submitting stops at the
        // street check and the form stays open.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_street, "科技园1号");
        ((CheckBox) add.findViewById(R.id.checkbox)).setChecked(true);
        click(add, R.id.btn_commit);
        assertTrue(add.isFinishing());
        // Pausing and resuming reloads the list. The new address is appended as row 1, showing
        // region and street run together, with its default box ticked.
        c.pause().resume();
        StandIns.waitForReplies();
        assertEquals(2, list(a).getCount());
        assertEquals("广东省深圳市南山区科技园1号", text(row(a, 1), R.id.tv_address));
        assertTrue(((CheckBox) row(a, 1).findViewById(R.id.checkbox)).isChecked());

        // The edit button on row 0 opens the same form, prefilled from that address.
        row(a, 0).findViewById(R.id.tv_click_edt).performClick();
        AddMyAddressActivity edit = open(AddMyAddressActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("天河路100号", ((EditText) edit.findViewById(R.id.edt_street)).getText().toString());
        type(edit, R.id.edt_street, "天河路200号");
        click(edit, R.id.btn_commit);
        // StandIns.get reads the stored list directly, so the edit is checked without reloading
        // the screen.
        assertTrue(StandIns.get("addressList?customerId=1").contains("天河路200号"));

        row(a, 1).findViewById(R.id.tv_click_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        StandIns.waitForReplies();
        assertEquals(1, list(a).getCount());
        assertFalse(StandIns.get("addressList?customerId=1").contains("赵六"));
        // the default one was deleted: the address left becomes the default that checkout finds
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void suggestionIsSent() throws Exception {
        SuggestionActivity a = open(SuggestionActivity.class, new Intent("com.kangli.my.suggestion"));
        click(a, R.id.btn_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edt_content, "希望增加夜间配送");
        click(a, R.id.btn_commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void tradeJoinUploadsPhotosThenSendsForm() throws Exception {
        // OssServer.start is called before the screen opens; its objects() map of key to bytes
        // records what the upload stores.
        OssServer oss = OssServer.start();
        TradeJoinActivity a = open(TradeJoinActivity.class, new Intent("com.kangli.my.trade.join"));
        AdapterView<?> grid = a.findViewById(R.id.grid_view);
        // Grid cell 0 opens the picture-source dialog, and its album button starts a GET_CONTENT
        // request for a result.
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // a gallery answers with a content Uri, read here through the app's FileProvider
        File photo = new File(a.getFilesDir(), "photo.jpg");
        // Four known bytes let the test compare the upload byte for byte.
        byte[] bytes = {1, 2, 3, 4};
        Files.write(photo.toPath(), bytes);
        Uri picked = FileProvider.getUriForFile(a, a.getPackageName() + ".fileprovider", photo);
        // receiveResult returns the picked Uri to the activity, and the grid grows from 1 cell to
        // 2.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(2, grid.getCount());
        type(a, R.id.edt_name, "钱七");
        type(a, R.id.edt_phone, "13600000000");
        type(a, R.id.edt_product, "艾灸贴");
        // A bare performClick is used here because the upload finishes later. The loop polls up to
        // 500 times at 20 ms each, about 10 s, until the activity finishes.
        a.findViewById(R.id.btn_commit).performClick();
        for (int i = 0; i < 500 && !a.isFinishing(); i++) {
            Thread.sleep(20);
            StandIns.waitForReplies();
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, oss.objects().size());
        String key = oss.objects().keySet().iterator().next();
        // The key is built from the bucket name and then a trade_join folder.
        assertTrue(key.startsWith("/" + TradeJoinActivity.BUCKET + "/trade_join/"));
        assertArrayEquals(bytes, oss.objects().get(key));
    }

    @Test
    public void contactsDialOnTap() throws Exception {
        TimelyContractActivity a = open(TimelyContractActivity.class, null);
        assertEquals(3, list(a).getCount());
        // Tapping row 1 starts ACTION_DIAL with that contact's number as a tel: Uri.
        tap(a, 1);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void footprintsListViewedGoodsNewestFirst() throws Exception {
        // Opening goods 2's detail first adds it to the footprint list, where it shows at row 0
        // ahead of earlier views.
        open(ShopMsgActivity.class, new Intent().putExtra(ShopMsgActivity.SHOP_ID, "2"));
        MyZujiActivity a = open(MyZujiActivity.class, null);
        assertEquals(Arrays.asList("感冒灵颗粒", "阿莫西林胶囊", "板蓝根颗粒"),
                Arrays.asList(text(row(a, 0), R.id.tv_name), text(row(a, 1), R.id.tv_name), text(row(a, 2), R.id.tv_name)));
        tap(a, 1);
        // Row 1 maps to SHOP_ID "4", so taps follow the newest-first order.
        assertEquals("4", shadowOf(a).getNextStartedActivity().getStringExtra(ShopMsgActivity.SHOP_ID));
    }

    @Test
    public void pointsItemOpensWithItsDetails() throws Exception {
        // A bare FragmentActivity hosts the adapter, so the item reaches the detail screen only
        // through the adapter's click path.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntegralMallBean.DataBean.ListBean item = new IntegralMallBean.DataBean.ListBean();
        item.setName("保温杯");
        item.setPrice("59");
        item.setScore("500");
        IntegralMallAdapter adapter = new IntegralMallAdapter(host);
        adapter.setListData(Collections.singletonList(item));
        adapter.getView(0, null, null).findViewById(R.id.tv_click_change).performClick();
        // The intent the row started is passed to open, and the detail screen shows the same name,
        // price and points.
        IntegralMallMsgActivity a = open(IntegralMallMsgActivity.class, shadowOf(host).getNextStartedActivity());
        View root = a.getWindow().getDecorView();
        assertEquals("保温杯", text(root, R.id.tv_name));
        assertTrue(text(root, R.id.tv_price).contains("59"));
        assertTrue(text(root, R.id.tv_integral).contains("500"));
    }
}
