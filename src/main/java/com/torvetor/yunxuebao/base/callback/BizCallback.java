/*
 * Callbacks for one operation's start, success result, error, failures with message or code, and
 * completion.
 */
package com.torvetor.yunxuebao.base.callback;

public interface BizCallback<T> {

    void onBefore();

    void onError();

    void onSuccess(T result);

    void onFailure(String errMsg);

    void onFailure(String msg, int errno);

    void onComplete();

}
