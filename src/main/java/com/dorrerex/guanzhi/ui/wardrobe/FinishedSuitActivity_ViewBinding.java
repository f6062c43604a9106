/*
 * Binds the submit button of FinishedSuitActivity on top of the base bindings and sends its
 * clicks, through a debouncing listener, to onViewClicked. unbind releases the base bindings
 * first, then clears the field and the click listener.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.RefreshActivity_ViewBinding;

public class FinishedSuitActivity_ViewBinding<T extends FinishedSuitActivity> extends RefreshActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131689726;

  @UiThread
  public FinishedSuitActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onViewClicked'");
    target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.submitButton = null;

    view2131689726.setOnClickListener(null);
    view2131689726 = null;
  }
}
