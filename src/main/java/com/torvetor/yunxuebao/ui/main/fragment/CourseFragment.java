/*
 * Shows a banner of ads above a paged list of courses, both loaded through CoursePresenter with
 * CourseModel. initView wires the list, then starts the first page and the ad query. The presenter
 * answers through bindCourses, bindAds, showErrorTip and the loading calls. pageNo is shared
 * state: refresh sets it to 1, load-more raises it before asking, and RefreshHelper reads it to
 * decide how results and errors are applied to the list.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseFragment;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Ad;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.ui.main.activity.MyProductDetailActivity;
import com.torvetor.yunxuebao.ui.main.activity.OrderPayActivity;
import com.torvetor.yunxuebao.ui.main.adapter.CourseAdapter;
import com.torvetor.yunxuebao.ui.main.contract.CourseContract;
import com.torvetor.yunxuebao.ui.main.model.CourseModel;
import com.torvetor.yunxuebao.ui.main.presenter.CoursePresenter;
import com.torvetor.yunxuebao.utils.BannerHelper;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.youth.banner.Banner;

import java.util.List;

public class CourseFragment extends BaseFragment<CoursePresenter, CourseModel> implements CourseContract.View {

    @BindView(R.id.rcv_course)
    XRecyclerView courseRcv;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Page number of the latest request. It starts at 1, so the first load and a refresh ask for
     * the same page.
     */
    int pageNo = 1;
    CourseAdapter courseAdapter;

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_course;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model, so that query results arrive at the bind
        // methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // loginUser is read once here and sent with every course query, including refresh and
        // load-more.
        loginUser = getLoginUser();
        // 课程
        courseRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        courseAdapter = new CourseAdapter(getContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Course course = courseAdapter.get(position);
                switch (view.getId()) {
                    case R.id.container: // 跳转课程详情
                        MyProductDetailActivity.startAction(getActivity(), course, MyProductDetailActivity.SOURCE_HOT_COURSE);
                        break;
                    case R.id.btn_buy: // 支付
                        // A free course needs no payment, so the buy button opens the same detail
                        // page as the row. A paid course goes to payment with the course converted
                        // to goods.
                        if (course.isFree()) {
                            MyProductDetailActivity.startAction(getActivity(), course, MyProductDetailActivity.SOURCE_HOT_COURSE);
                        } else {
                            OrderPayActivity.startAction(getActivity(), course.toGoods());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        courseRcv.setAdapter(courseAdapter);
        courseRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1; // 重置页码
                mPresenter.queryCourses(pageNo, loginUser);
            }

            @Override
            public void onLoadMore() {
                // Pre-increment: from page 1 the first load-more asks for page 2, and pageNo
                // already holds 2 when bindCourses runs.
                mPresenter.queryCourses(++pageNo, loginUser);
            }
        });
        mPresenter.queryCourses(pageNo, loginUser);

        // 广告
        BannerHelper.init(banner);
        mPresenter.queryAds();
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored and a plain progress dialog is shown.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // A further page that failed is asked for again on the next load-more.
        pageNo = RefreshHelper.handleError(courseRcv, pageNo);
    }

    @Override
    public void bindCourses(List<Course> data) {
        // 处理下拉刷新（第一页时）或上拉加载（下一页时）：须放在数据加载完成后处理
        RefreshHelper.handle(courseRcv, courseAdapter, data, pageNo);
    }

    @Override
    public void bindAds(List<Ad> data) {
        BannerHelper.bind(banner, data);
    }

}
