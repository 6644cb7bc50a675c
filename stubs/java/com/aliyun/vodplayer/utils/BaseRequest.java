/*
 * Stand-in for com.aliyun.vodplayer.utils.BaseRequest (the Aliyun VOD player SDK, which no
 * registry serves): the base of the player's service requests. A subclass does its work in
 * runInBackground and reports through sendSuccessResult / sendFailResult, which hand the result
 * to the listener on the main thread.
 */
package com.aliyun.vodplayer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseRequest {
    private final OnRequestListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseRequest(Context context, OnRequestListener listener) {
        this.listener = listener;
    }

    /**
     * The request itself, run off the main thread.
     */
    public abstract void runInBackground();

    public void sendSuccessResult(final Object data, final String requestId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(data, requestId);
            }
        });
    }

    public void sendFailResult(final int code, final String msg, final String requestId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(code, msg, requestId);
            }
        });
    }

    public interface OnRequestListener {

        void onSuccess(Object data, String requestId);

        void onFail(int code, String msg, String requestId);
    }
}
