/*
 * Static helpers that load images into views or targets through the app's GlideApp entry point.
 * The remote helpers share one rule: a path not starting with http: or https: is treated as
 * relative and prefixed with BaseUrl.IMAGE_URL, then loaded with a loading placeholder and
 * automatic disk caching. The local-path and Bitmap helpers skip that rule.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.net.BaseUrl;

import java.io.ByteArrayOutputStream;

public class GlideUtils extends AppGlideModule {

    /**
     * 加载图片，非 http(s) 路径会拼接图片服务器地址
     *
     * @param mContext 上下文
     * @param path     图片路径
     * @param imageview 显示视图
     */
    public static void LoadImage(Context mContext, String path, ImageView imageview) {
        // Concatenating with an empty string means a null path does not throw at startsWith; e.g.
        // "goods/1.jpg" becomes BaseUrl.IMAGE_URL + "goods/1.jpg", while a value starting with
        // https: is left unchanged.
        String str = "" + path;
        if (!(str.startsWith("http:") || str.startsWith("https:"))) {
            str = BaseUrl.IMAGE_URL + str;
        }
        GlideApp.with(mContext)
                .load(str)
                .centerCrop()
                .placeholder(R.mipmap.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageview);
    }


    /**
     * Same URL rule as LoadImage, but circleCrop clips the image to a circle.
     */
    public static void LoadCircle(Context mContext, String path, ImageView imageview) {
        String str = "" + path;
        if (!(str.startsWith("http:") || str.startsWith("https:"))) {
            str = BaseUrl.IMAGE_URL + str;
        }
        GlideApp.with(mContext)
                .load(str)
                .circleCrop()
                .placeholder(R.mipmap.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageview);
    }


    /**
     * Delivers the result to the caller's SimpleTarget instead of a view, and shows the loading
     * image again if the request fails.
     */
    public static void display(Context context, String imgUrl, SimpleTarget<Drawable> simpleTarget) {
        String str = "" + imgUrl;
        if (!(str.startsWith("http:") || str.startsWith("https:"))) {
            str = BaseUrl.IMAGE_URL + str;
        }
        GlideApp.with(context)
                .load(str)
                .centerCrop()
                .placeholder(R.mipmap.ic_image_loading)
                .error(R.mipmap.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(simpleTarget);
    }


    /**
     * 从本地路径加载图片，不使用磁盘缓存
     *
     * @param mContext 上下文
     * @param path     图片路径
     */
    public static void LoadImageWithLocation(Context mContext, String path, ImageView imageview) {
        // The path is loaded unchanged, and DiskCacheStrategy.NONE keeps the result out of Glide's
        // disk cache.
        GlideApp.with(mContext)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageview);
    }


    public static void LoadBitmapImage(Context mContext, Bitmap bitmap, ImageView imageview) {
        // Re-encodes the bitmap as PNG bytes and lets Glide decode them with fitCenter; PNG is
        // lossless, so the quality value of 100 has no effect. A null bitmap throws here.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();
        GlideApp.with(mContext)
                .load(data)
                .fitCenter()
                .into(imageview);
    }
}
