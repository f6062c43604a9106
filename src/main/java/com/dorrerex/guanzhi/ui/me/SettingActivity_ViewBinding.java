// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for SettingActivity. It fills the activity's view fields from the given
 * root, attaches click listeners, and undoes both in unbind. Clearing target at the end of unbind
 * makes a second unbind throw.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field keeps one clicked view, so unbind can still remove that view's
   * listener after the target's fields have been nulled.
   */
  private View view2131690189;

  private View view2131690191;

  private View view2131690192;

  private View view2131690193;

  private View view2131690047;

  /**
   * Every required lookup throws if the id is missing from source, and every cast throws if the
   * view is not of the field's type. The layout must therefore contain all of these ids with
   * matching types.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bindPhoneLayout, "field 'bindPhoneLayout' and method 'onViewClicked'");
    target.bindPhoneLayout = Utils.castView(view, R.id.bindPhoneLayout, "field 'bindPhoneLayout'", FrameLayout.class);
    view2131690189 = view;
    // Each debounced listener ignores a repeat click that arrives before the previous click has
    // been handled. Every bound view calls the same onViewClicked(View), so the activity has to
    // branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bindPhoneTv is only a field. It gets no listener and no private reference, so unbind only
    // nulls it.
    target.bindPhoneTv = Utils.findRequiredViewAsType(source, R.id.bindPhoneTv, "field 'bindPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePasswordTv, "field 'changePasswordTv' and method 'onViewClicked'");
    target.changePasswordTv = Utils.castView(view, R.id.changePasswordTv, "field 'changePasswordTv'", TextView.class);
    view2131690191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A click on the switch flips its checked state before the listener runs, so onViewClicked
    // sees the new state.
    view = Utils.findRequiredView(source, R.id.pushMessageSwitch, "field 'pushMessageSwitch' and method 'onViewClicked'");
    target.pushMessageSwitch = Utils.castView(view, R.id.pushMessageSwitch, "field 'pushMessageSwitch'", SwitchCompat.class);
    view2131690192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanCacheTv, "field 'cleanCacheTv' and method 'onViewClicked'");
    target.cleanCacheTv = Utils.castView(view, R.id.cleanCacheTv, "field 'cleanCacheTv'", TextView.class);
    view2131690193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submitButton has a click listener but no field on the target, so view2131690047 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onViewClicked'");
    view2131690047 = view;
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
    // A second unbind fails here, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindPhoneLayout = null;
    target.bindPhoneTv = null;
    target.changePasswordTv = null;
    target.pushMessageSwitch = null;
    target.cleanCacheTv = null;

    // Listeners are removed through the private references, since the target's own fields were
    // already cleared above.
    view2131690189.setOnClickListener(null);
    view2131690189 = null;
    view2131690191.setOnClickListener(null);
    view2131690191 = null;
    view2131690192.setOnClickListener(null);
    view2131690192 = null;
    view2131690193.setOnClickListener(null);
    view2131690193 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;

    this.target = null;
  }
}
