/*
 * Screen that shows one course. The Course arrives as the "course" Intent extra, put there by
 * startAction. initView reads the extra first, then fills the title bar and the name text and sets
 * up the tab fragments from the course's product name. Its fields are bound to layout views by
 * CourseDetailActivity_ViewBinding.
 */
package com.torvetor.yunxuebao.ui.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.BaseFragmentAdapter;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.ui.course.fragment.CourseIntroFragment;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_preview)
    ImageView previewIv;
    @BindView(R.id.tv_buy_count)
    TextView buyCountTv;
    @BindView(R.id.tv_status)
    TextView statusTv;

    @BindView(R.id.tab_nav)
    TabLayout navTab;
    @BindView(R.id.vp_container)
    ViewPager courseVp;

    private BaseFragmentAdapter fragmentAdapter;

    /**
     * Stays null until initView reads it from the Intent.
     */
    Course course;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The course must be read from the Intent before it is used on the next lines. If the activity
     * is started without a "course" extra, course is null and reading the product name throws.
     */
    @Override
    public void initView() {
        initDefTitleBarLeftImage(titleBar);
        course = getIntent().getParcelableExtra("course");
        titleBar.getTitleTv().setText(course.getProductName());

        nameTv.setText(course.getProductName());

        initTab();
    }

    /**
     * Tab titles are fixed in this order: intro, question bank, playlist. The intro fragment
     * receives the product name.
     */
    private void initTab() {
        List<String> titles = Arrays.asList("简介", "题库", "播单");

        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(CourseIntroFragment.newInstance(course.getProductName()));
    }

    /**
     * The "course" key must match the key read in initView. The activity passed in is used both to
     * build the Intent and to start the screen.
     */
    public static void startAction(Activity activity, Course course) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("course", course);
        activity.startActivity(intent);
    }
}
