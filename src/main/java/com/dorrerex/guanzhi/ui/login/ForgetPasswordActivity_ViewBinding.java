/*
 * Finds the forgot-password screen's resend label, phone and code fields and confirm button inside
 * the given root view, and stores them on the target activity's fields. Clicks on the resend label
 * and the confirm button both go to the activity's single onViewClicked. unbind undoes all of this
 * and may run only once after construction, because a second call throws.
 */
package com.dorrerex.guanzhi.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

import miaoyongjun.autil.view.StateButton;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the resend label so unbind can still detach its listener after the target's own field
   * has been nulled.
   */
  private View view2131689743;

  private View view2131689746;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.reSendTv, "field 'reSendTv' and method 'onViewClicked'");
    target.reSendTv = Utils.castView(view, R.id.reSendTv, "field 'reSendTv'", TextView.class);
    view2131689743 = view;
    // Both clickable views share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phoneEd, "field 'phoneEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.codeEd, "field 'codeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sureButton, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = Utils.castView(view, R.id.sureButton, "field 'sureButton'", StateButton.class);
    view2131689746 = view;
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
    // A repeated unbind fails fast here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reSendTv = null;
    target.phoneEd = null;
    target.codeEd = null;
    target.sureButton = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;

    this.target = null;
  }
}
