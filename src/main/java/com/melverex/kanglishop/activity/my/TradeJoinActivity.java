/*
 * Product franchise form: name, phone, product and any number of photos. The grid starts with one
 * add tile, marked by id -999 and kept last; tapping it offers camera or album, and takeSuccess
 * inserts each picked photo just before it. onCommit checks the three text fields, uploads every
 * photo to OSS on a worker thread, then returns to the UI thread to send the form with the
 * uploaded object keys joined by commas. dataBack shows the result and closes on success.
 */
package com.melverex.kanglishop.activity.my;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.TradeJoinGridAdapter;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.BusinessImgBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;

import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class TradeJoinActivity extends BaseActivity {
    /**
     * Bucket that receives every uploaded photo; the keys stored there are what the form sends.
     */
    public static final String BUCKET = "kangli-shop";
    private TradeJoinGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_join);
        ((TextView) findViewById(R.id.tv_title)).setText("产品加盟");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        BusinessImgBean addTile = new BusinessImgBean();
        // id -999 is the marker that the click handler and the upload loop both check; real photos
        // keep a different id.
        addTile.setId(-999);
        addTile.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_image_loading));
        adapter = new TradeJoinGridAdapter(this);
        adapter.getListData().add(addTile);
        GridView gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the add tile reacts; taps on picked photos do nothing.
            if (adapter.getItem(position).getId() != -999) return;
            DialogUtils.showChooseImageDialog(this, new DialogUtils.OnSelectListener() {
                @Override
                public void onCamera() {
                    // A timestamp file name in the app's external cache gives each capture its own
                    // file.
                    getTakePhoto().onPickFromCapture(Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg")));
                }

                @Override
                public void onAlbum() {
                    getTakePhoto().onPickFromGallery();
                }
            });
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        BusinessImgBean bean = new BusinessImgBean();
        bean.setImgPath(result.getImage().getOriginalPath());
        // Inserting at count - 1 keeps the add tile last; example: with two photos and the tile
        // (count 3), the new photo goes to index 2 and the tile moves to 3.
        adapter.getListData().add(adapter.getCount() - 1, bean);
        adapter.notifyDataSetChanged();
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    public void onCommit(View v) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("name", text(R.id.edt_name));
        paramsMap.put("phone", text(R.id.edt_phone));
        paramsMap.put("product", text(R.id.edt_product));
        // text() trims, so a field holding only spaces also counts as missing.
        if (paramsMap.containsValue("")) {
            showToast("请填写完整信息");
            return;
        }
        // A copy, so the worker thread does not iterate the adapter's live list while the UI
        // thread may change it.
        List<BusinessImgBean> photos = new ArrayList<>(adapter.getListData());
        showLoading();
        // photos go to OSS off the main thread, then the form is sent with their keys
        new Thread(() -> {
            List<String> keys = new ArrayList<>();
            try {
                for (BusinessImgBean photo : photos) {
                    // The add tile has no image path and is not uploaded.
                    if (photo.getId() == -999) continue;
                    // A random UUID keeps keys unique even when two photos share a file name.
                    String key = "trade_join/" + UUID.randomUUID() + ".jpg";
                    MyAppLication.getOss().putObject(new PutObjectRequest(BUCKET, key, photo.getImgPath()));
                    keys.add(key);
                }
            } catch (Exception e) {
                runOnUiThread(() -> {
                    dismissLoading();
                    showToast("图片上传失败");
                });
                return;
            }
            runOnUiThread(() -> {
                // With no photos, keys is empty and "imgs" is sent as an empty string.
                paramsMap.put("imgs", TextUtils.join(",", keys));
                HttpRequest.getInstance(this).tradeJoin(this, paramsMap, 1);
            });
        }).start();
    }

    @Override
    public void dataBack(String result, int order) {
        RequestResultBean bean = JSONObject.parseObject(result, RequestResultBean.class);
        showToast(bean.getMsg());
        if (bean.isSuccess()) finish();
    }
}
