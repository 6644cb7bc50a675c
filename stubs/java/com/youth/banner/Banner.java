/*
 * Stand-in for com.youth.banner.Banner (banner 1.x, which no registry serves): an image carousel.
 * start() makes one ImageView per image in a ViewPager, has the ImageLoader fill each, shows a
 * row of circles for the current page and, when auto-play is on, turns the page every delay.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final String TAG = "banner";
    /** The banner style with a circle indicator, the only style the app sets. */
    private static final int CIRCLE_INDICATOR = 1;
    private static final int INDICATOR_SIZE_DP = 8;

    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean isAutoPlay = true;
    private int delayTime = 2000;
    private ImageLoader imageLoader;
    private List<?> imageUrls = new ArrayList<>();
    private final List<ImageView> imageViews = new ArrayList<>();

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // After the last page this goes back to the first by a smooth scroll across every
            // page, unlike banner 1.x, which adds a copy of each end page so that the loop carries
            // on in one direction.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
            handler.postDelayed(task, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(INDICATOR_SIZE_DP);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * The app passes 6, the centre; the indicator is always drawn at the bottom centre.
     */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    /**
     * Builds the pages from the images set last, replacing any earlier ones. An empty list shows
     * nothing.
     */
    public Banner start() {
        stopAutoPlay();
        imageViews.clear();
        indicator.removeAllViews();
        if (imageUrls == null || imageUrls.isEmpty()) {
            Log.e(TAG, "The image data set is empty.");
        } else {
            for (Object url : imageUrls) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), url, imageView);
                }
                imageViews.add(imageView);
            }
            // Only style 1 gets an indicator here, and every other style shows none, while banner
            // 1.x also draws number and title indicators for its other styles.
            if (bannerStyle == CIRCLE_INDICATOR && imageViews.size() > 1) {
                int size = dp(INDICATOR_SIZE_DP);
                for (int i = 0; i < imageViews.size(); i++) {
                    View dot = new View(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                    params.leftMargin = size / 2;
                    params.rightMargin = size / 2;
                    indicator.addView(dot, params);
                }
            }
        }
        viewPager.setAdapter(new BannerPagerAdapter());
        updateIndicator(0);
        // Auto-play keeps running while a finger is on the banner, unlike banner 1.x, which stops
        // it on touch down and starts it again on release.
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /**
     * Turns pages every delay; does nothing until start() has made more than one page.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(task);
        if (imageViews.size() > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
