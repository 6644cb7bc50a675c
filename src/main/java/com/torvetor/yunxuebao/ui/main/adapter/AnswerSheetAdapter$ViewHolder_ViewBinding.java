package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Binds the cell's number view. findRequiredViewAsType throws if the cell lacks the id or the view
 * there is not a TextView.
 */
public class AnswerSheetAdapter$ViewHolder_ViewBinding<T extends AnswerSheetAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerSheetAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.indexTv = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'indexTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indexTv = null;

    this.target = null;
  }
}
