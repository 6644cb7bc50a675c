/*
 * Connects a FillinQuestionFragment to its layout. The constructor looks up each required view,
 * assigns it to the fragment and makes the analysis button call clickParse; unbind clears those
 * fields and the listener. unbind works once, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class FillinQuestionFragment_ViewBinding<T extends FillinQuestionFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the button on its own so the listener can still be removed after the fragment field is
   * set to null.
   */
  private View parseBtnView;

  @UiThread
  public FillinQuestionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every view is required: a missing id or a wrong view type throws while binding, so the
    // fill-in layout must define all of them.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.optionLv = Utils.findRequiredViewAsType(source, R.id.lv_question_option, "field 'optionLv'", ListView.class);
    target.parseTv = Utils.findRequiredViewAsType(source, R.id.tv_parse, "field 'parseTv'", TextView.class);
    target.rightAnswerTv = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'rightAnswerTv'", TextView.class);
    target.parseLl = Utils.findRequiredViewAsType(source, R.id.ll_parse, "field 'parseLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_parse, "field 'parseBtn' and method 'clickParse'");
    target.parseBtn = Utils.castView(view, R.id.btn_parse, "field 'parseBtn'", Button.class);
    parseBtnView = view;
    // Debounced, so taps that come before the first one is handled are dropped and clickParse runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParse();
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
    target.optionLv = null;
    target.parseTv = null;
    target.rightAnswerTv = null;
    target.parseLl = null;
    target.parseBtn = null;

    // Detaches the listener, so the button no longer keeps this binding and its fragment
    // reachable.
    parseBtnView.setOnClickListener(null);
    parseBtnView = null;

    this.target = null;
  }
}
