/*
 * Looks up the activity's list and player views by ID in a root view and assigns them to its
 * fields, then clears them again in unbind; findRequiredViewAsType throws if a view is missing or
 * of another type.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.MExpandableListView;

public class MyProductVideoActivity_ViewBinding<T extends MyProductVideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyProductVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.playElv = Utils.findRequiredViewAsType(source, R.id.elv_play, "field 'playElv'", MExpandableListView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", AliyunVodPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: nulling it at the end makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playElv = null;
    target.playerView = null;

    this.target = null;
  }
}
