/*
 * Sets up a Banner carousel and fills it with ad images. init sets the style, image loader,
 * autoplay, slide interval and indicator position. bind builds the list of image URLs, then starts
 * playback, relying on the loader that init installed.
 */
package com.torvetor.yunxuebao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.torvetor.yunxuebao.bean.Ad;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerHelper {

    public static void init(Banner banner) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The loader handles a URL string or an Integer resource id; any other path type
                // leaves the ImageView untouched.
                if (path instanceof String) {
                    ImageLoaderUtils.display(context, imageView, (String) path);
                } else if (path instanceof Integer) {
                    ImageLoaderUtils.display(context, imageView, ((Integer) path).intValue());
                }
            }
        });
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间间隔
        banner.setDelayTime(3500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
    }

    public static void bind(Banner banner, List<Ad> ads) {
        List<String> adUrls = new ArrayList<>();
        // A null or empty ad list still reaches setImages as an empty list and start is still
        // called.
        if (ads != null && ads.size() > 0) {
            for (Ad ad : ads) {
                // Each bannerPath is appended to a fixed host prefix, so it must be a path that
                // continues directly from that prefix.
                adUrls.add("http://image.example" + ad.bannerPath);
            }
        }
        banner.setImages(adUrls);
        banner.start();
    }
}
