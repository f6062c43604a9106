/*
 * Wires the publish button of a VogueFragment layout to its onViewClicked handler through a
 * debouncing listener, on top of the bindings from RefreshFragment_ViewBinding. The button is kept
 * in a field so unbind can detach its listener after the base bindings are cleared.
 */
package com.dorrerex.guanzhi.ui.find;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrerex.guanzhi.R;
import com.dorrerex.guanzhi.base.RefreshFragment_ViewBinding;

public class VogueFragment_ViewBinding<T extends VogueFragment> extends RefreshFragment_ViewBinding<T> {
  private View view2131690014;

  @UiThread
  public VogueFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.publishButton, "method 'onViewClicked'");
    view2131690014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {

    super.unbind();

    view2131690014.setOnClickListener(null);
    view2131690014 = null;
  }
}
