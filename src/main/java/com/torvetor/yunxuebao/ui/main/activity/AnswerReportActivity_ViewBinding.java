/*
 * Binds AnswerReportActivity's annotated view fields and click handlers to views found under a
 * source view. The constructor looks up each required view by id and fills the five fields. It
 * then attaches debouncing listeners to the two parse buttons, which call showAllParse and
 * showErrorParse. unbind undoes all of it, and the instance can be unbound once.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class AnswerReportActivity_ViewBinding<T extends AnswerReportActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the listener from this button.
   */
  private View btnAllParseView;

  private View btnErrorParseView;

  @UiThread
  public AnswerReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.answerRcv = Utils.findRequiredViewAsType(source, R.id.rcv_answer, "field 'answerRcv'", RecyclerView.class);
    target.rightRateTv = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'rightRateTv'", TextView.class);
    target.rightCountTv = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'rightCountTv'", TextView.class);
    target.errorCountTv = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'errorCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_parse, "method 'showAllParse'");
    btnAllParseView = view;
    // A debouncing listener ignores a click that follows right after another, so a double tap
    // opens the parse screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllParse();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error_parse, "method 'showErrorParse'");
    btnErrorParseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showErrorParse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.answerRcv = null;
    target.rightRateTv = null;
    target.rightCountTv = null;
    target.errorCountTv = null;

    // The listeners are detached before the view references are dropped, so the buttons no longer
    // call into the activity.
    btnAllParseView.setOnClickListener(null);
    btnAllParseView = null;
    btnErrorParseView.setOnClickListener(null);
    btnErrorParseView = null;

    this.target = null;
  }
}
