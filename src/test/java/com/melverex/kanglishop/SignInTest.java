package com.melverex.kanglishop;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.my.*;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.fragment.*;
import com.melverex.kanglishop.login.*;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.CodeUtils;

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

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The application context is where UserInfoManger's cache is written by the app and read back
     * by the assertions.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Without this, a password changed in modifyPwd or a user cached by an earlier test would
        // carry over into the next test.
        StandIns.start();
    }

    /**
     * performClick returns before any request the handler sent has been answered. waitForReplies
     * runs the main looper until HttpManager's client has no running call (capped at 10 seconds),
     * so toasts and started activities are in place before the next assertion.
     */
    private static void click(View view) throws Exception {
        view.performClick();
        StandIns.waitForReplies();
    }

    private static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    /**
     * Only sets the text; nothing is sent, so there is no wait.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Gives the most recent toast, so each assertion reads what the last click showed.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Takes the next started intent off the activity's queue, so two calls read two starts. If
     * nothing was started, or the intent has no component, this throws NullPointerException.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static Fragment page(MainActivity main, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh activity through setup and reads tv_status without waiting for replies, so
     * the text must already be shown once the activity is resumed.
     */
    private static String status(Class<? extends Activity> c) {
        return text(Robolectric.buildActivity(c).setup().get().getWindow().getDecorView(), R.id.tv_status);
    }

    /**
     * After setup, waits so the tab fragments' first requests have been answered before the test
     * reads their views.
     */
    private static ActivityController<MainActivity> main() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        StandIns.waitForReplies();
        return c;
    }

    @Test
    public void register() throws Exception {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each click below fills in one more field, so the toasts check the validation order:
        // phone, code, password, confirmation.
        click(r, R.id.btn_commit);
        assertEquals("请输入手机号", toast());
        type(r, R.id.edt_phone_num, "13900000009");
        click(r, R.id.btn_commit);
        assertEquals("请输入正确的验证码", toast());
        // The expected code is read back from the CodeUtils instance, so the check passes without
        // any SMS.
        type(r, R.id.edt_code, CodeUtils.getInstance().getCode());
        click(r, R.id.btn_commit);
        assertEquals("请输入密码", toast());
        type(r, R.id.edt_password, "abc123");
        type(r, R.id.edt_password_sure, "abc124");
        click(r, R.id.btn_commit);
        assertEquals("密码输入不一致", toast());
        type(r, R.id.edt_password_sure, "abc123");
        click(r, R.id.btn_commit);
        assertEquals("注册成功", toast());
        assertTrue(r.isFinishing());
        // The new account is checked on the server directly, not through the app: logging in with
        // the new phone and password must answer success true.
        assertTrue(StandIns.get("login?loginName=13900000009&password=abc123").contains("\"success\":true"));
    }

    @Test
    public void login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_click_register);
        // Consumes the RegisterActivity intent, so the next call to next(login) sees only what the
        // login button starts.
        assertEquals(RegisterActivity.class.getName(), next(login));
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.edt_phone_num, StandIns.PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.edt_password, "wrong");
        click(login, R.id.btn_login);
        assertEquals("用户名或密码错误", toast());
        type(login, R.id.edt_password, StandIns.PASSWORD);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
        assertEquals("演示用户", UserInfoManger.getUserInfo(app).getCustomer().getName());
        assertEquals(StandIns.PASSWORD, UserInfoManger.getUserPwd(app));
        // This activity is only created, not resumed. With a user already cached, that alone must
        // start MainActivity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), next(again));
    }

    @Test
    public void mainTabs() throws Exception {
        StandIns.login(app);
        ActivityController<MainActivity> c = main();
        MainActivity main = c.get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        Class<?>[] pages = {HomeFragment.class, TypeFragment.class, ShopCarFragment.class, OrderFragment.class, MyFragment.class};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(MainActivity.tabTitles[i], tabs.getTabAt(i).getText().toString());
            assertEquals(pages[i], page(main, i).getClass());
            // The adapter is expected to hand back the same fragment instances the pager shows,
            // which is why they can be resumed.
            assertTrue(page(main, i).isResumed());
        }
        ToMainIndexEvent event = new ToMainIndexEvent();
        event.setIndex(2);
        EventBus.getDefault().post(event);
        // The item is read right after post without running the looper, so the page must switch
        // during the post itself.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        c.destroy();
        // Destroying the activity must unregister it; otherwise a later ToMainIndexEvent would
        // still reach a dead activity.
        assertFalse(EventBus.getDefault().isRegistered(main));
    }

    @Test
    public void myTab() throws Exception {
        StandIns.login(app);
        // A MyFragment in a throwaway host is destroyed before its replies arrive, and then the
        // replies are run. The real MainActivity is built only afterwards.
        StandIns.leaveBeforeReplies(new MyFragment());
        ActivityController<MainActivity> c = main();
        MainActivity main = c.get();
        View my = page(main, 4).getView();
        assertEquals("演示用户", text(my, R.id.tv_user_name));
        assertEquals("128.5元", text(my, R.id.tv_balance));
        assertEquals("2个", text(my, R.id.tv_collection));
        int[] boxes = {R.id.im_setting, R.id.lin_balance, R.id.lin_coupon, R.id.lin_collection};
        Class<?>[] screens = {SettingActivity.class, MyWalletActivity.class, CouponActivity.class, MyCollectionActivity.class};
        // boxes[i] pairs with screens[i]; for example, i = 1 clicks lin_balance and expects
        // MyWalletActivity.
        for (int i = 0; i < boxes.length; i++) {
            click(my.findViewById(boxes[i]));
            assertEquals(screens[i].getName(), next(main));
        }
        GridView grid = my.findViewById(R.id.grid_view);
        grid.performItemClick(null, 2, 0);
        // Item 2 starts an implicit intent, with an action and no component, so it is read through
        // getAction. next() would throw here.
        assertEquals("com.kangli.my.member", shadowOf(main).getNextStartedActivity().getAction());
        grid.performItemClick(null, 8, 0);
        assertEquals(TimelyContractActivity.class.getName(), next(main));
        // The password is changed on the server behind the app's back, so the cached password no
        // longer works.
        StandIns.get("modifyPwd?customerId=1&oldPwd=" + StandIns.PASSWORD + "&newPwd=654321");
        // Pausing and resuming the activity then has to send the user to LoginActivity, clear the
        // cached user and finish MainActivity.
        c.pause().resume();
        StandIns.waitForReplies();
        assertEquals(LoginActivity.class.getName(), next(main));
        assertNull(UserInfoManger.getUserInfo(app));
        assertTrue(main.isFinishing());
    }

    @Test
    public void settings() throws Exception {
        StandIns.login(app);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(s, R.id.tv_modify_pwd);
        assertEquals(ModifyPwdActivity.class.getName(), next(s));
        click(s, R.id.tv_exit);
        // Exit first opens a MaterialDialog; only its positive button logs out and clears both the
        // user and the password.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(LoginActivity.class.getName(), next(s));
        assertNull(UserInfoManger.getUserInfo(app));
        assertNull(UserInfoManger.getUserPwd(app));
        assertTrue(s.isFinishing());
    }

    @Test
    public void modifyPwd() throws Exception {
        StandIns.login(app);
        ModifyPwdActivity m = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        click(m, R.id.btn_modify);
        assertEquals("请输入原密码", toast());
        type(m, R.id.edt_old_pwd, "000000");
        type(m, R.id.edt_new_pwd, "abcdef");
        type(m, R.id.edt_sure_pwd, "abcdeg");
        click(m, R.id.btn_modify);
        assertEquals("密码输入不一致", toast());
        type(m, R.id.edt_sure_pwd, "abcdef");
        click(m, R.id.btn_modify);
        // A wrong old password is rejected by the server only after the local checks pass, and it
        // leaves the screen open.
        assertEquals("原密码错误", toast());
        assertFalse(m.isFinishing());
        type(m, R.id.edt_old_pwd, StandIns.PASSWORD);
        click(m, R.id.btn_modify);
        assertEquals("修改成功", toast());
        assertTrue(m.isFinishing());
        // On success, the cached password follows the new one, and the server accepts it.
        assertEquals("abcdef", UserInfoManger.getUserPwd(app));
        assertTrue(StandIns.get("login?loginName=" + StandIns.PHONE + "&password=abcdef").contains("\"success\":true"));
    }

    @Test
    public void statusPages() throws Exception {
        String reply = StandIns.get("login?loginName=13800000002&password=123456");
        // Logs in customer 2 by hand, the same way StandIns.login caches the demo customer.
        UserInfoManger.cacheUserInfo(app, JSONObject.parseObject(reply, UserBean.class).getData());
        UserInfoManger.cacheUserPwd(app, "123456");
        // The application for customer 2 is filed before MainActivity is built; with it, item 6 is
        // expected to open CheckingActivity.
        StandIns.get("salesmanApply?customerId=2&name=Li&phone=13800000002");
        MainActivity main = main().get();
        GridView grid = page(main, 4).getView().findViewById(R.id.grid_view);
        // For this customer, item 2 opens CheckOkActivity, whereas for the demo customer in myTab
        // it started the member action.
        grid.performItemClick(null, 2, 0);
        assertEquals(CheckOkActivity.class.getName(), next(main));
        grid.performItemClick(null, 6, 0);
        assertEquals(CheckingActivity.class.getName(), next(main));
        assertEquals("审核中，请耐心等待", status(CheckingActivity.class));
        assertEquals("审核已通过", status(CheckOkActivity.class));
    }
}
