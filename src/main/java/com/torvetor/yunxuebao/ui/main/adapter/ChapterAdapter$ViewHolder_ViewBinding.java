/*
 * Fills the @BindView fields of a ChapterAdapter row's ViewHolder from its item view, and unbind
 * empties them again. The constructor looks up each id inside the source view and stores the
 * result on the target. unbind sets every one of those fields, and the stored target, back to
 * null.
 */
package com.torvetor.yunxuebao.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvetor.yunxuebao.R;

public class ChapterAdapter$ViewHolder_ViewBinding<T extends ChapterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChapterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent. The AsType variants also throw when the found view is not of the given class, so a
    // layout change fails here, at bind time.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'nameTv'", TextView.class);
    target.sectionIv = Utils.findRequiredViewAsType(source, R.id.iv_section, "field 'sectionIv'", ImageView.class);
    target.scheduleTv = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'scheduleTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'accuracyTv'", TextView.class);
    target.lockIv = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockIv'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_schedule, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.nameTv = null;
    target.sectionIv = null;
    target.scheduleTv = null;
    target.accuracyTv = null;
    target.lockIv = null;
    target.seekBar = null;

    this.target = null;
  }
}
