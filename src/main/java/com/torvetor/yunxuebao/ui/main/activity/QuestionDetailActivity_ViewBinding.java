/*
 * Looks up the question screen's views inside a source view and stores them in the activity's
 * fields. It also routes clicks on three buttons to previous, next and gotoAnswerSheet. The
 * constructor does every lookup at once, and each findRequired call stops binding if the id is
 * absent or the view has another type. unbind undoes the work in reverse: it clears the fields,
 * removes the three click listeners and finally drops target, so it can run only once per binding.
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
import com.torvetor.yunxuebao.widget.ScrollViewY;
import com.torvetor.yunxuebao.widget.TitleBar;

public class QuestionDetailActivity_ViewBinding<T extends QuestionDetailActivity> implements Unbinder {
  /**
   * The bound activity; it stays set until unbind, and null afterwards marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Holds the left button so unbind can remove its listener; the two fields below do the same for
   * the right and card buttons.
   */
  private View view2131624209;

  private View view2131624211;

  private View view2131624210;

  @UiThread
  public QuestionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'scheduleTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_schedule, "field 'seekBar'", SeekBar.class);
    target.questionVp = Utils.findRequiredViewAsType(source, R.id.vp_question, "field 'questionVp'", ViewPager.class);
    // The view is found once and then cast, so one reference serves both the leftImgBtn field and
    // the listener set below.
    view = Utils.findRequiredView(source, R.id.img_btn_left, "field 'leftImgBtn' and method 'previous'");
    target.leftImgBtn = Utils.castView(view, R.id.img_btn_left, "field 'leftImgBtn'", ImageButton.class);
    view2131624209 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap
    // moves only one question back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previous();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_right, "field 'rightImgBtn' and method 'next'");
    target.rightImgBtn = Utils.castView(view, R.id.img_btn_right, "field 'rightImgBtn'", ImageButton.class);
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card, "field 'cardBtn' and method 'gotoAnswerSheet'");
    target.cardBtn = Utils.castView(view, R.id.btn_card, "field 'cardBtn'", Button.class);
    view2131624210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAnswerSheet();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewY.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.scheduleTv = null;
    target.seekBar = null;
    target.questionVp = null;
    target.leftImgBtn = null;
    target.rightImgBtn = null;
    target.cardBtn = null;
    target.scrollView = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;

    // Done last so that every earlier step could still use the activity.
    this.target = null;
  }
}
