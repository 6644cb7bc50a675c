/*
 * Shows a course introduction, passed in as an HTML string, inside a WebView. newInstance stores
 * the string in the arguments Bundle, and initView reads it back under the same key and loads it
 * once the view is bound. The fragment must therefore be created through newInstance, or
 * getArguments returns null.
 */
package com.torvetor.yunxuebao.ui.course.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;

public class CourseIntroFragment extends BaseFragment {

    /**
     * Bundle key that both newInstance and initView use, so both must keep the same value.
     */
    private static final String ARG_INTRO = "arg_intro";

    @BindView(R.id.wb_course_intro)
    WebView courseWb;

    String content;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course_intro;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        content = (String) getArguments().get(ARG_INTRO);
        WebSettings settings = courseWb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);  // 自适应屏幕
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setUseWideViewPort(true); // 自适应屏幕
        // Wide viewport plus overview mode zoom the page out to the view's width, and
        // SINGLE_COLUMN then wraps text to fit that width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The HTML string is passed in as-is, in UTF-8, and not read as a URL, so a # or % in it
        // stays text.
        courseWb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    public static CourseIntroFragment newInstance(String intro) {
        CourseIntroFragment courseIntroFragment = new CourseIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_INTRO, intro);
        courseIntroFragment.setArguments(bundle);
        return courseIntroFragment;
    }
}
