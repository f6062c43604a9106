// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import miaoyongjun.autil.view.StateButton;

/**
 * Butter Knife binder for LoginActivity: the constructor looks up seven views in the given root,
 * stores them in the activity's fields and wires five of them to onViewClicked; unbind undoes
 * both.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Holds the login button only so unbind can remove its click listener; the four fields below do
   * the same for the other clickable views.
   */
  private View view2131690122;

  private View view2131690075;

  private View view2131690123;

  private View view2131690124;

  private View view2131690125;

  /**
   * Runs on the main thread after the activity's layout is set. Every lookup is required: a
   * missing id, or a view of another type, throws IllegalStateException whose message quotes the
   * field text.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phoneEd, "field 'phoneEd'", EditText.class);
    target.passwordEd = Utils.findRequiredViewAsType(source, R.id.passwordEd, "field 'passwordEd'", EditText.class);
    // The view is found once, then cast for the field and kept for unbind, so the field and the
    // listener share one instance.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", StateButton.class);
    view2131690122 = view;
    // Butter Knife's debouncing listener lets one click through and then ignores clicks until the
    // main thread re-enables it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method, which has to tell them apart by the view
        // it receives.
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
    view = Utils.findRequiredView(source, R.id.registerTv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.registerTv, "field 'registerTv'", TextView.class);
    view2131690123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxIv, "field 'wxIv' and method 'onViewClicked'");
    target.wxIv = Utils.castView(view, R.id.wxIv, "field 'wxIv'", ImageView.class);
    view2131690124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sinaIv, "field 'sinaIv' and method 'onViewClicked'");
    target.sinaIv = Utils.castView(view, R.id.sinaIv, "field 'sinaIv'", ImageView.class);
    view2131690125 = view;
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
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneEd = null;
    target.passwordEd = null;
    target.loginButton = null;
    target.forgetPasswordTv = null;
    target.registerTv = null;
    target.wxIv = null;
    target.sinaIv = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131690122.setOnClickListener(null);
    view2131690122 = null;
    view2131690075.setOnClickListener(null);
    view2131690075 = null;
    view2131690123.setOnClickListener(null);
    view2131690123 = null;
    view2131690124.setOnClickListener(null);
    view2131690124 = null;
    view2131690125.setOnClickListener(null);
    view2131690125 = null;

    this.target = null;
  }
}
