/*
 * Sets up app-wide services at startup and tracks open activities so that they can be finished
 * together. onCreate configures the OSS client, which is kept in a static field and read through
 * getOss, then starts MobSDK and LeanCloud. BaseActivity adds each activity to the list on the
 * shared instance when it is created and removes it when it is destroyed. appExit, backToHome,
 * exitAllAct and toHome all act on that list.
 */
package com.melverex.kanglishop;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.avos.avoscloud.AVOSCloud;
import com.hyphenate.easeui.EaseUiApplication;
import com.mob.MobSDK;
import com.melverex.kanglishop.activity.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyAppLication extends EaseUiApplication {

    /**
     * Iterating a copy-on-write list walks a snapshot, so activities that remove themselves while
     * a loop is running cause no ConcurrentModificationException.
     */
    private List<Activity> activityList = new CopyOnWriteArrayList<>();
    private static MyAppLication instance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        ossInit();
        MobSDK.init(this);
        AVOSCloud.initialize(this,"YOUR_LEANCLOUD_APP_ID","YOUR_LEANCLOUD_APP_KEY");
    }


    /**
     * Double-checked locking creates one object with the plain constructor on first call, and
     * every later caller gets that same object and its activity list.
     */
    public static MyAppLication getInstance() {
        if (instance == null) {
            synchronized (MyAppLication.class) {
                if (instance == null) {
                    instance = new MyAppLication();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so getOss returns null until ossInit has run in onCreate.
     */
    private static OSS oss;

    public void ossInit() {

        // The system property "oss.endpoint" overrides the built-in default endpoint when it is
        // set.
        String endpoint = System.getProperty("oss.endpoint", "http://oss-cn-shenzhen.aliyuncs.com");
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    public static OSS getOss() {
        return oss;
    }

    /**
     * 退出程序
     *
     * @param context
     */
    public void appExit(Context context, Boolean isBackground) {
        // Finishes every tracked activity, whatever class it has.
        for (Activity activity : activityList) {
            activity.finish();
        }
        // isBackground is unboxed here, so it must not be null; true leaves the process running
        // after the activities close.
        if (!isBackground) {
            System.exit(0);
        }
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    //退出到首页
    public void backToHome() {
        List<Activity> list = getActivityList();
        for (Activity activity : list) {
            // Compares fully qualified class names, so every MainActivity instance stays open and
            // all other activities close.
            if (!activity.getClass().getName().equals(MainActivity.class.getName())) {
                activity.finish();
            }
        }
    }

    //退出所有
    public void exitAllAct() {
        List<Activity> list = getActivityList();
        for (Activity activity : list) {
            activity.finish();
        }
    }

    public void toHome(Context context) {
        // A size of 0 or 1 (for example only the caller itself) is taken to mean no main screen is
        // open, so MainActivity is started on top.
        if (getActivityList().size() <= 1) {
            //这样就表示没有主界面
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 获取当前手机的dpi
     *
     * @param context
     * @return
     */
    public int getDip(Context context) {
        // Screen density in dots per inch, where 160 is the baseline and 480 is an
        // extra-extra-high density.
        return context.getResources().getConfiguration().densityDpi;
    }

    /**
     * 获取当前运行的Activity的栈顶的class
     *
     * @return
     */
    public String getRunningActivityName(Context context) {
        String contextActivity;
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the most recent task; an empty task list would throw
        // IndexOutOfBoundsException.
        String runningActivity = mActivityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        // Keeps only the simple name, for example "com.melverex.kanglishop.activity.MainActivity"
        // becomes "MainActivity"; a name with no dot is returned whole, because -1 + 1 gives 0.
        contextActivity = runningActivity.substring(runningActivity.lastIndexOf(".") + 1);
        return contextActivity;
    }


}
