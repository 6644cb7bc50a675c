/*
 * Click callback giving the clicked view plus its group and child positions.
 */
package com.torvetor.yunxuebao.base.listener;

import android.view.View;

public interface OnChildItemClickListener {
    void onItemClick(View v, int groupPosition, int childPosition);
}
