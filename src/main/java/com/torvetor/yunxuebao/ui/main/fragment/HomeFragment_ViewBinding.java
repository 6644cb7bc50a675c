/*
 * Connects HomeFragment's annotated view fields to views in the inflated layout, and routes clicks
 * on the question-bank row to gotoQuestionBankOrder. The constructor looks up each view by id and
 * type and throws if one is absent. unbind reverses this by nulling every field and removing the
 * click listener, and may be called only once per instance.
 */
package com.torvetor.yunxuebao.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same row view.
   */
  private View view2131624301;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.columnRcv = Utils.findRequiredViewAsType(source, R.id.rcv_column, "field 'columnRcv'", RecyclerView.class);
    // The row is fetched once and used both as the fragment field and as the click target.
    view = Utils.findRequiredView(source, R.id.rl_order_ques_bank, "field 'questionBankOrderRl' and method 'gotoQuestionBankOrder'");
    target.questionBankOrderRl = Utils.castView(view, R.id.rl_order_ques_bank, "field 'questionBankOrderRl'", RelativeLayout.class);
    view2131624301 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap opens the order
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoQuestionBankOrder();
      }
    });
    target.rightRateTv = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'rightRateTv'", TextView.class);
    target.errorCountTv = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'errorCountTv'", TextView.class);
    target.rightCountTv = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'rightCountTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.banner = null;
    target.columnRcv = null;
    target.questionBankOrderRl = null;
    target.rightRateTv = null;
    target.errorCountTv = null;
    target.rightCountTv = null;

    view2131624301.setOnClickListener(null);
    view2131624301 = null;

    this.target = null;
  }
}
