/*
 * Shows one product's detail: its name, preview image, buyer count, price or free status, and tabs
 * for its introduction, question bank and play list. initView reads the course and its source from
 * the launch intent and asks the presenter for the detail. bindProductDetail stores the result,
 * builds the tabs and sets up the buttons. The study button works from the stored detail, and the
 * buy button hands the course on to payment.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.BaseFragmentAdapter;
import com.torvetor.yunxuebao.bean.BroadcastManager;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.ProductDetail;
import com.torvetor.yunxuebao.bean.QuestionManager;
import com.torvetor.yunxuebao.ui.course.fragment.CourseIntroFragment;
import com.torvetor.yunxuebao.ui.course.fragment.CoursePlayListFragment;
import com.torvetor.yunxuebao.ui.course.fragment.CourseQuestionFragment;
import com.torvetor.yunxuebao.ui.main.contract.MyProductDetailContract;
import com.torvetor.yunxuebao.ui.main.model.MyProductDetailModel;
import com.torvetor.yunxuebao.ui.main.presenter.MyProductDetailPresenter;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyProductDetailActivity extends BaseActivity<MyProductDetailPresenter, MyProductDetailModel> implements MyProductDetailContract.View {
    /**
     * Values for the "source" extra; only SOURCE_PAY changes behaviour here, by making the back
     * arrow open MainActivity.
     */
    public static final int SOURCE_HOT_COURSE = 1; //从热销课程
    public static final int SOURCE_MY_PRODUCT = 2; //从我的购买
    public static final int SOURCE_PAY = 3;  //从支付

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
    @BindView(R.id.btn_study)
    Button studyBtn;
    @BindView(R.id.btn_buy)
    Button buyBtn;

    private Course course; //课程
    private Integer source; //课程来源
    private ProductDetail productDetail;
    private BaseFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_product_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        course = getIntent().getParcelableExtra("course");
        // A missing "source" extra gives -1, which matches no SOURCE_ constant and keeps the
        // default back behaviour.
        source = getIntent().getIntExtra("source", -1);//数据来源

        if (source == SOURCE_PAY) {
            titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.startAction(MyProductDetailActivity.this);
                }
            });
        } else {
            initDefTitleBarLeftImage(titleBar);
        }
        // The course extra is required, since its name and product id are read right away.
        titleBar.getTitleTv().setText(course.getProductName());
        nameTv.setText(course.getProductName());
        // The detail arrives later through bindProductDetail, or a failure through showErrorTip.
        mPresenter.queryMyProductDetail(course.getProductId(), getLoginUser());//调用方法获取信息
    }

    /**
     * Builds tab names and fragments in the same order, so both lists must keep the same length
     * because the adapter pairs them by index. The introduction always comes first, followed by
     * the question bank and the play list only when their lists are non-empty. With no questions
     * and two broadcasts, the tabs are introduction and play list.
     */
    private void bindTab(ProductDetail productDetail) {
        //初始化课程tab
        List<String> tabNames = new ArrayList<>();
        tabNames.add("简介");
        // Copying into a new ArrayList needs a non-null list from the detail; the same holds for
        // the broadcast list below.
        ArrayList<QuestionManager> questionList = new ArrayList<>(productDetail.getQuestionManagerList());
        if (questionList.size() > 0) {
            tabNames.add("题库");
        }
        ArrayList<BroadcastManager> broadcastList = new ArrayList<>(productDetail.getBroadcastManagerList());
        if (broadcastList.size() > 0) {
            tabNames.add("播单");
            // A non-empty play list hides the study button, so the button shows only for products
            // with no broadcasts.
            studyBtn.setVisibility(View.GONE);
        }

        List<Fragment> fragments = new ArrayList<>(3);

        fragments.add(CourseIntroFragment.newInstance(productDetail.getContent()));
        if (!questionList.isEmpty()) {
            fragments.add(CourseQuestionFragment.newInstance(course, questionList));
        }
        if (!broadcastList.isEmpty()) {
            fragments.add(CoursePlayListFragment.newInstance(course, broadcastList));
        }

        // The adapter is created on the first result and refilled on later ones, so a repeated
        // detail result replaces the tabs.
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, tabNames);
        } else {
            fragmentAdapter.setFragments(getSupportFragmentManager(), fragments, tabNames);
        }

        courseVp.setAdapter(fragmentAdapter);
        navTab.setupWithViewPager(courseVp);
        // Fixed mode gives each tab an equal share of the bar width instead of letting the tabs
        // scroll.
        navTab.setTabMode(TabLayout.MODE_FIXED);

    }

    @OnClick(R.id.btn_study)
    public void study() {
        // productDetail is set only in bindProductDetail, so until the detail request has
        // succeeded the tap does nothing.
        if (productDetail == null) {
            return;
        }
        ArrayList<BroadcastManager> broadcastList = new ArrayList<>(productDetail.getBroadcastManagerList());
        // Hands a copy of the detail's play list and the course to the video screen.
        MyProductVideoActivity.startAction(this, broadcastList, null, course);
    }

    @OnClick(R.id.btn_buy)
    public void buy() {
        // Payment is built from the course passed in, not from the loaded detail, so buying works
        // before the detail request finishes.
        OrderPayActivity.startAction(this, course.toGoods());
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void bindProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
        bindTab(productDetail);
        // The image address is a fixed host with the detail's head image path appended.
        ImageLoaderUtils.display(this, previewIv, "http://image.app.example" + productDetail.getHeadImg());
        buyCountTv.setText("已购买人数：" + productDetail.getBuyNumber());
        // Free products lose the buy button and show an opened status, while paid ones keep both
        // buttons and show the price in the error colour.
        if (productDetail.isFree()) {
            buyBtn.setVisibility(View.GONE);
            studyBtn.setText("立即学习");
            statusTv.setText("已开课");
        } else {
            // getPrice must be non-null for paid products, since toString is called on it.
            statusTv.setText("￥" + productDetail.getPrice().toString());
            statusTv.setTextColor(ContextCompat.getColor(this, R.color.colorError));
        }
    }

    public static void startAction(Activity activity, Course course, int source) {//传递参数数据
        Intent intent = new Intent(activity, MyProductDetailActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("source", source);
        activity.startActivity(intent);
    }
}
