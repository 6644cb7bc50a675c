/*
 * Binds TrueOrFalseQuestionFragment's view fields by id under a given root and wires three click
 * targets: the parse button to clickParse, and the true and false rows to clickTrue and
 * clickFalse. unbind reverses this once; a second call throws because target is already null.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class TrueOrFalseQuestionFragment_ViewBinding<T extends TrueOrFalseQuestionFragment> implements Unbinder {
  protected T target;

  private View parseBtnView;

  /**
   * The two rows have no field on the fragment, so these references are the only way unbind can
   * reach them.
   */
  private View trueContainerView;

  private View falseContainerView;

  @UiThread
  public TrueOrFalseQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.trueIv = Utils.findRequiredViewAsType(source, R.id.iv_true, "field 'trueIv'", ImageView.class);
    target.falseIv = Utils.findRequiredViewAsType(source, R.id.iv_false, "field 'falseIv'", ImageView.class);
    target.parseTv = Utils.findRequiredViewAsType(source, R.id.tv_parse, "field 'parseTv'", TextView.class);
    target.rightAnswerTv = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'rightAnswerTv'", TextView.class);
    target.parseLl = Utils.findRequiredViewAsType(source, R.id.ll_parse, "field 'parseLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_parse, "field 'parseBtn' and method 'clickParse'");
    target.parseBtn = Utils.castView(view, R.id.btn_parse, "field 'parseBtn'", Button.class);
    parseBtnView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls clickParse only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParse();
      }
    });
    // A missing row fails here, with a message naming its handler method instead of a field.
    view = Utils.findRequiredView(source, R.id.ll_true_container, "method 'clickTrue'");
    trueContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTrue();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_false_container, "method 'clickFalse'");
    falseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFalse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.contentTv = null;
    target.trueIv = null;
    target.falseIv = null;
    target.parseTv = null;
    target.rightAnswerTv = null;
    target.parseLl = null;
    target.parseBtn = null;

    // Each listener captures the fragment, so it is detached before the view reference is dropped.
    // Otherwise a view that outlives the binding would keep calling into the fragment.
    parseBtnView.setOnClickListener(null);
    parseBtnView = null;
    trueContainerView.setOnClickListener(null);
    trueContainerView = null;
    falseContainerView.setOnClickListener(null);
    falseContainerView = null;

    this.target = null;
  }
}
