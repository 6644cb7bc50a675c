package com.torvetor.yunxuebao.base;

/**
 * MVP 的 Presenter 基类，持有 View 和 Model
 */
public abstract class BasePresenter<T, E> {

    public T mView;
    public E mModel;

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }
}
