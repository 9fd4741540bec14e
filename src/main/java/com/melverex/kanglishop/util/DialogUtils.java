/*
 * Static builders for the app's dialogs: MaterialDialog for progress, confirmation and number
 * input, and inflated layouts in Dialog or AlertDialog windows for account entry, lists, image
 * preview, photo source choice and coupons. Each layout-based builder shows the window, then sets
 * the inflated view as its content, finds child views in that layout and wires click handlers.
 * Those handlers pass the user's choice to the caller's listener and usually dismiss. Exceptions
 * raised while wiring are caught and logged under TAG, so a dialog may come back shown but only
 * partly wired. A null context makes the layout builders return at once, giving null where a
 * dialog is returned.
 */
package com.melverex.kanglishop.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.home.DialogListAdapter;
import com.melverex.kanglishop.adapter.home.HomeCouponAdapter;
import com.melverex.kanglishop.adapter.shop.SelectCouponAdapter;
import com.melverex.kanglishop.bean.home.DialogListBean;
import com.melverex.kanglishop.bean.order.OrderSureBean;

import java.util.ArrayList;

/**
 * Dialog统一封装
 */
public class DialogUtils {

    /**
     * The class's full name, used as the log tag in every catch block.
     */
    private static final String TAG = DialogUtils.class.getName();

    /**
     * 豆腐块加载框
     *
     * @param context
     * @param indeterminateStyle
     * @return
     */
    public static MaterialDialog showLoadingDialog(Context context, boolean indeterminateStyle) {
        // progress(true, 0) makes the bar indeterminate, so the 0 maximum is unused; the dialog is
        // already showing on return, and the caller must keep it in order to dismiss it.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.progress_dialog)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(indeterminateStyle).show();
        return dialog;
    }

    /**
     * 豆腐块加载框
     *
     * @param context
     * @param message
     * @return
     */
    public static MaterialDialog showLoadingDialog(Context context, String message) {
        // Same as the resource-titled variant, but the caller's message is the title and the style
        // flag is fixed at false.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(message)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(false).show();
        return dialog;
    }


    /**
     * 是否确认操作
     *
     * @param context
     * @param message
     * @param agreeMsg
     * @param disagreeMsg
     * @return
     */
    public static MaterialDialog showNoTitleYesOrNo(Context context, String message,
                                                    String agreeMsg, String disagreeMsg,
                                                    MaterialDialog.SingleButtonCallback callback) {
        // Only the positive button gets the callback; the negative button has no handler of its
        // own.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(agreeMsg)
                .negativeText(disagreeMsg)
                .onPositive(callback)
                .show();
        return dialog;
    }

    /**
     * 是否确认操作
     *
     * @param context
     * @param message
     * @return
     */
    public static MaterialDialog showNoTitleYesOrNo(Context context, String message, MaterialDialog.SingleButtonCallback callback) {
        // The button labels come from the sure and cancel string resources, and no title is set.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(callback)
                .show();
        return dialog;
    }

    /**
     * 是否确认操作
     *
     * @param context
     * @param message
     * @return
     */
    public static MaterialDialog showYesOrNo(Context context, String head, String message, MaterialDialog.SingleButtonCallback callback) {
        // The caller's head string becomes the title.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(message).title(head)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(callback)
                .show();
        return dialog;
    }

    /**
     * 是否确认操作
     *
     * @param context
     * @param message
     * @return
     */
    public static MaterialDialog showYesOrNo(Context context, String message, MaterialDialog.SingleButtonCallback callback) {
        // The title is fixed to the remind resource.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .content(message).title(R.string.remind)
                .positiveText(R.string.sure)
                .negativeText(R.string.cancel)
                .onPositive(callback)
                .show();
        return dialog;
    }

    /**
     * 输入对话框
     *
     * @param context
     * @param title
     * @param content
     */
    public static void showInputDialog(Context context, String title, String content, MaterialDialog.InputCallback callback) {
        // The number keyboard is used; inputRange(2, 20) limits the accepted length to 2 to 20
        // characters, and the false argument rejects empty input before the callback gets the
        // text.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(2, 20)
                .positiveText("确定")
                .input("请输入", "", false, callback)
                .show();
    }

    /**
     * Gets the trimmed name and account, and only after both have passed the empty checks.
     */
    public interface OnInputComplete {
        void onComplete(String name, String account);

    }

