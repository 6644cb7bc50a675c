/*
 * Connects MyProductDetailActivity's annotated view fields to the views found under a given root
 * view. It also wires the study and buy buttons to the activity's study and buy methods through
 * debouncing click listeners. unbind clears every field and listener again, and it may be called
 * only once.
 */
package com.torvetor.yunxuebao.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;
import com.torvetor.yunxuebao.widget.TitleBar;

public class MyProductDetailActivity_ViewBinding<T extends MyProductDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The button views are kept so that unbind can remove their click listeners.
   */
  private View studyView;

  private View buyView;

  @UiThread
  public MyProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.previewIv = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'previewIv'", ImageView.class);
    target.buyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'buyCountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
    target.navTab = Utils.findRequiredViewAsType(source, R.id.tab_nav, "field 'navTab'", TabLayout.class);
    target.courseVp = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'courseVp'", ViewPager.class);
    // The study button is looked up once and used both for its field and for its click method; the
    // buy button below is handled the same way.
    View view = Utils.findRequiredView(source, R.id.btn_study, "field 'studyBtn' and method 'study'");
    target.studyBtn = Utils.castView(view, R.id.btn_study, "field 'studyBtn'", Button.class);
    studyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.study();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'buyBtn' and method 'buy'");
    target.buyBtn = Utils.castView(view, R.id.btn_buy, "field 'buyBtn'", Button.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.nameTv = null;
    target.previewIv = null;
    target.buyCountTv = null;
    target.statusTv = null;
    target.navTab = null;
    target.courseVp = null;
    target.studyBtn = null;
    target.buyBtn = null;

    // Removing the listeners drops their reference to the activity.
    studyView.setOnClickListener(null);
    studyView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
