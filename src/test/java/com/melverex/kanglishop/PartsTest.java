/*
 * Checks standalone parts: the APK download, list adapters, image loading, string conversion,
 * payment callbacks and the cached user. until polls a condition every 10 ms, idling the main
 * looper each time, and fails after 1000 tries. It serves tests whose result arrives from a
 * background thread. row puts one bean into an AbsBaseAdapter and renders its only row into a
 * throwaway FrameLayout, so adapters are checked without a ListView.
 */
package com.melverex.kanglishop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.melverex.kanglishop.activity.DownApkActivity;
import com.melverex.kanglishop.activity.my.IntegralMallMsgActivity;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.adapter.home.*;
import com.melverex.kanglishop.adapter.my.IntegralMallAdapter;
import com.melverex.kanglishop.bean.home.*;
import com.melverex.kanglishop.bean.my.IntegralMallBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private Context app;
    private FragmentActivity host;

    @Before
    public void setUp() {
        StandIns.start();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static void until(BooleanSupplier done) throws Exception {
        // 1000 tries at 10 ms give about 10 s. The idle call lets callbacks posted to the main
        // thread run.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * setListData replaces the adapter's data, so position 0 is always the given bean.
     */
    private static <T> View row(AbsBaseAdapter<T> adapter, T bean) {
        adapter.setListData(Collections.singletonList(bean));
        return adapter.getView(0, null, new FrameLayout(adapter.getContext()));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void downApkSavesTheFileAndStartsTheInstaller() throws Exception {
        // The file URL is derived from base_url by replacing "/shop" with "/files/"; a base ending
        // in /shop becomes one ending in /files/.
        String files = BaseUrl.base_url.replace("/shop", "/files/");
        DownApkActivity activity = Robolectric.buildActivity(DownApkActivity.class,
                new Intent().putExtra("url", files + "app-update.apk")).setup().get();
        Intent[] started = new Intent[1];
        // A one-element array carries the started intent out of the lambda.
        until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        // The APK goes to the installer as a content Uri with read permission granted.
        assertEquals("content", started[0].getData().getScheme());
        assertTrue((started[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(activity.getExternalFilesDir(null), "app-update.apk");
        // The saved file in the external files dir must match the served file's length.
        assertEquals(new File("stubs/server/files/app-update.apk").length(), file.length());

        DownApkActivity missing = Robolectric.buildActivity(DownApkActivity.class,
                new Intent().putExtra("url", files + "no-such.apk")).setup().get();
        // A missing file ends in a failure toast with no installer started.
        until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void messageAdapterShowsTitleAndContent() {
        MessageBean.DataBean bean = new MessageBean.DataBean();
        bean.setTitle("发货通知");
        bean.setContent("您的订单已发货");
        View row = row(new MessageAdapter(host), bean);
        assertEquals("发货通知", text(row, R.id.tv_name));
        assertEquals("您的订单已发货", text(row, R.id.tv_content));
    }

    @Test
    public void selectResultAdapterShowsTheName() {
        SelectResultBean.DataBean bean = new SelectResultBean.DataBean();
        bean.setName("维生素C");
        assertEquals("维生素C", text(row(new SelectResultAdapter(host), bean), R.id.tv_name));
    }

    @Test
    public void integralMallRowExchangeOpensTheItem() {
        IntegralMallBean.DataBean.ListBean bean = new IntegralMallBean.DataBean.ListBean();
        bean.setName("保温杯");
        bean.setPrice("39.00");
        bean.setScore("500");
        View row = row(new IntegralMallAdapter(host), bean);
        assertEquals("保温杯", text(row, R.id.tv_name));
        assertEquals("39.00", text(row, R.id.tv_price));
        assertEquals("500", text(row, R.id.tv_integral));
        row.findViewById(R.id.tv_click_change).performClick();
        // assertSame checks the sticky event is the clicked bean itself, not a copy.
        assertSame(bean, EventBus.getDefault().getStickyEvent(IntegralMallBean.DataBean.ListBean.class));
        assertEquals(IntegralMallMsgActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void glideLoadsAServerImage() throws Exception {
        ImageView view = new ImageView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        GlideUtils.LoadImage(app, "goods1.png", view);
        until(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == Color.rgb(220, 60, 60));
    }

    @Test
    public void stringUtilConvertsAsDocumented() {
        assertEquals(42, StringUtil.StringToInteger("42"));
        // Any input that fails to parse as a whole number gives 0.
        assertEquals(0, StringUtil.StringToInteger("12a"));
        // Both inputs round half up, to 2.68 and 3.13.
        assertEquals(2.68, StringUtil.forMateTwoPoint("2.675"), 0);
        assertEquals(3.13, StringUtil.forMateTwoPoint(3.125), 0);
        // Brackets are stripped and items are split on commas without trimming, so " b" keeps its
        // space. listToString joins with commas and drops spaces, turning "b c" into "bc".
        assertEquals(Arrays.asList("a", "b"), StringUtil.stringToList("[a,b]"));
        assertEquals(Arrays.asList("a", " b"), StringUtil.stringToList("a, b"));
        assertEquals("a,bc", StringUtil.listToString(Arrays.asList("a", "b c")));
    }

    @Test
    public void payUtilsAnswerUnpaid() {
        List<String> results = new ArrayList<>();
        PayUtils.OnPayListener listener = (api, result) -> results.add(api + ":" + result);
        // An empty order string sends no callback. A non-empty one answers once with cancel status
        // 6001.
        PayUtils.aliPay(host, "", listener);
        assertTrue(results.isEmpty());
        PayUtils.aliPay(host, "order=KL1", listener);
        assertEquals(Collections.singletonList("alipay:resultStatus={6001};memo={用户取消};result={}"), results);
        // wxPay shows the toast instead of calling back, so the results list stays at 1.
        PayUtils.wxPay(host, "{}", listener);
        assertEquals("未检测到微信，请先安装微信~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, results.size());
    }

    @Test
    public void userInfoCachesReadsBackAndClears() throws Exception {
        StandIns.login(app);
        // mUserInfo and mUserPwd are static fields. Nulling them forces the getters to read back
        // what login stored.
        for (String name : new String[]{"mUserInfo", "mUserPwd"}) {
            Field field = UserInfoManger.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        assertEquals(StandIns.PHONE, UserInfoManger.getUserInfo(app).getCustomer().getPhone());
        assertEquals(StandIns.PASSWORD, UserInfoManger.getUserPwd(app));
        // After clearing, both getters return null.
        UserInfoManger.clearUserInfo(app);
        UserInfoManger.clearUserPwd(app);
        assertNull(UserInfoManger.getUserInfo(app));
        assertNull(UserInfoManger.getUserPwd(app));
    }
}
