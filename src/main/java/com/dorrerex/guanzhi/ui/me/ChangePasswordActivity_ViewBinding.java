// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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
 * Butter Knife binder for ChangePasswordActivity: it binds two TextInputLayout wrappers, two image
 * toggles and a text link as fields, and routes clicks on those three views and on the submit
 * button to onViewClicked.
 */
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These fields are kept only for unbind: the two see-password icons, the forgot link and the
   * submit button, in that order.
   */
  private View view2131690072;

  private View view2131690074;

  private View view2131690075;

  private View view2131690047;

  /**
   * Runs on the main thread after the layout is set; a missing id, or a view of another type,
   * throws IllegalStateException naming the quoted field.
   */
  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The password fields are bound as TextInputLayout, not EditText, so the typed text sits in
    // each layout's inner edit field.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", TextInputLayout.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.seeOldPwd, "field 'seeOldPwd' and method 'onViewClicked'");
    target.seeOldPwd = Utils.castView(view, R.id.seeOldPwd, "field 'seeOldPwd'", ImageView.class);
    view2131690072 = view;
    // The debouncing listener passes one click and then drops clicks until the main thread
    // re-enables it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeNewPwd, "field 'seeNewPwd' and method 'onViewClicked'");
    target.seeNewPwd = Utils.castView(view, R.id.seeNewPwd, "field 'seeNewPwd'", ImageView.class);
    view2131690074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordTv, "field 'forgetPasswordTv' and method 'onViewClicked'");
    target.forgetPasswordTv = Utils.castView(view, R.id.forgetPasswordTv, "field 'forgetPasswordTv'", TextView.class);
    view2131690075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button gets no activity field; only the private field keeps it, for unbind.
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
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPassword = null;
    target.newPassword = null;
    target.seeOldPwd = null;
    target.seeNewPwd = null;
    target.forgetPasswordTv = null;

    // Clearing the listeners stops them from holding the activity after unbind.
    view2131690072.setOnClickListener(null);
    view2131690072 = null;
    view2131690074.setOnClickListener(null);
    view2131690074 = null;
    view2131690075.setOnClickListener(null);
    view2131690075 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;

    this.target = null;
  }
}
