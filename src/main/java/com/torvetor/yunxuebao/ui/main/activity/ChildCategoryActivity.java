/*
 * Second step of choosing a category. Given a top category from the intent, it shows that
 * category's children in a left list and the selected child's own children in a right list.
 * queryChildren returns data through bindLeft, which picks the left item to highlight and fills
 * the right list. Tapping a left item swaps the right list. Tapping a right item saves the first,
 * second and final ids, with name and type, into loginUser, persists it, opens MainActivity and
 * finishes. The back button reopens CategoryActivity if that is not the previous activity on the
 * AppManager stack, then finishes.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.base.listener.OnItemClickListener;
import com.torvetor.yunxuebao.bean.Category;
import com.torvetor.yunxuebao.bean.SelectedCategory;
import com.torvetor.yunxuebao.ui.main.adapter.LeftCategoryAdapter;
import com.torvetor.yunxuebao.ui.main.adapter.RightCategoryAdapter;
import com.torvetor.yunxuebao.ui.main.contract.ChildCategoryContract;
import com.torvetor.yunxuebao.ui.main.model.ChildCategoryModel;
import com.torvetor.yunxuebao.ui.main.presenter.ChildCategoryPresenter;
import com.torvetor.yunxuebao.utils.LoginUserUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChildCategoryActivity extends BaseActivity<ChildCategoryPresenter, ChildCategoryModel> implements ChildCategoryContract.View {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcv_category_left)
    RecyclerView leftCategoryRcv;
    @BindView(R.id.rcv_category_right)
    RecyclerView rightCategoryRcv;
    LeftCategoryAdapter leftCategoryAdapter;
    RightCategoryAdapter rightCategoryAdapter;
    Category currCategory;
    /**
     * The three levels of the choice: firstCategoryId from the intent, secondCategoryId from the
     * left list, categoryId from the right list. All three are written to loginUser together in
     * setLocalCategoryIds.
     */
    String firstCategoryId;
    String secondCategoryId;
    String categoryId;
    String localCategoryName = null;
    String categoryType;

    /**
     * The selection saved earlier, read before anything changes. bindLeft uses it to reselect the
     * previously chosen second-level item.
     */
    SelectedCategory formerSelectedCategory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_category;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        currCategory = getIntent().getParcelableExtra("currCategory");
        // loginUser is dereferenced here, so it must already be set when initView runs.
        formerSelectedCategory = loginUser.getSelectedCategory();

        // Without a category nothing is wired: the back handler, both adapters and the query are
        // all skipped.
        if (currCategory == null) {
            return;
        }

        firstCategoryId = currCategory.id;

        titleBar.getLeftBackImageTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity preActivity = AppManager.getAppManager().preActivity();

                // Reopens the grid when this screen was reached from anywhere else, so closing it
                // still lands on CategoryActivity.
                if (!(preActivity instanceof CategoryActivity)) {
                    CategoryActivity.startAction(ChildCategoryActivity.this);
                }

                AppManager.getAppManager().finishActivity();
            }
        });

        leftCategoryAdapter = new LeftCategoryAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The second-level id is recorded before the right list is swapped, so a later
                // right-side tap saves a matching pair.
                secondCategoryId = leftCategoryAdapter.get(position).id;

                bindRight(leftCategoryAdapter.get(position).categoryList);

                leftCategoryAdapter.resetSelected(leftCategoryAdapter.get(position));
            }
        });

        rightCategoryAdapter = new RightCategoryAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                categoryId = rightCategoryAdapter.get(position).id;
                localCategoryName = rightCategoryAdapter.get(position).name;
                categoryType = rightCategoryAdapter.get(position).type;

                // The choice is persisted before navigating away, so the stored user already holds
                // all five fields when this screen finishes.
                setLocalCategoryIds();

                MainActivity.startAction(ChildCategoryActivity.this, true);

                AppManager.getAppManager().finishActivity();
            }
        });

        leftCategoryRcv.setLayoutManager(new LinearLayoutManager(this));
        leftCategoryRcv.setItemAnimator(new DefaultItemAnimator());
        leftCategoryRcv.setAdapter(leftCategoryAdapter);

        rightCategoryRcv.setLayoutManager(new LinearLayoutManager(this));
        rightCategoryRcv.setItemAnimator(new DefaultItemAnimator());
        rightCategoryRcv.setAdapter(rightCategoryAdapter);

        if (currCategory != null) {
            mPresenter.queryChildren(currCategory.id);
        }
    }

    /**
     * If no left item was tapped, secondCategoryId is still the one bindLeft picked, so this
     * method always saves the pair on screen.
     */
    private void setLocalCategoryIds() {
        loginUser.firstCategoryId = firstCategoryId;
        loginUser.secondCategoryId = secondCategoryId;
        loginUser.categoryId = categoryId;
        loginUser.categoryName = localCategoryName;
        loginUser.categoryType = categoryType;

        LoginUserUtils.setLoginUser(this, loginUser);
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
    public void bindLeft(List<Category> list) {
        List<Category> categoryList = new ArrayList<>();

        // For example, if the saved second id equals item 2's id, item 2 is checked, its children
        // fill the right list and the loop stops. If nothing matches or nothing was saved, item 0
        // is checked instead and its children are used.
        boolean isCheck = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Category category = list.get(i);

                if (formerSelectedCategory != null) {
                    if (category.id.equals(formerSelectedCategory.getSecondCategoryId())) {
                        category.checked = true;
                        isCheck = true;
                        secondCategoryId = category.id;

                        // 右侧数据传递
                        if (category.categoryList != null) {
                            categoryList.addAll(category.categoryList);
                        }

                        break;
                    }
                }
            }

            leftCategoryAdapter.setData(list);

            if (!isCheck) {
                // 右侧数据传递
                List<Category> firstList = list.get(0).categoryList;
                list.get(0).checked = true;
                secondCategoryId = list.get(0).id;
                if (firstList != null) {
                    categoryList.addAll(firstList);
                }
            }

            leftCategoryAdapter.setData(list);
        }

        // For a null or empty list, the right side is bound with an empty list and the left
        // adapter is not touched.
        bindRight(categoryList);
    }

    @Override
    public void bindRight(List<Category> list) {
        // Left-item taps also call this directly with a child's categoryList, which may be null.
        rightCategoryAdapter.setData(list);
    }

    public static void startAction(Activity activity, Category category) {
        Intent intent = new Intent(activity, ChildCategoryActivity.class);
        Bundle bundle = new Bundle();
        // The key "currCategory" must match the one read in initView.
        bundle.putParcelable("currCategory", category);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
