/*
 * Finds the test-detail screen's title bar, name text, difficulty container, people-count text and
 * begin button in a source view, and assigns each to the activity's field. Clicks on the begin
 * button go to beginMake through a debouncing listener. unbind clears the fields and that
 * listener, then drops target, so a second call throws.
 */
package com.torvetor.yunxuebao.ui.main.activity;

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
import com.torvetor.yunxuebao.widget.TitleBar;

public class TestDetailActivity_ViewBinding<T extends TestDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the begin button so unbind can remove its listener.
   */
  private View view2131624230;

  @UiThread
  public TestDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_question_bank_name, "field 'nameTv'", TextView.class);
    target.diffContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_diff_container, "field 'diffContainerLl'", LinearLayout.class);
    target.peopleCountTv = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'peopleCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_begin, "field 'beginBtn' and method 'beginMake'");
    target.beginBtn = Utils.castView(view, R.id.btn_begin, "field 'beginBtn'", Button.class);
    view2131624230 = view;
    // Repeated fast taps reach beginMake once, so one tap opens one question screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginMake();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.nameTv = null;
    target.diffContainerLl = null;
    target.peopleCountTv = null;
    target.beginBtn = null;

    // Removing the listener stops the button from keeping the activity alive through it.
    view2131624230.setOnClickListener(null);
    view2131624230 = null;

    this.target = null;
  }
}
