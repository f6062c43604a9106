// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SupplyDescribeActivity_ViewBinding<T extends SupplyDescribeActivity> implements Unbinder {
  protected T target;

  private View view2131690206;

  @UiThread
  public SupplyDescribeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife fails with this description when the view is absent or is not an EditText.
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.inputEd, "field 'inputEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'onViewClicked'");
    view2131690206 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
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
    // A second unbind() fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputEd = null;

    // Detaching the listener drops the anonymous class's reference to target, so the activity is
    // no longer held through the button.
    view2131690206.setOnClickListener(null);
    view2131690206 = null;

    this.target = null;
  }
}
