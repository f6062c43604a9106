// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddEvaluateActivity's contentEd and imageRecyclerView fields and sends submitButton clicks
 * to onViewClicked. Unlike AddCommitActivity, the submit button is not stored in a field on the
 * activity.
 */
public class AddEvaluateActivity_ViewBinding<T extends AddEvaluateActivity> implements Unbinder {
  protected T target;

  private View view2131690047;

  @UiThread
  public AddEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.contentEd, "field 'contentEd'", EditText.class);
    // Throws if the view with this id is missing or is not a RecyclerView.
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    // Only the click is bound here, so the message mentions the method alone and no target field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onViewClicked'");
    view2131690047 = view;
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
    target.imageRecyclerView = null;

    // Removes the click listener so the button no longer calls into the activity.
    view2131690047.setOnClickListener(null);
    view2131690047 = null;

    this.target = null;
  }
}
