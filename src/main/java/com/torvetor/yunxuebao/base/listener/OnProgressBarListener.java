/*
 * Reports a new progress value together with the position it belongs to.
 */
package com.torvetor.yunxuebao.base.listener;

public interface OnProgressBarListener {

    void onProgressChange(int position,int progress);

}
