/*
 * Shows the products of one column in a two-column grid and sends each tap to the right screen: a
 * free product with history opens the question review, a free one without history opens the test
 * screen, and a paid one asks the user to buy. The column comes in the intent, and the presenter
 * loads page 1 of its products for the logged-in user. bindProducts hands that page to
 * RefreshHelper. A TestEvent, received on the main thread between initView and onDestroy, updates
 * the card that was last opened for a test.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Column;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.event.TestEvent;
import com.torvetor.yunxuebao.ui.main.adapter.ProductAdapter;
import com.torvetor.yunxuebao.ui.main.contract.ProductContract;
import com.torvetor.yunxuebao.ui.main.model.ProductModel;
import com.torvetor.yunxuebao.ui.main.presenter.ProductPresenter;
import com.torvetor.yunxuebao.utils.RefreshHelper;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductActivity extends BaseActivity<ProductPresenter, ProductModel>
        implements ProductContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcv_past_exam_paper)
    XRecyclerView productRcv;
    Column currColumn;
    UserInfo loginUser;
    ProductAdapter productAdapter;
    /**
     * Pull-to-refresh and load-more are both turned off below, so this stays 1 and only the first
     * page is ever queried and bound.
     */
    int pageNo = 1;
    /**
     * Set only when a free product with no history is opened, so onEvent knows which card to mark
     * as done; -1 while none is.
     */
    int currentPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        loginUser = getLoginUser();
        initDefTitleBarLeftImage(titleBar);
        // startAction stores the column under "column"; without it this is null and the next line
        // throws.
        currColumn = getIntent().getParcelableExtra("column");
        titleBar.getTitleTv().setText(currColumn.name);
        // Registering delivers any sticky TestEvent at once, before the adapter below exists.
        // currentPosition is still -1 then, so the guard in onEvent keeps it from touching the
        // adapter.
        EventBus.getDefault().register(this);
        productAdapter = new ProductAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Product product = productAdapter.get(position);
                if (product.isFree()){
                    if (product.hasHistory()){
                        QuestionDetailActivity.startAction(ProductActivity.this, QuestionDetailActivity.SOURCE_PRODUCT, product);
                    }else {
                        // Remembered so that a later TestEvent updates this card and no other.
                        currentPosition = position;
                        TestDetailActivity.startAction(ProductActivity.this, product);
                    }
                }else {
                    // The product's chapterId becomes the source id that the course list is opened
                    // with.
                    showBuyDialog(product.chapterId);
                }
            }
        });
        productRcv.setLayoutManager(new GridLayoutManager(this, 2));
        productRcv.setItemAnimator(new DefaultItemAnimator());
        productRcv.setPullRefreshEnabled(false);
        productRcv.setLoadingMoreEnabled(false);
        productRcv.setAdapter(productAdapter);
        // The column id, the user and page 1 go to the presenter, which answers through
        // bindProducts or showErrorTip.
        mPresenter.queryProducts(currColumn.id, loginUser, pageNo);
        productRcv.refresh();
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
    public void bindProducts(List<Product> products) {
        // pageNo tells RefreshHelper which page these products belong to; here it is always 1.
        RefreshHelper.handle(productRcv, productAdapter, products, pageNo);
    }

    /**
     * Cancel only closes the dialog; the buy button opens the course list for sourceId.
     */
    public void showBuyDialog(String sourceId) {
        new AlertDialog.Builder(this)
                .setMessage("亲，您还没有购买相关课程哦")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("去购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CourseListActivity.startAction(ProductActivity.this, sourceId);
                    }
                })
                .create()
                .show();
    }

    /**
     * Being sticky, it also receives the last TestEvent posted before this activity registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TestEvent testEvent) {
        // -1 means no card was opened for a test.
        if (currentPosition >= 0) {
            Product product = productAdapter.get(currentPosition);
            if (!product.hasHistory()) {
                // Only a card not yet marked is changed; update then redraws the card at the same
                // position.
                product.historyFlag = "1";
            }
            productAdapter.update(currentPosition, product);
        }
    }

    /**
     * The column travels as a Parcelable in the bundle, read back in initView.
     */
    public static void startAction(Activity activity, Column column) {
        Intent intent = new Intent(activity, ProductActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("column", column);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
