/*
 * Robolectric tests of DialogUtils, each showing a dialog on a plain FragmentActivity host and
 * driving it through clicks on its views, list items or action buttons. Callbacks append what they
 * receive to the calls list, and each test compares that list with the expected sequence along
 * with toasts and whether the dialog is still showing. Where a helper's return value is not used,
 * ShadowDialog.getLatestDialog supplies the dialog.
 */
package com.melverex.kanglishop;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.adapter.home.HomeCouponAdapter;
import com.melverex.kanglishop.adapter.shop.SelectCouponAdapter;
import com.melverex.kanglishop.bean.home.DialogListBean;
import com.melverex.kanglishop.bean.order.OrderSureBean;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.util.DialogUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private FragmentActivity host;
    /**
     * JUnit makes a new test instance per method, so each test starts with an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        StandIns.start();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void inputAccountToastsEmptyFields() {
        DialogUtils.showInputAccount(host, "请输入姓名", "请输入账号", (name, account) -> calls.add(name + "/" + account));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fields are checked in order: an empty name toasts its hint first, then an empty account
        // toasts the other.
        click(dialog, R.id.tv_sure);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(" 张三 ");
        click(dialog, R.id.tv_sure);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_account)).setText("6222001");
        click(dialog, R.id.tv_sure);
        // The name with surrounding spaces reaches the callback trimmed, joined to the account by
        // a slash.
        assertEquals(Collections.singletonList("张三/6222001"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listHandsBackTheTappedRow() {
        ArrayList<DialogListBean> data = new ArrayList<>();
        for (String name : new String[]{"支付宝", "微信"}) {
            DialogListBean bean = new DialogListBean();
            bean.setName(name);
            bean.setDesc(name + "支付");
            data.add(bean);
        }
        // The callback receives the row's bean and its position, so tapping row 1 records the name
        // followed by 1.
        DialogUtils.showList(host, data, (bean, position) -> calls.add(bean.getName() + position));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.lv_dialog);
        View row = list.getAdapter().getView(1, null, list);
        // Reuses PartsTest's text helper to read the two text lines of the row.
        assertEquals("微信", PartsTest.text(row, R.id.tv_dialog_str1));
        assertEquals("微信支付", PartsTest.text(row, R.id.tv_dialog_str2));
        list.performItemClick(row, 1, 1);
        assertEquals(Collections.singletonList("微信1"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageShowsTheBitmap() {
        // A 20 × 10 bitmap is used, so a width-to-height ratio of 2 shows the image was not
        // reshaped; clicking the image closes the dialog.
        AlertDialog dialog = DialogUtils.showImageDialog(host, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        ImageView image = (ImageView) dialog.findViewById(R.id.im_show_dialog);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(2, shown.getWidth() / shown.getHeight());
        image.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chooseImageCallsCameraOrAlbum() {
        DialogUtils.OnSelectListener listener = new DialogUtils.OnSelectListener() {
            public void onCamera() { calls.add("camera"); }
            public void onAlbum() { calls.add("album"); }
        };
        // Each button gets its own new dialog; cancel only dismisses, so the list ends with two
        // entries.
        int[] buttons = {R.id.btn_take_photo, R.id.btn_select_album, R.id.btn_dialog_cancel};
        for (int id : buttons) {
            DialogUtils.showChooseImageDialog(host, listener);
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog, id);
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList("camera", "album"), calls);
    }

    @Test
    public void getCouponShowsTheList() {
        // The adapter is built around an unattached HomeFragment; the dialog must use that same
        // instance.
        HomeCouponAdapter adapter = new HomeCouponAdapter(new HomeFragment());
        AlertDialog dialog = DialogUtils.showGetCoppon(host, adapter);
        assertSame(adapter, ((ListView) dialog.findViewById(R.id.lv_get_coupon)).getAdapter());
        click(dialog, R.id.tv_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectCouponOrNotUse() {
        OrderSureBean.DataBean.DiscountBean coupon = new OrderSureBean.DataBean.DiscountBean();
        coupon.setMoney("10");
        coupon.setLeast("100");
        SelectCouponAdapter adapter = new SelectCouponAdapter(host);
        adapter.setListData(Collections.singletonList(coupon));
        // An item click passes its coupon and not-use passes null, both to the same callback, and
        // the dialog then closes.
        AlertDialog dialog = DialogUtils.selectDiscount(host, adapter, (d, bean, position) -> calls.add(bean));
        ListView list = (ListView) dialog.findViewById(R.id.lv_get_coupon);
        list.performItemClick(null, 0, 0);
        click(dialog, R.id.tv_not_use);
        assertEquals(Arrays.asList(coupon, null), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void yesOrNoCallsBackOnPositive() {
        MaterialDialog.SingleButtonCallback callback = (d, which) -> calls.add(which);
        MaterialDialog[] dialogs = {
                DialogUtils.showYesOrNo(host, "删除地址？", callback),
                DialogUtils.showYesOrNo(host, "退出", "确定退出登录？", callback),
                DialogUtils.showNoTitleYesOrNo(host, "取消订单？", callback),
                DialogUtils.showNoTitleYesOrNo(host, "确认收货？", "收货", "再等等", callback)};
        // The variant given only a message gets a default title.
        assertEquals("提示", dialogs[0].getTitleView().getText().toString());
        dialogs[0].getActionButton(DialogAction.NEGATIVE).performClick();
        // The negative button dismisses without calling back.
        assertTrue(calls.isEmpty());
        for (MaterialDialog dialog : dialogs) {
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        }
        // Each of the four variants calls back exactly once on its positive button.
        assertEquals(Collections.nCopies(4, DialogAction.POSITIVE), calls);
    }

    @Test
    public void inputHandsBackTheText() {
        DialogUtils.showInputDialog(host, "数量", "请输入数量", (d, input) -> calls.add(input.toString()));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        View positive = dialog.getActionButton(DialogAction.POSITIVE);
        dialog.getInputEditText().setText("5");
        // A one-character input keeps the positive button disabled, while two characters enable
        // it.
        assertFalse(positive.isEnabled());
        dialog.getInputEditText().setText("50");
        assertTrue(positive.isEnabled());
        positive.performClick();
        assertEquals(Collections.singletonList("50"), calls);
    }

    @Test
    public void loadingShowsItsTitle() {
        // Without an explicit title the loading dialog shows the default one.
        assertEquals("加载中", DialogUtils.showLoadingDialog(host, false).getTitleView().getText().toString());
        MaterialDialog dialog = DialogUtils.showLoadingDialog(host, "正在提交");
        assertEquals("正在提交", dialog.getTitleView().getText().toString());
        // The titled loading dialog is shown at once with an indeterminate progress bar.
        assertTrue(dialog.isShowing() && dialog.isIndeterminateProgress());
    }
}
