/*
 * Shows one question bank: its name, a people count, and a row of star icons whose length is its
 * difficulty. The screen is started through one of two startAction overloads, with either a
 * Product or a bare question bank id. initView fetches the detail with queryTestDetail, and the
 * presenter answers with bindTest. The begin button then hands the same product on to the question
 * screen.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.Product;
import com.torvetor.yunxuebao.bean.Test;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.main.contract.TestDetailContract;
import com.torvetor.yunxuebao.ui.main.model.TestDetailModel;
import com.torvetor.yunxuebao.ui.main.presenter.TestDetailPresenter;
import com.torvetor.yunxuebao.utils.DisplayUtil;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;
import com.torvetor.yunxuebao.widget.TitleBar;

public class TestDetailActivity extends BaseActivity<TestDetailPresenter, TestDetailModel> implements TestDetailContract.View {
	/**
	 * Read only from the "questionBankId" extra; it is used when no product extra came.
	 */
	private String questionBankId;

	@BindView(R.id.tv_question_bank_name)
	TextView nameTv;

	@BindView(R.id.ll_diff_container)
	LinearLayout diffContainerLl;

	@BindView(R.id.tv_people_count)
	TextView peopleCountTv;

	@BindView(R.id.btn_begin)
	Button beginBtn;

	@BindView(R.id.title_bar)
	TitleBar titleBar;

	private UserInfo userInfo;

	/**
	 * Either the parcelled product or one built from questionBankId; both the query and beginMake
	 * read its id.
	 */
	Product product;

	@Override
	public int getLayoutId() {
		return R.layout.activity_test_detail;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	public void initView() {
		// Tints the status bar with the primary color before the rest of the setup runs.
		SetStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));

		product = getIntent().getParcelableExtra("product");

		userInfo = getLoginUser();

		questionBankId = getIntent().getStringExtra("questionBankId");
		// Opened with a question bank id alone, the screen stands for the product of that id.
		if (product == null) {
			product = new Product();
			product.id = questionBankId;
		}

		initDefTitleBarLeftImage(titleBar);

		// Reads product.id and the login token, so this screen needs a product or a question bank
		// id, and a logged-in user, when it opens.
		mPresenter.queryTestDetail(product.id, userInfo.token);
	}

	@OnClick(R.id.btn_begin)
	public void beginMake() {
		// Starts the question screen with SOURCE_PRODUCT and the same product.
		QuestionDetailActivity.startAction(this, QuestionDetailActivity.SOURCE_PRODUCT, product);
	}

	public void showLoading(String title) {
		startProgressDialog();
	}

	public void stopLoading() {
		stopProgressDialog();
	}

	public void showErrorTip(String msg) {
		showShortToast(msg);
	}

	/**
	 * The presenter calls this with the fetched detail.
	 */
	public void bindTest(Test test) {
		nameTv.setText(test.name);
		// The "" + turns peopleNumber into text before it is handed to setText.
		peopleCountTv.setText("" + test.peopleNumber);

		int difficulty = test.difficuty;

		// Adds one star per difficulty level: difficuty 3 adds three icons, and 0 or less adds
		// none. The icons go after whatever the container already holds.
		for (int i = 0;i < difficulty;i ++) {
			ImageView imageView = new ImageView(this);
			ImageLoaderUtils.display(this, imageView, R.mipmap.ic_start);

			// Each star is 12dp square with a 3dp left margin, so three stars take 45dp.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DisplayUtil.dip2px(12), DisplayUtil.dip2px(12));
			layoutParams.setMargins(DisplayUtil.dip2px(3), 0, 0, 0);
			imageView.setLayoutParams(layoutParams);

			diffContainerLl.addView(imageView);
		}
	}

	/**
	 * Sends only the id; initView then builds a Product from it.
	 */
	public static void startAction(Activity activity, String questionBankId) {
		Intent intent = new Intent(activity, TestDetailActivity.class);
		intent.putExtra("questionBankId", questionBankId);
		activity.startActivity(intent);
	}

	/**
	 * Sends the whole product as a parcelable extra under "product".
	 */
	public static void startAction(Activity activity, Product product) {
		Intent intent = new Intent(activity, TestDetailActivity.class);
		intent.putExtra("product", product);
		activity.startActivity(intent);
	}
}
