/*
 * Binds ShortAnswerFragment's view fields to the views under a given root by id, and sends taps on
 * the parse button to the fragment's clickParse; unbind undoes all of it. The constructor must run
 * on the UI thread once the layout is inflated. unbind works only once, because it clears target
 * and a second call throws IllegalStateException.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class ShortAnswerFragment_ViewBinding<T extends ShortAnswerFragment> implements Unbinder {
  protected T target;

  private View parseBtnView;

  @UiThread
  public ShortAnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing or the view has
    // another type, so a layout lacking any of these views fails here rather than later.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.answerEt = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'answerEt'", TextView.class);
    target.parseTv = Utils.findRequiredViewAsType(source, R.id.tv_parse, "field 'parseTv'", TextView.class);
    target.rightAnswerTv = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'rightAnswerTv'", TextView.class);
    target.parseLl = Utils.findRequiredViewAsType(source, R.id.ll_parse, "field 'parseLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_parse, "field 'parseBtn' and method 'clickParse'");
    target.parseBtn = Utils.castView(view, R.id.btn_parse, "field 'parseBtn'", Button.class);
    // Kept so that unbind can detach the listener, which holds a reference to the fragment.
    parseBtnView = view;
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
    target.answerEt = null;
    target.parseTv = null;
    target.rightAnswerTv = null;
    target.parseLl = null;
    target.parseBtn = null;

    parseBtnView.setOnClickListener(null);
    parseBtnView = null;

    this.target = null;
  }
}
