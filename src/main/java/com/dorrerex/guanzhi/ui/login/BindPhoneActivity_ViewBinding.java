/*
 * Connects BindPhoneActivity to its layout. It looks up the four views, stores them in the
 * activity's fields, and routes clicks on reSendTv and sureButton to onViewClicked through
 * debouncing listeners. The two clickable views are also held here so unbind can remove their
 * listeners. unbind clears the activity's fields and both listeners, and it may run only once.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131689743;

  private View view2131689746;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reSendTv, "field 'reSendTv' and method 'onViewClicked'");
    target.reSendTv = Utils.castView(view, R.id.reSendTv, "field 'reSendTv'", TextView.class);
    view2131689743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id; the sureButton listener
        // below does the same.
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
    // target is set to null at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reSendTv = null;
    target.phoneEd = null;
    target.codeEd = null;
    target.sureButton = null;

    view2131689743.setOnClickListener(null);
    view2131689743 = null;
    view2131689746.setOnClickListener(null);
    view2131689746 = null;

    this.target = null;
  }
}
