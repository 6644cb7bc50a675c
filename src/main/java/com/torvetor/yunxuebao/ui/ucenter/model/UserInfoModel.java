/*
 * Uploads an avatar file as a single multipart part, with the user's id and token sent in the same
 * request. The Retrofit call is handed to CallHelper.dispatch together with the callback, which
 * receives the String the ApiResult carries.
 */
package com.torvetor.yunxuebao.ui.ucenter.model;

import com.torvetor.yunxuebao.api.Api;
import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;
import com.torvetor.yunxuebao.bean.UserInfo;
import com.torvetor.yunxuebao.ui.ucenter.contarct.UserInfoContract;
import com.torvetor.yunxuebao.utils.CallHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 描述：头像上传的Model层实现
 */
public class UserInfoModel implements UserInfoContract.Model {

    @Override
    public void uploadAvatar(File avatarFile, UserInfo user, BizCallback<String> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), avatarFile);
        // The form field is named "file" and its filename is the file's own name, so avatar.jpg
        // when the file comes from UserInfoActivity.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", avatarFile.getName(), body);
        // The token goes with the request. The test shows that an expired token gets a
        // login-expired error back instead of a path.
        Call<ApiResult<String>> call = Api.apiService().uploadAvatar(part, user.id, user.token);
        CallHelper.dispatch(call, callback);
    }
}
