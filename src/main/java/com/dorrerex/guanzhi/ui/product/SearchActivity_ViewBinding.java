// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds SearchActivity's search field, result list and two clickable text views from an inflated
 * view tree, and undoes this in unbind. Both click listeners call the same onViewClicked(View), so
 * the target tells closeTv from cleanTv by the view it receives.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the closeTv view so unbind can still detach its listener after the target's field has
   * been nulled.
   */
  private View view2131690163;

  private View view2131690187;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks searchEd or it is not an
    // EditText, so a layout change fails at bind time rather than later.
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.searchEd, "field 'searchEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.closeTv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.closeTv, "field 'closeTv'", TextView.class);
    view2131690163 = view;
    // The debouncing listener collapses rapid repeat taps into one call. The anonymous class
    // captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cleanTv, "field 'cleanTv' and method 'onViewClicked'");
    target.cleanTv = Utils.castView(view, R.id.cleanTv, "field 'cleanTv'", TextView.class);
    view2131690187 = view;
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
    // A second unbind fails fast here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEd = null;
    target.closeTv = null;
    target.recyclerView = null;
    target.cleanTv = null;

    // Listeners are removed through the saved views after the target's fields are nulled, so the
    // views no longer reach the activity through the captured target.
    view2131690163.setOnClickListener(null);
    view2131690163 = null;
    view2131690187.setOnClickListener(null);
    view2131690187 = null;

    this.target = null;
  }
}
