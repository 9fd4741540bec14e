/*
 * Displays a swipeable, zoomable gallery of images from a URL list passed in through JumpUtils,
 * opening at the "position" extra. All pages are inflated up front, one per URL, each showing a
 * placeholder until Glide delivers the image. The pager's adapter adds and removes these same view
 * instances from viewList rather than creating new ones. An empty or missing list closes the
 * screen before any layout is set.
 */
package com.melverex.kanglishop.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.JumpUtils;
import com.melverex.kanglishop.util.ListUtil;
import com.melverex.kanglishop.view.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可缩放图片的ViewPager浏览页
 */

public class ZoomImageViewPagerActivity extends BaseActivity {


    ViewPager viewPager;
    /**
     * One inflated page per URL, in list order; the adapter indexes this list directly.
     */
    List<View> viewList = new ArrayList<View>();
    int position;
    List<String> urllist = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The serializable extra is cast to a list of URL strings without a type check.
        urllist = (List<String>) JumpUtils.getSerializable(this);
        try {
            // A missing or non-numeric extra makes parsing throw, and the catch falls back to 0;
            // "2", for example, opens the third image.
            position = Integer.parseInt(JumpUtils.getString(this, "position"));
        } catch (Exception e) {
            e.printStackTrace();
            position = 0;
        }
        // Finishing before setContentView means no layout is inflated for an empty list.
        if (ListUtil.isNullOrEmpty(urllist)) {
            finish();
            return;
        }


        setContentView(R.layout.activity_zoom_image_view_pager);
        int i = 0;
        while (i < urllist.size()) {
            View v = LayoutInflater.from(this).inflate(R.layout.activity_zoom_image_view, null);
            // final so the Glide callback can set the drawable on this page's image view.
            final ZoomImageView img = (ZoomImageView) v.findViewById(R.id.pv_photoview);
            // The placeholder stays up until onResourceReady replaces it.
            img.setImageResource(R.mipmap.ic_image_loading);
            GlideUtils.display(this, urllist.get(i), new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    img.setImageDrawable(resource);
                }
            });
            viewList.add(v);
            i++;
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in viewList and is added back when the page is
                // shown again.
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Pages are the views themselves, so an identity check matches them.
                return arg0 == arg1;
            }
        });
        // ViewPager clamps out-of-range positions to the first or last page.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The list is cleared and dropped, releasing the inflated pages and their images.
            if (!ListUtil.isNullOrEmpty(viewList)) {
                viewList.clear();
                viewList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
