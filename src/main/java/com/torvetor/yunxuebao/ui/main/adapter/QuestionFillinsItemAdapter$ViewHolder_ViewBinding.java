/*
 * Wires a row holder to its row view: the constructor finds the number label and the answer box
 * and stores them on the holder, and unbind nulls both fields and then its own holder reference.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Binds the blank row's number and input. findRequiredViewAsType throws if the row lacks either id
 * or the view there has another type.
 */
public class QuestionFillinsItemAdapter$ViewHolder_ViewBinding<T extends QuestionFillinsItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, and both holder fields are set before the constructor returns.
   */
  @UiThread
  public QuestionFillinsItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.indexTv = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'indexTv'", TextView.class);
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'answerEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indexTv = null;
    target.answerEt = null;

    // Clearing the reference means a second unbind fails the check above and throws.
    this.target = null;
  }
}
