/*
 * Callback that receives the clicked view and its position in the list.
 */
package com.torvetor.yunxuebao.base.listener;

import android.view.View;

/**
 * Item点击事件监听器
 */
public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
