/*
 * Shows the top-level exam categories in a two-column grid. The one saved as the user's
 * first-level choice is marked, and a tapped category is passed to ChildCategoryActivity for the
 * next level. initPresenter wires the presenter to this view, then initView builds the adapter and
 * asks for the top categories, which come back through loadTopCategories. The title-bar back
 * button only closes the screen once loginUser holds a non-empty categoryId. loginUser is reread
 * in onResume, so a choice saved on a later screen is seen on return.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.ui.main.adapter.CategoryAdapter;
import com.torvetor.yunxuebao.ui.main.contract.CategoryContract;
import com.torvetor.yunxuebao.ui.main.model.CategoryModel;
import com.torvetor.yunxuebao.ui.main.presenter.CategoryPresenter;
import com.torvetor.yunxuebao.utils.StringUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.List;

public class CategoryActivity extends BaseActivity<CategoryPresenter, CategoryModel> implements CategoryContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcv_category)
    RecyclerView categoryRcv;
    CategoryAdapter categoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving is blocked until a final category exists; otherwise a toast asks the
                // user to choose an exam subject and the screen stays open.
                if (StringUtils.isEmpty(loginUser.categoryId)){
                    showShortToast("请选择考试科目");
                }else{
                    AppManager.getAppManager().finishActivity();
                }
            }
        });

        categoryAdapter = new CategoryAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped item is marked checked before the next level opens, so the grid
                // already shows the choice when the user comes back.
                categoryAdapter.setChecked(position);
                ChildCategoryActivity.startAction(CategoryActivity.this, categoryAdapter.get(position));
            }
        });

        categoryRcv.setLayoutManager(new GridLayoutManager(this, 2));
        categoryRcv.setItemAnimator(new DefaultItemAnimator());
        categoryRcv.setAdapter(categoryAdapter);

        mPresenter.loadTopCategories();
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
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
    public void loadTopCategories(List<Category> list) {
        // 本地已选科目id
        String firstCategoryId = loginUser.firstCategoryId;

        // Only an item whose id equals the saved firstCategoryId gets checked. When no id was
        // saved, this method sets no flag and the list is bound as received.
        if (StringUtils.isNotEmpty(firstCategoryId)) {
            for (Category category : list) {
                if (category.id.equals(firstCategoryId)) {
                    category.checked = true;
                }
            }
        }

        categoryAdapter.setData(list);
    }

    @Override
    public void loadError(String msg) {
        showShortToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cached user is refreshed on every return, so the back-button check sees a categoryId
        // written by ChildCategoryActivity.
        loginUser = getLoginUser();
    }

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, CategoryActivity.class);
        activity.startActivity(intent);
    }

}
