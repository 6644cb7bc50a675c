/*
 * Fills ParseQuestionDetailActivity's title, counter, seek bar, pager and three buttons from the
 * layout. It routes the left, right and card buttons to previous, next and gotoAnswerSheet through
 * debounced listeners. The three clickable views are also stored here so unbind can detach them
 * after clearing the activity's fields. target becomes null at the end, so unbind works once.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class ParseQuestionDetailActivity_ViewBinding<T extends ParseQuestionDetailActivity> implements Unbinder {
  protected T target;

  private View leftImgView;

  private View rightImgView;

  private View cardView;

  /**
   * Runs on the main thread. A missing id or a view of another class throws, with the quoted text
   * naming the field and method in the message.
   */
  @UiThread
  public ParseQuestionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'scheduleTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_schedule, "field 'seekBar'", SeekBar.class);
    target.questionVp = Utils.findRequiredViewAsType(source, R.id.vp_question, "field 'questionVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'leftImgBtn' and method 'previous'");
    target.leftImgBtn = Utils.castView(view, R.id.img_btn_left, "field 'leftImgBtn'", ImageButton.class);
    leftImgView = view;
    // Fast repeated taps collapse into one previous call until the listener re-enables on the next
    // main-thread pass, so a double tap moves back a single page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_right, "field 'rightImgBtn' and method 'next'");
    target.rightImgBtn = Utils.castView(view, R.id.img_btn_right, "field 'rightImgBtn'", ImageButton.class);
    rightImgView = view;
    // Same debouncing for next: one page forward per accepted tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card, "field 'cardBtn' and method 'gotoAnswerSheet'");
    target.cardBtn = Utils.castView(view, R.id.btn_card, "field 'cardBtn'", Button.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAnswerSheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.scheduleTv = null;
    target.seekBar = null;
    target.questionVp = null;
    target.leftImgBtn = null;
    target.rightImgBtn = null;
    target.cardBtn = null;

    leftImgView.setOnClickListener(null);
    leftImgView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    cardView.setOnClickListener(null);
    cardView = null;

    this.target = null;
  }
}
