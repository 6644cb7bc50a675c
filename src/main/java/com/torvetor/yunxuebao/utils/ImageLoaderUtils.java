/*
 * Loads images into ImageViews with Glide. All three entry points use DiskCacheStrategy.ALL, the
 * same loading placeholder and the same error picture. Each one first calls isDestroyed and
 * returns without loading when the context is null or a destroyed Activity. display takes a URL or
 * a resource id and cross-fades the result in. displayRound loads a bitmap, center-crops it and
 * shows it through a circular drawable.
 */
package com.torvetor.yunxuebao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.torvetor.yunxuebao.R;

/**
 * 图片加载（Glide），加载中和失败时显示占位图
 */
public class ImageLoaderUtils {
    private ImageLoaderUtils() {
    }

    /**
     * 界面已销毁时不再加载（Glide 对已销毁的 Activity 会抛异常）
     */
    private static boolean isDestroyed(Context context) {
        // Only Activity contexts are checked for destruction. Any other non-null context, such as
        // the application, always passes.
        return context == null
                || (context instanceof Activity && ((Activity) context).isDestroyed());
    }

    public static void display(Context context, ImageView imageView, String url) {
        if (isDestroyed(context)) {
            return;
        }
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result on disk,
        // so showing the same url again reads from disk.
        Glide.with(context).load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_empty_picture)
                .crossFade()
                .into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_empty_picture)
                .crossFade()
                .into(imageView);
    }

    /**
     * 圆形显示（头像）
     */
    public static void displayRound(final Context context, final ImageView imageView, String url) {
        if (isDestroyed(context)) {
            return;
        }
        // asBitmap makes the target receive a Bitmap, which the circular drawable below needs to
        // wrap. Unlike display, this path has no cross-fade.
        Glide.with(context).load(url)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_empty_picture)
                .into(new BitmapImageViewTarget(imageView) {
                    // Receives the loaded bitmap and shows it through a RoundedBitmapDrawable set
                    // to circular. That clips the center-cropped picture to a circle. view is the
                    // ImageView given to the target's constructor.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        drawable.setCircular(true);
                        view.setImageDrawable(drawable);
                    }
                });
    }
}
