/*
 * Binds a ChangeBindPhoneActivity's view fields and click handlers to views found under a source
 * view, and releases them again. The constructor looks up each required view by id and casts it
 * into the matching field on the target. It routes clicks on the resend text and the submit button
 * to target.onViewClicked. It keeps those two views so unbind can detach their listeners. unbind
 * then clears every field and listener and nulls the target.
 */
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;

public class ChangeBindPhoneActivity_ViewBinding<T extends ChangeBindPhoneActivity> implements Unbinder {
  protected T target;

  private View reSendTvView;

  private View submitButtonView;

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reSendTv, "field 'reSendTv' and method 'onViewClicked'");
    target.reSendTv = Utils.castView(view, R.id.reSendTv, "field 'reSendTv'", TextView.class);
    // Kept only so unbind can remove this listener later; the target's own field is cleared
    // separately.
    reSendTvView = view;
    // Both click bindings call the same onViewClicked, and the target tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yzmWrapper = Utils.findRequiredViewAsType(source, R.id.yzmWrapper, "field 'yzmWrapper'", TextInputLayout.class);
    target.newPhoneWrapper = Utils.findRequiredViewAsType(source, R.id.newPhoneWrapper, "field 'newPhoneWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reSendTv = null;
    target.yzmWrapper = null;
    target.newPhoneWrapper = null;
    target.submitButton = null;
    target.phoneTv = null;

    reSendTvView.setOnClickListener(null);
    reSendTvView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
