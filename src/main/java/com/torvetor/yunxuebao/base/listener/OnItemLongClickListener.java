/*
 * Long-press callback that receives the pressed view and its list position.
 */
package com.torvetor.yunxuebao.base.listener;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View v, int position);
}
