/*
 * Connects Retrofit calls that return ApiResult to the app's BizCallback. Both methods fire
 * onBefore, enqueue the call, and on every outcome call onComplete before the result callback, so
 * a loading indicator stops before any success, failure or error is shown. An HTTP success
 * carrying a successful ApiResult goes to onSuccess with its object. An unsuccessful ApiResult
 * goes to onFailure with the server message. A non-2xx reply or a transport exception goes to
 * onError. dispatchOfCode differs only in also passing the result code to onFailure.
 */
package com.torvetor.yunxuebao.utils;

import com.torvetor.yunxuebao.base.callback.BizCallback;
import com.torvetor.yunxuebao.bean.ApiResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallHelper {
    // 私有化，防止被实例化
    private CallHelper() {
    }

    public static <T> void dispatch(Call<ApiResult<T>> call, final BizCallback<T> callback) {
        // With a null call the method returns without invoking any callback, not even onBefore.
        if (call != null) {
            callback.onBefore();
            // enqueue runs the request asynchronously; on Android, Retrofit delivers these
            // callbacks on the main thread by default.
            call.enqueue(new Callback<ApiResult<T>>() {

                @Override
                public void onResponse(Call<ApiResult<T>> call, Response<ApiResult<T>> response) {
                    callback.onComplete();
                    if (callback != null) {
                        // This checks the HTTP status (200–299); the ApiResult's own flag is
                        // checked next, so a 200 reply can still be a business failure.
                        if (response.isSuccessful()) {
                            ApiResult<T> result = response.body();
                            if (result.isSuccessful()) {
                                callback.onSuccess(result.object);
                            } else {
                                callback.onFailure(result.message);
                            }
                        } else {
                            callback.onError();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult<T>> call, Throwable t) {
                    // The throwable is logged here because onError receives no details of the
                    // cause.
                    LogUtils.loge(t, "------ > ", t);
                    callback.onComplete();
                    callback.onError();
                }
            });
        }
    }

    /**
     * 失败时同时回传错误码
     */
    public static <T> void dispatchOfCode(Call<ApiResult<T>> call, final BizCallback<T> callback) {
        if (call != null) {
            callback.onBefore();
            call.enqueue(new Callback<ApiResult<T>>() {

                @Override
                public void onResponse(Call<ApiResult<T>> call, Response<ApiResult<T>> response) {
                    callback.onComplete();
                    if (callback != null) {
                        if (response.isSuccessful()) {
                            ApiResult<T> result = response.body();
                            if (result.isSuccessful()) {
                                callback.onSuccess(result.object);
                            } else {
                                // The two-argument onFailure lets callers branch on the server's
                                // result code, not just its message.
                                callback.onFailure(result.message, result.code);
                            }
                        } else {
                            callback.onError();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ApiResult<T>> call, Throwable t) {
                    LogUtils.loge(t, "------ > ", t);
                    callback.onComplete();
                    callback.onError();
                }
            });
        }
    }
}
