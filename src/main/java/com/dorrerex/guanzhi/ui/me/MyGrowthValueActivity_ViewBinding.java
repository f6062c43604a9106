/*
 * Looks up the growth-value screen's views inside a source view, stores them in the target
 * activity's fields, and routes clicks on the two message text views to the target's
 * onViewClicked. The constructor must run before those fields are used. unbind undoes every field
 * assignment and listener, and a second unbind throws.
 */
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class MyGrowthValueActivity_ViewBinding<T extends MyGrowthValueActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still reach the view to detach its click listener after the target's field
   * has been nulled.
   */
  private View huiyuanMessageTvView;

  private View scoreMessageTvView;

  @UiThread
  public MyGrowthValueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.scoreTv, "field 'scoreTv'", TextView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.levelLayout, "field 'levelLayout'", LinearLayout.class);
    target.huiyuanTv = Utils.findRequiredViewAsType(source, R.id.huiyuanTv, "field 'huiyuanTv'", TextView.class);
    View view;
    // The description string only feeds the exception message raised when this id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.huiyuanMessageTv, "field 'huiyuanMessageTv' and method 'onViewClicked'");
    target.huiyuanMessageTv = Utils.castView(view, R.id.huiyuanMessageTv, "field 'huiyuanMessageTv'", TextView.class);
    huiyuanMessageTvView = view;
    // Debounced listener: a burst of taps is delivered once. Both message views call the same
    // onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreMessageTv, "field 'scoreMessageTv' and method 'onViewClicked'");
    target.scoreMessageTv = Utils.castView(view, R.id.scoreMessageTv, "field 'scoreMessageTv'", TextView.class);
    scoreMessageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scoreTv = null;
    target.levelLayout = null;
    target.huiyuanTv = null;
    target.huiyuanMessageTv = null;
    target.scoreMessageTv = null;

    // Removing the listeners drops the anonymous classes' hold on the target activity.
    huiyuanMessageTvView.setOnClickListener(null);
    huiyuanMessageTvView = null;
    scoreMessageTvView.setOnClickListener(null);
    scoreMessageTvView = null;

    this.target = null;
  }
}
