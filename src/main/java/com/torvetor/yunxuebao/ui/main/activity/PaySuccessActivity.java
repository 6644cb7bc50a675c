/*
 * Confirmation screen shown after a purchase. It reads the bought goods from the intent and shows
 * the amount paid, the product name and its image. Its buttons lead back home or straight into the
 * product's detail screen. The back key is swallowed, so the screen can only be left through one
 * of the two buttons.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.app.AppManager;
import com.torvetor.yunxuebao.base.BaseActivity;
import com.torvetor.yunxuebao.bean.Course;
import com.torvetor.yunxuebao.bean.Goods;
import com.torvetor.yunxuebao.utils.ImageLoaderUtils;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity {

	@BindView(R.id.tv_pay_price_info)
	TextView payPriceInfoTv;
	@BindView(R.id.tv_buy_info)
	TextView buyInfoTv;

	@BindView(R.id.iv_goods)
	ImageView goodsIv;

	Goods goods;


	@Override
	public int getLayoutId() {
		return R.layout.activity_pay_success;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void initView() {
		goods = getIntent().getParcelableExtra("goods");
		// The price is concatenated as is, e.g. a price of 99 gives 共支付99元.
		payPriceInfoTv.setText("共支付" + goods.getPrice() + "元");
		buyInfoTv.setText("你已购买" + goods.getProductName());

		// The image URL is the fixed host prefix followed directly by getHeadImg, with no
		// separator added.
		ImageLoaderUtils.display(this, goodsIv, "http://image.example" + goods.getHeadImg());
	}


	@OnClick(R.id.btn_back_home)
	public void backHome() {
		MainActivity.startAction(this);
	}


	@OnClick(R.id.btn_study)
	public void study() {
		// Only productId and productName are copied into the Course that is passed on.
		Course course = new Course();
		course.setProductId(goods.getProductId());
		course.setProductName(goods.getProductName());
		MyProductDetailActivity.startAction(this, course, MyProductDetailActivity.SOURCE_PAY);
		AppManager.getAppManager().finishActivity();
	}


	public static void startAction(Activity activity, Goods goods) {
		Intent intent = new Intent(activity, PaySuccessActivity.class);
		intent.putExtra("goods", goods);
		activity.startActivity(intent);
	}

	/**
	 * Consumes the back key so the screen cannot be left with it; other keys get the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
