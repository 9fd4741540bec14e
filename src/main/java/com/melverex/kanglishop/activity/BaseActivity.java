/*
 * Common base for the app's screens: it locks portrait orientation, applies a blue status bar and
 * registers the activity in the shared activity list until onDestroy. It also gives default
 * network callbacks, with errors shown as toasts and the loading dialog closed when a request
 * finishes. A single loading dialog is reused and is also dismissed on pause.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.net.GetCallBack;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.ToastUtils;

import org.devio.takephoto.app.TakePhotoActivity;

public class BaseActivity extends TakePhotoActivity implements GetCallBack {
    private MaterialDialog dialog;

    /**
     * Takes the runtime subclass name, so in EvaluateActivity it reads "EvaluateActivity".
     */
    public final String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置竖屏
         */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This is the default bar; subclasses can call setImmersionBar again after super.onCreate
        // to override it, as DownApkActivity does.
        setImmersionBar(R.color.theme_blue, false);
        MyAppLication.getInstance().getActivityList().add(this);
    }

    ImmersionBar mImmersionBar;

    protected void setImmersionBar(int statusBarColor, boolean isDarkFont) {
        setImmersionBar(statusBarColor, isDarkFont, true);
    }

    /**
     * Any exception from the status-bar setup is only printed, so the screen still opens if
     * styling fails.
     */
    protected void setImmersionBar(int statusBarColor, boolean isDarkFont, boolean fits) {
        try {
            mImmersionBar = ImmersionBar.with(this).statusBarColor(statusBarColor).statusBarDarkFont(isDarkFont, 0.2f).fitsSystemWindows(fits).flymeOSStatusBarFontColor(R.color.black);
            mImmersionBar.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    //加载框
    public void showLoading() {
        // The first call builds the dialog through DialogUtils, and later calls show that same
        // instance again.
        if (dialog != null) dialog.show();
        else dialog = DialogUtils.showLoadingDialog(this, false);
    }

    //隐藏加载框
    public void dismissLoading() {
        // Does nothing if showLoading has never been called.
        if (dialog != null) dialog.dismiss();
    }


    @Override
    public void dataBack(String response, int order) {

    }

    @Override
    public void errorBack(String error, int order) {
        showToast(error);
    }

    @Override
    public void finishBack() {
        dismissLoading();
    }

    public void openActivity(Class<?> tClass) {
        startActivity(new Intent(this, tClass));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * The bundle's extras are copied into the Intent, so the target reads them with
     * getIntent().getExtras().
     */
    public void openActivity(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent(this, tClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyAppLication.getInstance().getActivityList().remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the loading dialog whenever the screen leaves the foreground, so it does not stay
        // up if the callback arrives late.
        dismissLoading();
    }
}
