/*
 * Binds the five views of a WrongChapterAdapter.ViewHolder from an item view, and clears them
 * again on unbind. container is looked up as a plain View, while the other four must be a TextView
 * or an ImageView. If any view is missing, the constructor throws. unbind can run only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class WrongChapterAdapter$ViewHolder_ViewBinding<T extends WrongChapterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WrongChapterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // No type is requested here because the holder declares container as a plain View and only
    // attaches a click handler to it.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'nameTv'", TextView.class);
    target.sectionIv = Utils.findRequiredViewAsType(source, R.id.iv_section, "field 'sectionIv'", ImageView.class);
    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'scheduleTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'accuracyTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.nameTv = null;
    target.sectionIv = null;
    target.scheduleTv = null;
    target.accuracyTv = null;
  }
}
