/*
 * Binds MessageActivity's views. The three FrameLayout rows are found, cast, stored on the target
 * and given debounced listeners. The four TextViews are stored without listeners. systemLayout
 * gets a listener but no field. Every listener forwards to target.onViewClicked, which tells the
 * rows apart by id. unbind clears the target's seven fields, detaches the four listeners and nulls
 * target, and it throws if called again.
 */
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View view2131689831;

  private View view2131689833;

  private View view2131689835;

  private View view2131689829;

  /**
   * Must run on the UI thread; every id looked up here must exist in source with the expected
   * type, or the lookup fails and the activity cannot bind.
   */
  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A row that is both a field and a click source is looked up once as a plain View, then cast
    // for the field while the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.logisticsLayout, "field 'logisticsLayout' and method 'onViewClicked'");
    target.logisticsLayout = Utils.castView(view, R.id.logisticsLayout, "field 'logisticsLayout'", FrameLayout.class);
    view2131689831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planLayout, "field 'planLayout' and method 'onViewClicked'");
    target.planLayout = Utils.castView(view, R.id.planLayout, "field 'planLayout'", FrameLayout.class);
    view2131689833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedBackLayout, "field 'feedBackLayout' and method 'onViewClicked'");
    target.feedBackLayout = Utils.castView(view, R.id.feedBackLayout, "field 'feedBackLayout'", FrameLayout.class);
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logisticsTv, "field 'logisticsTv'", TextView.class);
    target.planTv = Utils.findRequiredViewAsType(source, R.id.planTv, "field 'planTv'", TextView.class);
    target.feedBackTv = Utils.findRequiredViewAsType(source, R.id.feedBackTv, "field 'feedBackTv'", TextView.class);
    target.systemTv = Utils.findRequiredViewAsType(source, R.id.systemTv, "field 'systemTv'", TextView.class);
    // systemLayout is only a click source; view2131689829 is the sole reference kept for it.
    view = Utils.findRequiredView(source, R.id.systemLayout, "method 'onViewClicked'");
    view2131689829 = view;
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
    // A null target means the bindings were already cleared; the exception stops calling
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logisticsLayout = null;
    target.planLayout = null;
    target.feedBackLayout = null;
    target.logisticsTv = null;
    target.planTv = null;
    target.feedBackTv = null;
    target.systemTv = null;

    // Detaching each listener before dropping the view reference leaves no view holding a callback
    // into the activity.
    view2131689831.setOnClickListener(null);
    view2131689831 = null;
    view2131689833.setOnClickListener(null);
    view2131689833 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;

    this.target = null;
  }
}
