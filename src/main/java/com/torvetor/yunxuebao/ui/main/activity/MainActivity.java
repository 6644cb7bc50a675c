/*
 * Hosts the main screen's bottom tabs for a logged-in user who has chosen a category. Otherwise it
 * sends the user to login or to category choice and closes itself. initTab builds the tab bar and
 * adds the course tab only when hasCourse is true. initFragment adds all four page fragments to
 * one container and shows the page for the current tab. Tab taps go through switchTo or
 * switchToWithoutCourse, and each one hides the other pages and shows one page in a single
 * transaction. The selected tab index is saved in onSaveInstanceState and read back by
 * initFragment when the activity is recreated.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.bean.TabEntity;
import com.torvetor.yunxuebao.ui.main.fragment.CourseFragment;
import com.torvetor.yunxuebao.ui.main.fragment.HomeFragment;
import com.torvetor.yunxuebao.ui.main.fragment.MineFragment;
import com.torvetor.yunxuebao.ui.main.fragment.StrategyFragment;
import com.torvetor.yunxuebao.ui.ucenter.activity.LoginActivity;
import com.torvetor.yunxuebao.utils.LogUtils;
import com.torvetor.yunxuebao.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bottom-tab host. With the course tab the tabs are home, course, strategy, mine (positions 0 to
 * 3). Without it they are home, strategy, mine (0 to 2), and switchToWithoutCourse handles that
 * layout.
 */
public class MainActivity extends BaseActivity {
    // 首页自定义底部控件
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    // 底部各tab的标题及未选中/选中图标
    private String[] mTitles = {"首页", "课程", "攻略", "我的"};
    /**
     * Both icon arrays are indexed like mTitles, so entry i of each array belongs to the same tab,
     * and initTab reads them by those fixed indexes.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.ic_home_normal, R.mipmap.ic_course_normal, R.mipmap.ic_strategy_normal,
            R.mipmap.ic_ucenter_normal};
    private int[] mIconSelectIds = {
            R.mipmap.ic_home_selected, R.mipmap.ic_course_selected, R.mipmap.ic_strategy_selected,
            R.mipmap.ic_ucenter_selected};
    // 首页底部 各个页面的装在集合  用作初始化
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page fragments are created or looked up by tag in initFragment; every switch method uses
     * them, so they must be set before any tab tap.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private CourseFragment courseFragment;
    private StrategyFragment strategyFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception thrown while setting up the tabs or starting category choice is only
        // printed, not rethrown.
        try {
            //已选类别
            if (isChoosedCategory()) {
                //初始化课程列表Fragment
                initFragment(savedInstanceState);
                // A measure spec of 0 means unspecified with size 0, so the tab bar is measured at
                // the size it asks for.
                tabLayout.measure(0, 0);
            } else {
                //没有选择过就去选择
                gotoChoiceCategory();
                // Without a category there are no tab pages, so this screen does not stay behind.
                AppManager.getAppManager().finishActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        //未登录
        if (loginUser == null) {
            // initTab still runs after this branch with no user; hasCourse returns false for a
            // null user, so the bar is built without the course tab.
            LoginActivity.startAction(this);
            AppManager.getAppManager().finishActivity();
        }

        initTab();
    }

    /**
     * 跳转选择类别
     */
    private void gotoChoiceCategory() {
        //已有首选类别
        if (StringUtils.isNotEmpty(loginUser.firstCategoryId)) {
            // When a preferred top-level category exists, only its id is filled in and the user
            // goes straight to choosing a sub-category under it; otherwise the full category list
            // opens.
            Category choiceCategory = new Category();
            choiceCategory.id = loginUser.firstCategoryId;
            ChildCategoryActivity.startAction(this, choiceCategory);
        } else {
            //打开选择类别
            CategoryActivity.startAction(this);
        }
    }

    //是否已经选择过产品类别
    private boolean isChoosedCategory() {
        // Any non-empty categoryId counts as chosen, and both null and empty mean no choice yet.
        return StringUtils.isNotEmpty(loginUser.categoryId);
    }

    //是否包含课程选项
    private boolean hasCourse() {
        if (loginUser != null && StringUtils.isNotEmpty(loginUser.categoryType)) {
            // categoryType is a comma-separated list, and the course tab needs an exact "2" entry:
            // "1,2" splits to ["1","2"] and gives true, while "12" or "1,3" give false.
            return Arrays.asList(loginUser.categoryType.split(",")).contains("2");
        } else {
            return false;
        }
    }

