// Generated code from Butter Knife. Do not modify!
package com.dorrerex.guanzhi.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrerex.guanzhi.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for ShoppingCartActivity. It binds the edit text, the cart list, the
 * select-all checkbox, the total price text and the action text. Three of these views also forward
 * clicks to onViewClicked(View).
 */
public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> implements Unbinder {
  protected T target;

  private View view2131690059;

  private View view2131690194;

  private View view2131690196;

  /**
   * Every required lookup throws if the id is missing from source or if the view has the wrong
   * type, so the layout must provide all five views.
   */
  @UiThread
  public ShoppingCartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", TextView.class);
    view2131690059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and allPriceTv are display-only. They get no listener and have no private view
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A click on the checkbox toggles its checked state before the listener runs, so onViewClicked
    // reads the new state.
    view = Utils.findRequiredView(source, R.id.allChooseCb, "field 'allChooseCb' and method 'onViewClicked'");
    target.allChooseCb = Utils.castView(view, R.id.allChooseCb, "field 'allChooseCb'", AppCompatCheckBox.class);
    view2131690194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.allPriceTv, "field 'allPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doTv, "field 'doTv' and method 'onViewClicked'");
    target.doTv = Utils.castView(view, R.id.doTv, "field 'doTv'", TextView.class);
    view2131690196 = view;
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
    // Calling unbind a second time throws, because target is cleared when unbinding finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTv = null;
    target.recyclerView = null;
    target.allChooseCb = null;
    target.allPriceTv = null;
    target.doTv = null;

    // The three stored views are detached from their listeners so that they no longer call into
    // the activity.
    view2131690059.setOnClickListener(null);
    view2131690059 = null;
    view2131690194.setOnClickListener(null);
    view2131690194 = null;
    view2131690196.setOnClickListener(null);
    view2131690196 = null;

    this.target = null;
  }
}
