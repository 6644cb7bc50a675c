/*
 * Gives BizCallback empty onBefore, onError, onComplete and coded onFailure, so subclasses need
 * only onSuccess and onFailure(String).
 */
package com.torvetor.yunxuebao.base.callback;

public abstract class DefCallback<T> implements BizCallback<T> {

    @Override
    public void onBefore() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(String msg, int errno) {

    }
}
