/*
 * Sends registration and SMS captcha requests to the model and reports each outcome on the view,
 * with a loading indicator around each call. A successful registration hands the whole LoginInfo
 * to the view. Captcha failures go to sendSmsCaptchaError instead of the general error tip. No
 * input is checked here before the model is called.
 */
package com.torvetor.yunxuebao.ui.ucenter.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.RegisterContract;

public class RegisterPresenter extends RegisterContract.Presenter  {

	@Override
	public void register(String userMobile, String password, String captcha) {
		mModel.register(userMobile, password, captcha, new DefCallback<LoginInfo>() {
			
			@Override
			public void onSuccess(LoginInfo data) {
				mView.registerSuccess(data);
			}
			
			@Override
			public void onBefore() {
				mView.showLoading("注册中...");
			}
			
			@Override
			public void onComplete() {
				mView.stopLoading();
			}
			
			@Override
			public void onFailure(String msg) {
				mView.showErrorTip(msg);
			}
		});
	}

	@Override
	public void sendSmsCaptcha(String userMobile) {
		// The raw DefCallback makes onSuccess receive an Object; the data is not used.
		mModel.sendSmsCaptcha(userMobile, new DefCallback() {

			@Override
			public void onSuccess(Object data) {
				mView.sendSmsCaptchaSuccess();
			}
			
			@Override
			public void onBefore() {
				mView.showLoading("发送短信验证码中...");
			}
			
			@Override
			public void onComplete() {
				mView.stopLoading();
			}
			
			@Override
			public void onFailure(String msg) {
				mView.sendSmsCaptchaError(msg);
			}
		});
	}
}
