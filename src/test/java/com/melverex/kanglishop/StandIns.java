package com.melverex.kanglishop;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpManager;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.standin.OssServer;
import com.melverex.standin.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: starts the stand-ins, points BaseUrl and oss.endpoint at them, logs in the demo customer, waits for replies. */
public class StandIns {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    public static ShopServer start() {
        ShopServer server = ShopServer.start();
        server.reset();
        OssServer.start().objects().clear();
        forgetFileProviderRoots();
        BaseUrl.base_url = server.baseUrl();
        BaseUrl.IMAGE_URL = server.imageUrl();
        EventBus.getDefault().removeAllStickyEvents();
        UserInfoManger.clearUserInfo(RuntimeEnvironment.getApplication());
        UserInfoManger.clearUserPwd(RuntimeEnvironment.getApplication());
        return server;
    }

    /** FileProvider keeps the roots it read first, under an earlier test's data dir: each test reads its own. */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app as the start and the tests run it (robolectric.properties): the OSS stand-in is up before MyAppLication makes its OSS client. */
    public static class App extends MyAppLication {
        @Override
        public void onCreate() {
            System.setProperty("oss.endpoint", OssServer.start().endpoint());
            super.onCreate();
        }
    }

    /** Logs the demo customer in through the server and caches it as LoginActivity does. */
    public static void login(Context context) throws Exception {
        String reply = get("login?loginName=" + PHONE + "&password=" + PASSWORD);
        UserInfoManger.cacheUserInfo(context, JSONObject.parseObject(reply, UserBean.class).getData());
        UserInfoManger.cacheUserPwd(context, PASSWORD);
    }

    public static String get(String actionAndQuery) throws Exception {
        Request request = new Request.Builder().url(BaseUrl.base_url + "/" + actionAndQuery).build();
        return client().newCall(request).execute().body().string();
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    public static void waitForReplies() throws Exception {
        OkHttpClient client = client();
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while ((client.dispatcher().runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
    }

    /** Shows the fragment in a plain activity; its requests are sent, their replies not yet waited for. */
    public static ActivityController<FragmentActivity> host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Shows the fragment in a plain activity, which the user leaves before the replies come back. */
    public static void leaveBeforeReplies(Fragment fragment) throws Exception {
        leaveBeforeReplies(host(fragment));
    }

    /** The user leaves the resumed screen; then the replies to its requests come back. */
    public static void leaveBeforeReplies(ActivityController<?> screen) throws Exception {
        screen.pause().stop().destroy();
        waitForReplies();
    }

    /** Fails if EventBus caught an exception that a subscriber threw. */
    public static void assertNoSubscriberErrors() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertNotEquals(item.msg, Log.ERROR, item.type);
        }
    }

    private static OkHttpClient client() throws Exception {
        Field field = HttpManager.class.getDeclaredField("client");
        field.setAccessible(true);
        return (OkHttpClient) field.get(HttpManager.getInstance());
    }
}
