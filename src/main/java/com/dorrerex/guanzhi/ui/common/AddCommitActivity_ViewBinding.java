// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddCommitActivity's contentEd and submitButton fields and routes submitButton clicks to
 * onViewClicked. unbind reverses both, nulling the fields and removing the listener.
 */
public class AddCommitActivity_ViewBinding<T extends AddCommitActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131690047;

  @UiThread
  public AddCommitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.contentEd, "field 'contentEd'", EditText.class);
    // Found once and used for both the field and the click listener; the text names both uses in
    // the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    // Throws if the found view is not a Button.
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    view2131690047 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentEd = null;
    target.submitButton = null;

    // Clearing the listener ends the link from the view back to this activity's click handler.
    view2131690047.setOnClickListener(null);
    view2131690047 = null;

    this.target = null;
  }
}
