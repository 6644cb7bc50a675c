/*
 * Shows a strategy page made of an ad banner, a countdown of days to a test, and a row of tabs
 * with one ArticleFragment page per article column. initView starts three presenter queries, and
 * the presenter answers through the bind methods in whatever order its results arrive. For that
 * reason each bind method touches only its own views. The loading and error callbacks do nothing.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.base.BaseFragmentAdapter;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.ArticleColumn;
import com.torvetor.yunxuebao.bean.TestTime;
import com.torvetor.yunxuebao.ui.main.contract.StrategyContract;
import com.torvetor.yunxuebao.ui.main.model.StrategyModel;
import com.torvetor.yunxuebao.ui.main.presenter.StrategyPresenter;
import com.torvetor.yunxuebao.ui.strategy.fragment.ArticleFragment;
import com.torvetor.yunxuebao.utils.BannerHelper;
import com.torvetor.yunxuebao.utils.DateUtils;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class StrategyFragment extends BaseFragment<StrategyPresenter, StrategyModel> implements StrategyContract.View {


    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tab_folder)
    TabLayout folderTab;

    @BindView(R.id.vp_container)
    ViewPager folderVp;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.ll_days_container)
    LinearLayout daysContainerLl;

    /**
     * Built from the first column list and reused after that, so a later list swaps the pages
     * inside the same adapter instead of creating a new one.
     */
    private BaseFragmentAdapter fragmentAdapter;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_strategy2;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The test-time query takes the category id of the logged-in user, so getLoginUser must return
     * a user by the time the view is set up.
     */
    @Override
    protected void initView() {

        BannerHelper.init(banner);

        mPresenter.queryAds();

        mPresenter.queryArticleColumns();

        mPresenter.queryTestTime(getLoginUser().getLastCategoryId());
    }


    /**
     * Titles and pages are added in one loop, so title i always belongs to page i. The pager gets
     * its adapter before the tabs are linked to it, because setupWithViewPager reads the titles
     * from that adapter. MODE_FIXED spreads the tabs across the width with no scrolling.
     */
    private void settingTab(List<ArticleColumn> columns) {
        List<String> tabNames = new ArrayList<>();

        List<Fragment> fragments = new ArrayList<>();


        for (ArticleColumn column : columns) {
            Fragment fragment = createListFragments(column);
            fragments.add(fragment);

            tabNames.add(column.dicName);
        }

        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, tabNames);
        }
        else {
            fragmentAdapter.setFragments(getChildFragmentManager(), fragments, tabNames);
        }

        folderVp.setAdapter(fragmentAdapter);

        folderTab.setupWithViewPager(folderVp);

        folderTab.setTabMode(TabLayout.MODE_FIXED);


        setPageChangeListener();
    }

    /**
     * The column also goes into the arguments, so a page the FragmentManager re-creates still has
     * it.
     */
    private ArticleFragment createListFragments(ArticleColumn column) {
        ArticleFragment articleFragment = ArticleFragment.newInstance(column);

        Bundle bundle = new Bundle();

        bundle.putString("article_type", column.dicName);
        bundle.putParcelable("article_column", column);

        articleFragment.setArguments(bundle);

        return articleFragment;
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void bindArticleColumns(List<ArticleColumn> columns) {
        // A null or empty list leaves the current tabs as they are.
        if (columns != null && columns.size() > 0) {
            settingTab(columns);
        }
    }

    @Override
    public void bindTestTime(TestTime testTime) {
        // Nothing is shown when the test time is null or its date string is empty; the name is set
        // only together with the digits.
        if (testTime != null) {
            if (!StringUtils.isEmpty(testTime.testTime)) {
                // If this returns "123", three boxes reading 1, 2 and 3 are appended in that
                // order.
                String days = DateUtils.diffDays(testTime.testTime);
                // One box per digit of the remaining days
                for (int i = 0; i < days.length(); i++) {
                    addTestTime(days.charAt(i) + "");
                }

                nameTv.setText(testTime.name);
            }
        }
    }

    /**
     * Each call appends one box of 20 by 32 dp, converted to pixels, with a 5 dp left margin.
     * Boxes from earlier calls stay where they are.
     */
    private void addTestTime(String days) {
        TextView tv = new TextView(getContext());
        tv.setText(days);
        tv.setBackgroundResource(R.drawable.bg_days);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        tv.setTextSize(24);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(20), DisplayUtil.dip2px(32));

        tv.setLayoutParams(params);

        // The margin goes on the same params object that is already attached, so it still takes
        // effect at the layout that addView triggers.
        params.setMargins(DisplayUtil.dip2px(5), 0, 0, 0);

        daysContainerLl.addView(tv);

    }

    @Override
    public void bindAds(List<Ad> ads) {
        BannerHelper.bind(banner, ads);
    }

    private void setPageChangeListener() {
        folderVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



}
