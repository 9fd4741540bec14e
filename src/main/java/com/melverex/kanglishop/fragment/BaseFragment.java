/*
 * Base fragment giving subclasses toast, loading-dialog and activity-launch helpers, with default
 * GetCallBack handling: errors become toasts, finishBack dismisses the loading dialog, and
 * dataBack does nothing until overridden. The one dialog is reused and also dismissed in onPause.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.net.GetCallBack;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.ToastUtils;

public class BaseFragment extends Fragment implements GetCallBack {

    public final String TAG = getClass().getSimpleName();

    private MaterialDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * The first call creates the dialog through DialogUtils.showLoadingDialog; later calls reuse
     * that instance with show().
     */
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = DialogUtils.showLoadingDialog(getContext(), false);
        }
    }

    /**
     * Does nothing if showLoading has never run, since dialog is still null.
     */
    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void openActivity(Class<?> tClass) {
        startActivity(new Intent(getContext(), tClass));
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    public void openActivity(Class<?> tClass, Bundle data) {
        Intent intent = new Intent(getContext(), tClass);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void dataBack(String data, int requestCode) {

    }

    @Override
    public void errorBack(String error, int requestCode) {
        showToast(error);
    }

    @Override
    public void finishBack() {
        dismissLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed on pause so the loading dialog does not stay up while the fragment is not in
        // the foreground.
        dismissLoading();
    }
}