    /**
     * name and account each serve twice: as the hint of their field and as the toast text when
     * that field is left blank.
     */
    public static void showInputAccount(Context context, String name, String account, OnInputComplete listener) {
        if (context == null) {
            return;
        }
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        View dialogLayout = View.inflate(context, R.layout.dialog_input_account, null);
        final Dialog final_dialog = new Dialog(context);

        try {
            final_dialog.setCancelable(true);
            // The content view is set after show, the same order the AlertDialog builders below
            // need.
            final_dialog.show();
            final_dialog.setContentView(dialogLayout);

            TextView tv_cancel = (TextView) dialogLayout.findViewById(R.id.tv_cancel);//取消
            TextView tv_sure = (TextView) dialogLayout.findViewById(R.id.tv_sure);//确定
            final EditText edt_name = (EditText) dialogLayout.findViewById(R.id.edt_name);// 名字
            final EditText edt_account = (EditText) dialogLayout.findViewById(R.id.edt_account);//帐号
            edt_name.setHint(name);
            edt_account.setHint(account);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final_dialog.dismiss();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nametxt = edt_name.getText().toString().trim();
                    // A blank name stops here: the name hint is toasted, the dialog stays open,
                    // and the listener is not called.
                    if (TextUtils.isEmpty(nametxt)) {

                        ToastUtils.showToast(context, name);
                        return;
                    }
                    String accounttxt = edt_account.getText().toString().trim();
                    if (TextUtils.isEmpty(accounttxt)) {
                        ToastUtils.showToast(context, account);
                        return;
                    }
                    // The listener runs before dismiss and is called without a null check.
                    listener.onComplete(nametxt, accounttxt);

                    final_dialog.dismiss();
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
    }

    public interface OnItemClickListener {
        void onItem(DialogListBean data, int position);
    }

    /**
     * Each tapped row hands its element of data and its index to the listener, then the dialog
     * closes.
     */
    public static void showList(Context context, final ArrayList<DialogListBean> data, final OnItemClickListener listener) {
        if (context == null) {
            return;
        }
        View dialogLayout = View.inflate(context, R.layout.dialog_show_list, null);
        final Dialog final_dialog = new Dialog(context);
        try {
            final_dialog.setCancelable(true);
            final_dialog.show();
            final_dialog.setContentView(dialogLayout);

            ListView lv_dialog = (ListView) dialogLayout.findViewById(R.id.lv_dialog);

            DialogListAdapter adapter = new DialogListAdapter(context);
            adapter.setListData(data);
            lv_dialog.setAdapter(adapter);
            lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // data.get(position) relies on the adapter showing the same list in the same
                    // order, which setListData above sets up.
                    listener.onItem(data.get(position), position);
                    final_dialog.dismiss();
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }

    }

    /**
     * Shows a scaled copy of the bitmap in a centred, cancelable dialog; a tap on the image frees
     * that copy and closes the dialog.
     */
    public static android.support.v7.app.AlertDialog showImageDialog(Context context, Bitmap bitmap) {
        if (context == null) {
            return null;
        }
        View dialogLayout = View.inflate(context, R.layout.dialog_show_pic, null);
        // 获取到dialog，以便操作
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context).create();
        try {
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // An AlertDialog installs its own layout when first shown, so its content view must be
            // set after show() or it would be replaced.
            dialog.show();
            // 关联布局
            dialog.setContentView(dialogLayout);

            ImageView img = (ImageView) dialogLayout.findViewById(R.id.im_show_dialog);
            // The copy is sized by BitmapUtil.scaleBitmap against a 500 by 600 dp target converted
            // to pixels; a close by back press or outside touch skips the recycle in the tap
            // handler.
            Bitmap bitmap1 = BitmapUtil.scaleBitmap(bitmap, ScreenUtils.dpToPx(context, 500f), ScreenUtils.dpToPx(context, 600f));
            img.setImageBitmap(bitmap1);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The isRecycled check skips a second recycle if the image is tapped again
                    // before the dialog closes.
                    if (bitmap1 != null && !bitmap1.isRecycled()) {
                        bitmap1.recycle();
                    }
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * Photo-source callbacks that also receive the clicked button.
     */
    public interface OnPictureListener {
        public void onCamera(View v);

        public void onAlbum(View v);

    }

    /**
     * The same choices without the view, used through showChooseImageDialog.
     */
    public interface OnSelectListener {
        public void onCamera();

        public void onAlbum();

    }

    /**
     * Wraps OnSelectListener in an OnPictureListener that drops the view argument; the returned
     * dialog is discarded, and the listener is called without a null check.
     */
    public static void showChooseImageDialog(Context context, final OnSelectListener listener) {
        showSelectPhotoDialog(context, new OnPictureListener() {
            @Override
            public void onCamera(View v) {
                listener.onCamera();
            }

            @Override
            public void onAlbum(View v) {
                listener.onAlbum();
            }
        });
    }

    /**
     * 选择照片：拍照、相冊
     *
     * @param context
     * @param onPictureListener
     * @return
     */
    public static android.support.v7.app.AlertDialog showSelectPhotoDialog(Context context, final OnPictureListener onPictureListener) {
        // A bottom-anchored sheet with camera, album and cancel buttons, each of which closes the
        // sheet; the first two call the listener first, when one is given.
        if (context == null) {
            return null;
        }
        View dialogLayout = View.inflate(context, R.layout.dialog_select_pic, null);

        // 获取到dialog，以便操作
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context).create();

        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            dialog.show();
            // 关联布局
            dialog.setContentView(dialogLayout);

            Button btnTakePhoto = (Button) dialogLayout.findViewById(R.id.btn_take_photo);
            Button btnSelectAlbum = (Button) dialogLayout.findViewById(R.id.btn_select_album);
            Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_dialog_cancel);

            btnTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPictureListener != null) {
                        onPictureListener.onCamera(v);
                    }

