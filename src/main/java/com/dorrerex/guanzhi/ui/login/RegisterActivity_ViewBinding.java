/*
 * Finds the registration screen's nickname, phone, code and supplementary-code fields, its resend
 * label and its register button in the given root view, and assigns them to the target activity's
 * fields. Clicks on the resend label and the register button both go to the activity's
 * onViewClicked. unbind clears the fields and listeners and throws on a second call.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the target's fields so unbind can remove the listener even after those
   * fields are nulled.
   */
  private View view2131689743;

  private View view2131689896;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nickNameEd = Utils.findRequiredViewAsType(source, R.id.nickNameEd, "field 'nickNameEd'", EditText.class);
    // The resend label is both a field and a click source, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.reSendTv, "field 'reSendTv' and method 'onViewClicked'");
    target.reSendTv = Utils.castView(view, R.id.reSendTv, "field 'reSendTv'", TextView.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phoneEd, "field 'phoneEd'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.codeEd, "field 'codeEd'", EditText.class);
    // Every bound id is required, so a layout without supplyCodeEd makes binding throw here.
    target.supplyCodeEd = Utils.findRequiredViewAsType(source, R.id.supplyCodeEd, "field 'supplyCodeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", StateButton.class);
    view2131689896 = view;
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
    // Once target is null the bindings are already cleared, so a repeat call throws instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nickNameEd = null;
    target.reSendTv = null;
    target.phoneEd = null;
    target.codeEd = null;
    target.supplyCodeEd = null;
    target.registerButton = null;

    // Detaching both listeners stops the views from holding the activity through the anonymous
    // handlers.
    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;

    this.target = null;
  }
}
