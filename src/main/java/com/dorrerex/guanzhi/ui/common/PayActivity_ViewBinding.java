// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PayActivity's price text and two icon fields, and attaches click listeners to four views.
 * All four listeners call the same onViewClicked(View) and pass in the clicked view, so the
 * activity tells them apart by that view's id. Each clicked view is kept in its own field so that
 * unbind can remove its listener.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  private View view2131690151;

  private View view2131690153;

  private View view2131690154;

  private View view2131690149;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wxIv, "field 'wxIv'", ImageView.class);
    target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfbIv, "field 'zfbIv'", ImageView.class);
    // Only the click is bound for this layout; no field on the activity refers to it.
    view = Utils.findRequiredView(source, R.id.zfbLayout, "method 'onViewClicked'");
    view2131690151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which is how the single handler knows which of the four
        // views fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxLayout, "method 'onViewClicked'");
    view2131690153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payButton, "method 'onViewClicked'");
    view2131690154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fourth view given the same handler, alongside the two layouts and the pay button.
    view = Utils.findRequiredView(source, R.id.shadowLayout, "method 'onViewClicked'");
    view2131690149 = view;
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

    target.priceTv = null;
    target.wxIv = null;
    target.zfbIv = null;

    // Each of the four listeners is removed before its field is nulled; the order of these pairs
    // does not matter.
    view2131690151.setOnClickListener(null);
    view2131690151 = null;
    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690154.setOnClickListener(null);
    view2131690154 = null;
    view2131690149.setOnClickListener(null);
    view2131690149 = null;

    this.target = null;
  }
}
