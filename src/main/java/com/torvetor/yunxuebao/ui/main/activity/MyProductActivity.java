/*
 * Shows the logged-in user's purchased products as a paged pull-to-refresh list and opens a
 * product's detail when a row is tapped. initView sets up the list and requests page 1. The
 * presenter then answers with bindUserOrders for rows or showErrorTip on failure. pageNo is the
 * only paging state: refresh resets it to 1, load-more raises it before the request, and the error
 * path may set it back.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.adapter.MyProductAdapter;
import com.torvetor.yunxuebao.ui.main.contract.MyProductContract;
import com.torvetor.yunxuebao.ui.main.model.MyProductModel;
import com.torvetor.yunxuebao.ui.main.presenter.MyProductPresenter;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

public class MyProductActivity extends BaseActivity<MyProductPresenter, MyProductModel> implements MyProductContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcv_course)
    XRecyclerView courseRcv;
    /**
     * Read once in initView and sent with every product query.
     */
    UserInfo loginUser;
    /**
     * Page number of the most recent request, starting from 1.
     */
    int pageNo = 1;
    MyProductAdapter myProductAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_product;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        loginUser = getLoginUser();
        initDefTitleBarLeftImage(titleBar);
        courseRcv.setLayoutManager(new LinearLayoutManager(this));
        myProductAdapter = new MyProductAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail as a purchased product, so its back arrow keeps the default
                // behaviour instead of going to MainActivity.
                MyProductDetailActivity.startAction(MyProductActivity.this, myProductAdapter.get(position), MyProductDetailActivity.SOURCE_MY_PRODUCT);
            }
        });
        courseRcv.setAdapter(myProductAdapter);
        courseRcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                mPresenter.queryMyProducts(pageNo, loginUser);
            }

            @Override
            public void onLoadMore() {
                // The number is raised before the call, so once pages 1 and 2 have loaded this
                // asks for page 3.
                mPresenter.queryMyProducts(++pageNo, loginUser);
            }
        });
        // Initial request for page 1, made once when the screen is set up.
        mPresenter.queryMyProducts(pageNo, loginUser);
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
        // A further page that failed is asked for again on the next load-more.
        pageNo = RefreshHelper.handleError(courseRcv, pageNo);
    }

    @Override
    public void bindUserOrders(List<Course> orders) {
        // pageNo still holds the page this result was requested for, and a refresh has reset it to
        // 1 beforehand.
        RefreshHelper.handle(courseRcv, myProductAdapter, orders, pageNo);
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MyProductActivity.class);
        activity.startActivity(intent);
    }
}
