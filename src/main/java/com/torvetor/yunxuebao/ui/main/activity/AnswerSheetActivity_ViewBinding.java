/*
 * Puts views from the inflated layout into the activity's fields and attaches the submit button's
 * click handler; unbind undoes both. Every lookup is required, so the layout must already be set
 * when the constructor runs, or it throws. The binding keeps the button view from construction
 * until unbind so that it can detach the listener.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

/**
 * Binds the answer sheet's views. Both methods annotated with btn_submit run from one listener, in
 * declaration order: submit, then gotoAnswerReport.
 */
public class AnswerSheetActivity_ViewBinding<T extends AnswerSheetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener on this view after target's own field has been
   * nulled.
   */
  private View submitBtnView;

  @UiThread
  public AnswerSheetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.sheetRcv = Utils.findRequiredViewAsType(source, R.id.rcv_answer_sheet, "field 'sheetRcv'", RecyclerView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // listener; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn', method 'submit', and method 'gotoAnswerReport'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // Ignores repeated clicks in quick succession, so one tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
        target.gotoAnswerReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.sheetRcv = null;
    target.submitBtn = null;

    // The anonymous listener holds the final target, so detaching it stops the button from keeping
    // the activity reachable.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
