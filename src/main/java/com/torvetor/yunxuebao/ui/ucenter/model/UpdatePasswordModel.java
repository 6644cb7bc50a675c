package com.torvetor.yunxuebao.ui.ucenter.model;

import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.ui.ucenter.contarct.UpdatePasswordContract;

public class UpdatePasswordModel implements UpdatePasswordContract.Model {
    @Override
    public void updatePassword(String userToken, String oldPassword, String newPassword, BizCallback callback) {
    }
}
