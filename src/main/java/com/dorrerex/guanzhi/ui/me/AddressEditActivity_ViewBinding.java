// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for AddressEditActivity: it fills four text fields and sends clicks on the
 * submit button and on the address row to onViewClicked; unbind clears both.
 */
public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  private View view2131690047;

  private View view2131690054;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws
   * IllegalStateException naming the quoted field.
   */
  @UiThread
  public AddressEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userNameEd = Utils.findRequiredViewAsType(source, R.id.userNameEd, "field 'userNameEd'", EditText.class);
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phoneEd, "field 'phoneEd'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // areaTv is cast to EditText, so the view with this id must be an editable field or the cast
    // fails.
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.areaTv, "field 'areaTv'", EditText.class);
    // The submit button and the address row get no fields on the activity; only these private
    // fields keep them, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onViewClicked'");
    view2131690047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'onViewClicked'");
    view2131690054 = view;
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
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userNameEd = null;
    target.phoneEd = null;
    target.addressTv = null;
    target.areaTv = null;

    view2131690047.setOnClickListener(null);
    view2131690047 = null;
    view2131690054.setOnClickListener(null);
    view2131690054 = null;

    this.target = null;
  }
}
