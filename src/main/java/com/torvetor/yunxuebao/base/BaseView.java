/*
 * Contract for screens that show a loading state and error tips.
 */
package com.torvetor.yunxuebao.base;

public interface BaseView {

    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);

}
