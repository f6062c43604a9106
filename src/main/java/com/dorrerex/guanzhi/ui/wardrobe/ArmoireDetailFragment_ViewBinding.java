/*
 * Binds the fragment's submit button on top of the bindings made by RefreshFragment_ViewBinding,
 * and sends its clicks to onViewClicked through a DebouncingOnClickListener. unbind clears the
 * base bindings first, then drops the button field and detaches the click listener from the stored
 * view.
 */
package com.dorrerex.guanzhi.ui.wardrobe;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.RefreshFragment_ViewBinding;

public class ArmoireDetailFragment_ViewBinding<T extends ArmoireDetailFragment> extends RefreshFragment_ViewBinding<T> {
  /**
   * Kept so that unbind can still reach the button after the target's field has been set to null.
   */
  private View view2131689726;

  @UiThread
  public ArmoireDetailFragment_ViewBinding(final T target, View source) {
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

    // The anonymous listener captures the fragment, so detaching it stops the view from holding on
    // to the fragment.
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
  }
}
