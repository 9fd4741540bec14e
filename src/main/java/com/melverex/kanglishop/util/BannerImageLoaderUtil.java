/*
 * Adapts the banner library's image loader to Glide by prefixing each trimmed path with
 * BaseUrl.IMAGE_URL before loading.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.widget.ImageView;

import com.melverex.kanglishop.net.BaseUrl;
import com.youth.banner.loader.ImageLoader;

/**
 * 图片加载工具类
 */

public class BannerImageLoaderUtil extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.LoadImage(context, BaseUrl.IMAGE_URL +path.toString().trim(), imageView);
    }

}