                    // The isShowing check skips dismiss if the callback has already closed the
                    // dialog.
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            btnSelectAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPictureListener != null) {
                        onPictureListener.onAlbum(v);
                    }

                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }


        return dialog;
    }

    /**
     * Shows the caller's adapter in a bottom sheet; row handling stays with the caller, and the
     * dialog adds only the close action.
     */
    public static android.support.v7.app.AlertDialog showGetCoppon(Context context, HomeCouponAdapter adapter) {
        if (context == null) {
            return null;
        }
        View dialogLayout = View.inflate(context, R.layout.dialog_get_coupon, null);

        // 获取到dialog，以便操作
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context).create();


        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            dialog.show();
            // 关联布局
            dialog.setContentView(dialogLayout);
            ListView lv_get_coupon = (ListView) dialogLayout.findViewById(R.id.lv_get_coupon);
            TextView tv_close = (TextView) dialogLayout.findViewById(R.id.tv_close);


            lv_get_coupon.setAdapter(adapter);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * The dialog is passed in because a coupon row tap does not close it; the listener decides
     * when to dismiss.
     */
    public interface SelectCouponOnItemClickListener {
        void onItem(android.support.v7.app.AlertDialog dialog, OrderSureBean.DataBean.DiscountBean data, int position);
    }

    /**
     * Bottom sheet for choosing a coupon: a row picks that coupon, "not use" reports no coupon and
     * closes, and close just dismisses.
     */
    public static android.support.v7.app.AlertDialog selectDiscount(Context context, SelectCouponAdapter adapter,
                                                                    SelectCouponOnItemClickListener listener) {
        if (context == null) {
            return null;
        }
        View dialogLayout = View.inflate(context, R.layout.dialog_select_coupon, null);

        // 获取到dialog，以便操作
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context).create();


        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            dialog.show();
            // 关联布局
            dialog.setContentView(dialogLayout);
            ListView lv_get_coupon = (ListView) dialogLayout.findViewById(R.id.lv_get_coupon);
            TextView tv_close = (TextView) dialogLayout.findViewById(R.id.tv_close);
            TextView tv_not_use = (TextView) dialogLayout.findViewById(R.id.tv_not_use);

            lv_get_coupon.setAdapter(adapter);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_not_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Not use" is reported as null data with position 0, and position 0 is also
                    // the first coupon, so listeners must test the data for null rather than the
                    // position.
                    listener.onItem(dialog, null, 0);
                    dialog.dismiss();
                }
            });

            lv_get_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from the adapter at the tapped position, and the dialog stays
                    // open.
                    listener.onItem(dialog, adapter.getItem(position), position);
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }
}