    private void initTab() {
        // Entries are added in tab order, so the positions are home 0, course 1 when present, then
        // strategy and mine.
        mTabEntities.add(new TabEntity(mTitles[0], mIconSelectIds[0], mIconUnselectIds[0]));
        if (hasCourse()) {
            mTabEntities.add(new TabEntity(mTitles[1], mIconSelectIds[1], mIconUnselectIds[1]));
        }
        //添加文字像素图到集合
        mTabEntities.add(new TabEntity(mTitles[2], mIconSelectIds[2], mIconUnselectIds[2]));
        mTabEntities.add(new TabEntity(mTitles[3], mIconSelectIds[3], mIconUnselectIds[3]));

        // 将文字像素图搭配自建控件 进行定义
        tabLayout.setTabData(mTabEntities);
        // 监听自定义像素图  进行对应的界面展示
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // hasCourse is read again on each tap, so the position is mapped by the user's
                // current categoryType.
                if (hasCourse()) {
                    switchTo(position);
                } else {
                    switchToWithoutCourse(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 初始化 @Fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        // This transaction only adds fragments; on restore it is committed empty, because the
        // restored fragment manager already holds the tagged fragments.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int position = 0;
        // After recreation the old fragments are reused by tag instead of being created again, so
        // these tags must match the ones used in the adds below.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
            courseFragment = (CourseFragment) getSupportFragmentManager().findFragmentByTag("courseFragment");
            strategyFragment = (StrategyFragment) getSupportFragmentManager().findFragmentByTag("strategyFragment");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
            // current tab position.
            position = savedInstanceState.getInt(HOME_CURRENT_TAB_POSITION);
        } else {
            // All four pages are added even without the course tab; courseFragment then stays
            // hidden, because switchTo hides it and switchToWithoutCourse never touches it.
            homeFragment = new HomeFragment();
            courseFragment = CourseFragment.newInstance();
            strategyFragment = new StrategyFragment();
            mineFragment = new MineFragment();
            transaction.add(R.id.fl_body, homeFragment, "homeFragment");
            transaction.add(R.id.fl_body, courseFragment, "courseFragment");
            transaction.add(R.id.fl_body, strategyFragment, "strategyFragment");
            transaction.add(R.id.fl_body, mineFragment, "mineFragment");
        }

        transaction.commit();
        // A separate transaction, run after the add transaction is committed, leaves only the
        // fragment at this position visible.
        // Without the course tab, tab positions 1 and 2 are strategy and mine (2 and 3 here).
        switchTo(hasCourse() || position == 0 ? position : position + 1);
        // The tab bar gets the tab index unchanged: with no course tab and a saved position of 2,
        // switchTo(3) shows mineFragment and tab 2, mine, is highlighted.
        tabLayout.setCurrentTab(position);
    }

    /**
     * 选择事件
     *
     * @param position
     */
    private void switchTo(int position) {
        LogUtils.logd("主页菜单position" + position);
        // Every case hides the three other pages and shows one; a position outside 0 to 3 matches
        // no case, the transaction is never committed, and the pages stay as they were.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(strategyFragment);
                transaction.hide(mineFragment);
                transaction.hide(courseFragment);
                transaction.show(homeFragment);
                // commitAllowingStateLoss does not throw when the state has already been saved,
                // but this change may then be lost on recreation.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                transaction.hide(homeFragment);
                transaction.show(courseFragment);
                transaction.hide(strategyFragment);
                transaction.hide(mineFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                transaction.hide(homeFragment);
                transaction.hide(mineFragment);
                transaction.hide(courseFragment);
                transaction.show(strategyFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 3:
                transaction.hide(homeFragment);
                transaction.hide(courseFragment);
                transaction.hide(strategyFragment);
                transaction.show(mineFragment);
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * 选择事件
     *
     * @param position
     */
    private void switchToWithoutCourse(int position) {
        LogUtils.logd("主页菜单position" + position);
        // Positions here follow the three-tab layout, so 1 is strategy and 2 is mine, and
        // courseFragment is left as it is.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.hide(strategyFragment);
                transaction.hide(mineFragment);
                transaction.show(homeFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                transaction.hide(homeFragment);
                transaction.hide(mineFragment);
                transaction.show(strategyFragment);
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                transaction.hide(homeFragment);
                transaction.hide(strategyFragment);
                transaction.show(mineFragment);
                transaction.commitAllowingStateLoss();
                break;
        }

    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts the same screen with an added boolean "refresh" extra.
     */
    public static void startAction(Activity activity, boolean refresh) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("refresh", refresh);
        activity.startActivity(intent);
    }

    //返回键时退到后台
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, and returning true
            // stops the default back handling.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Bundle key for the tab index; onSaveInstanceState writes it and initFragment reads it.
     */
    private static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabLayout != null) {
            LogUtils.loge("onSaveInstanceState进来了2");
            // Stores the tab bar's index, not the fragment position; initFragment maps it back
            // when there is no course tab.
            outState.putInt(HOME_CURRENT_TAB_POSITION, tabLayout.getCurrentTab());
        }
    }
}
