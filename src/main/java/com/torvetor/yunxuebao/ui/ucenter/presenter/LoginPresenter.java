/*
 * Checks the login input, runs the model's login, and copies the server's member data into a
 * UserInfo that it hands to the view. The checks stop at the first failure: an empty mobile, then
 * a mobile that does not match REGEX_MOBILE, then an empty password. The model is called only when
 * all three pass. onBefore and onComplete wrap the request with the loading indicator.
 */
package com.torvetor.yunxuebao.ui.ucenter.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.LoginInfo;
import com.torvetor.yunxuebao.bean.Member;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.LoginContract;
import com.torvetor.yunxuebao.utils.RegexUtils;
import com.torvetor.yunxuebao.utils.StringUtils;

public class LoginPresenter extends LoginContract.Presenter  {

	@Override
	public void login(String userMobile, String password) {
		if (StringUtils.isEmpty(userMobile)) {
			mView.showErrorTip("请输入手机号码");
		} else if (!RegexUtils.valid(userMobile, RegexUtils.REGEX_MOBILE)) {
			mView.showErrorTip("请输入正确的手机号码");
		} else if (StringUtils.isEmpty(password)) {
			mView.showErrorTip("请输入密码");
		} else {
			mModel.login(userMobile, password, new DefCallback<LoginInfo>() {
				
				@Override
				public void onBefore() {
					mView.showLoading("登录中...");
				}
				
				@Override
				public void onComplete() {
					mView.stopLoading();
				}

				@Override
				public void onSuccess(LoginInfo loginInfo) {
					Member member = loginInfo.memberInfo;
					UserInfo userInfo = new UserInfo();
					userInfo.token = loginInfo.token;
					// id, mobile and type come from the nested sysLogin, not from the member
					// itself.
					userInfo.id = member.sysLogin.id;
					userInfo.name = member.name;
					// The member's categoryIds fills secondCategoryId.
					userInfo.secondCategoryId = member.categoryIds;
					userInfo.firstCategoryId = member.firstCategoryId;
					userInfo.categoryName = member.categoryName;
					userInfo.goldAmount = member.goldAmount;
					userInfo.headImg = member.headImg;
					userInfo.mobile = member.sysLogin.mobile;
					userInfo.practiceQuestionsCount = member.practiceQuestionsCount;
					userInfo.type = member.sysLogin.type;
					mView.loginSuccess(userInfo);
				}

				@Override
				public void onFailure(String msg) {
					mView.showErrorTip(msg);
				}

				// onError covers a transport or HTTP failure, which carries no server message, so
				// a fixed tip is shown.
				@Override
				public void onError() {
					mView.showErrorTip("登录失败");
				}
			});
		}
	}
}
