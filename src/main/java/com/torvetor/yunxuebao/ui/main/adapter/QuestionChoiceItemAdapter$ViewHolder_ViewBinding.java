/*
 * Binds the two option TextViews of a QuestionChoiceItemAdapter.ViewHolder from an item view, and
 * clears them again on unbind. The constructor looks up both views by id and throws if either one
 * is missing.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class QuestionChoiceItemAdapter$ViewHolder_ViewBinding<T extends QuestionChoiceItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionChoiceItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.indexTv = Utils.findRequiredViewAsType(source, R.id.tv_option_index, "field 'indexTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Nulling target right after this check makes a second unbind fail here rather than clear
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTv = null;
    target.contentTv = null;
  }
}
