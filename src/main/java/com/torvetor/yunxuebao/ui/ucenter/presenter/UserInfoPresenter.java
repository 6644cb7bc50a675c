/*
 * Uploads a new avatar file for the given user through the model, with a loading indicator (empty
 * text) shown for the whole call. On success the view receives the returned string. A server
 * failure shows its message, and a transport or HTTP error shows a fixed upload-failed tip.
 */
package com.torvetor.yunxuebao.ui.ucenter.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.UserInfoContract;

import java.io.File;

public class UserInfoPresenter extends UserInfoContract.Presenter {

	@Override
	public void updateAvatar(File file, UserInfo user) {
		mModel.uploadAvatar(file, user, new DefCallback<String>() {
			
			@Override
			public void onBefore() {
				mView.showLoading("");
			}
			
			@Override
			public void onComplete() {
				mView.stopLoading();
			}
			
			@Override
			public void onSuccess(String data) {
				mView.uploadAvatarSuccess(data);
			}
			
			@Override
			public void onFailure(String msg) {
				mView.showErrorTip(msg);
			}
			
			@Override
			public void onError() {
				mView.showErrorTip("上传失败");
			}
		});
	}
}
