/*
 * Passes a logged-in user's token, old password and new password to the model and reports the
 * result. Success only signals the view and does not use any returned data. A server failure
 * message goes to the error tip.
 */
package com.torvetor.yunxuebao.ui.ucenter.presenter;

import com.torvetor.yunxuebao.base.callback.DefCallback;
import com.torvetor.yunxuebao.ui.ucenter.contarct.UpdatePasswordContract;

public class UpdatePasswordPresenter extends UpdatePasswordContract.Presenter {

	@Override
	public void updatePassword(String token, String oldPassword, String password) {
		mModel.updatePassword(token, oldPassword, password, new DefCallback() {
			
			@Override
			public void onSuccess(Object data) {
				mView.updatePasswordSuccess();
			}
			
			@Override
			public void onFailure(String msg) {
				mView.showErrorTip(msg);
			}
		});
	}
}
