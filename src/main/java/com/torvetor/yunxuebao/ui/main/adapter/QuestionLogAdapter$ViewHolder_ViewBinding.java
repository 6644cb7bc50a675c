/*
 * Looks up five views of a log row (a plain container, a name text, an image and two more texts)
 * and stores each on the holder's matching field. unbind reverses this by nulling every field,
 * then the stored holder, so each binding can be unbound only once.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

/**
 * Fills the practice log row's ViewHolder fields from the row view and clears them on unbind.
 */
public class QuestionLogAdapter$ViewHolder_ViewBinding<T extends QuestionLogAdapter.ViewHolder> implements Unbinder {
  /**
   * Null once unbind has run; kept only so unbind can reach the holder's fields.
   */
  protected T target;

  @UiThread
  public QuestionLogAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Found with findRequiredView and not the typed lookup, so any View type is accepted as long
    // as the id exists.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'nameTv'", TextView.class);
    target.sectionIv = Utils.findRequiredViewAsType(source, R.id.iv_section, "field 'sectionIv'", ImageView.class);
    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'scheduleTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'accuracyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.nameTv = null;
    target.sectionIv = null;
    target.scheduleTv = null;
    target.accuracyTv = null;

    // Dropping the holder last lets it and its views be freed, and marks this binding as used up.
    this.target = null;
  }
}
